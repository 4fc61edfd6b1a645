/*
 * Keeps the bank-card form for binding a card: fields are filled from the saved bank info on
 * attach, and the card number is regrouped as the user types. submit checks the fields and sends
 * them without spaces. On success it replaces bankInfo with the server's copy and reloads the
 * fields. onTextChanged shares ignoreNextChange, lastLength, cursorPos and spacePositions with
 * attach and detach. attach must run first so spacePositions holds the space indices that the
 * cursor logic checks.
 */
package app.bank.bind

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.dialog.BindBankServersDialog
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener
import com.teldanex.icy.ui.page.personal.model.BankInfoModel
import com.teldanex.icy.ui.page.personal.model.SetBankInfoModel
import com.teldanex.icy.util.UIUtils
import app.api.ApiObserver
import d.g.a.i0.f.view.LoadingView
import d.g.a.i0.f.viewmodel.BasePresenter
import app.navibar.NavibarListener
import app.ui.personal.ProfileApi
import io.reactivex.disposables.Disposable

/**
 * 绑定了银行卡的Presenter
 */
class BindBankPresenter constructor(var bankInfo: BankInfoModel?) : BasePresenter<LoadingView>() {

    /**
     * When true, the next onTextChanged call only records the text length and returns. It is set
     * just before this presenter rewrites the field itself, so its own setText is not reformatted
     * again.
     */
    private var ignoreNextChange = false
    /**
     * Length of the field's text after the last handled change. A value of 0 means it is not yet
     * known, and onTextChanged then takes the current length.
     */
    private var lastLength = 0
    /**
     * Where the cursor should end up, in the formatted text, after the current edit.
     */
    private var cursorPos = 0
    /**
     * Indices in the formatted text where grouping spaces sit (4, 9, 14, 19, 24), filled in
     * attach.
     */
    private val spacePositions = arrayListOf<Int>()

    /**
     * Form values; submit reads them and loadBankInfo overwrites them from bankInfo.
     */
    var cardholder: CharSequence = ""
    var bank: CharSequence = ""
    var bankBranch: CharSequence = ""
    var cardNumber: CharSequence = ""

    fun createNavibarListener(): NavibarListener {
        return object : DefaultNavibarViewListener(activity) {

        }
    }

    private var cardNumberInput: EditText? = null

    /**
     *
     * 显示绑定银行的客服对话框
     */
    fun showBankServersDialog() {
        // The service contact from bankInfo may be null when no bank info was loaded.
        val dialog = BindBankServersDialog.Companion.newInstance(activity!!, null, bankInfo?.serviceWechat)
        // The activity is cast to FragmentActivity to reach its supportFragmentManager.
        val transaction = (activity as FragmentActivity).supportFragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        dialog.show(transaction, "BindBankServersDialog")
    }

    private var submitDisposable: Disposable? = null

    /**
     *
     * 提交绑定银行卡
     */
    fun submit() {
        // Checks run in form order and only the first empty field is reported; nothing is sent
        // until all four pass.
        if (TextUtils.isEmpty(cardholder)) {
            UIUtils.showToast(activity!!.getString(R.string.personal_bank_edit_cardholder_can_not_be_empty))
        } else if (TextUtils.isEmpty(bank)) {
            UIUtils.showToast(activity!!.getString(R.string.personal_bank_edit_bank_can_not_be_empty))
        } else if (TextUtils.isEmpty(bankBranch)) {
            UIUtils.showToast(activity!!.getString(R.string.personal_bank_edit_bank_branch_can_not_be_empty))
        } else if (TextUtils.isEmpty(cardNumber.toString().replace(" ", ""))) {
            UIUtils.showToast(
                activity!!.getString(R.string.personal_bank_edit_bank_number_can_not_be_empty))
        } else {
            // The card number is sent without the spaces that the input formatting adds.
            val request = ProfileApi.setBankInfo(
                cardholder.toString(),
                bank.toString(),
                bankBranch.toString(),
                cardNumber.toString().replace(" ", ""),
                SetBankInfoModel::class.java)
            // The subscription is kept so detach can dispose it if the view goes away before the
            // reply.
            submitDisposable = request.subscribeWith(object : ApiObserver<SetBankInfoModel>() {
                override fun onNext(model: SetBankInfoModel) {
                    super.onNext(model)
                    UIUtils.hideSoftKeyboard(activity, cardNumberInput)
                    // Only a success value of 1 counts as saved. The returned bankInfo then
                    // replaces the local one and the form is refilled from it.
                    if (model.success == 1 && activity != null) {
                        UIUtils.showToast(activity!!.getString(R.string.personal_bank_save_success))
                        bankInfo = model.bankInfo
                        loadBankInfo()
                        notifyChange()
                    } else {
                        UIUtils.showToast(activity!!.getString(R.string.toast_submit_failed))
                    }
                }
            })
        }
    }

    /**
     * Does nothing when bankInfo is null, so the form keeps its current values.
     */
    private fun loadBankInfo() {
        if (bankInfo != null) {
            cardholder = bankInfo?.cardholder ?: ""
            bank = bankInfo?.bank ?: ""
            bankBranch = bankInfo?.bankBranch ?: ""
            // Regroups the saved number in blocks of four. For example, "6222021234567890" becomes
            // "6222 0212 3456 7890". The counter is the character's index in the saved string, and
            // characters at index 20 or later are dropped.
            val ret = StringBuffer("")
            bankInfo?.cardNumber?.forEachIndexed { counter, _char ->
                if (_char != ' ' && counter < 5 * 4) {
                    if (counter > 0 && counter % 4 == 0) {
                        ret.append(' ')
                    }
                    ret.append(_char)
                }
            }
            cardNumber = ret.toString()
        }
    }

    override fun detach() {
        // Set before teardown so a text change that fires during detach is swallowed and does not
        // rewrite the field.
        ignoreNextChange = true
        super.detach()
        submitDisposable?.dispose()
    }

    override fun attach(view: LoadingView, savedInstanceState: Bundle?) {
        super.attach(view, savedInstanceState)
        cardNumberInput = activity?.findViewById<EditText>(R.id.cardNumberInput)
        // i*5-1 gives 4, 9, 14, 19 and 24: the index of each space once every block of four digits
        // is followed by one space.
        for (i in 1..5) {
            spacePositions.add(i * 5 - 1)
        }
        // 加载已保存银行信息
        loadBankInfo()
    }

    /**
     * 卡号输入时每4位插入一个空格，并维护光标位置
     */
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Skips the callback caused by this presenter's own setText and only syncs lastLength.
        if (ignoreNextChange) {
            ignoreNextChange = false
            lastLength = s!!.length
            return
        }
        // A replacement that grows the text by one character moves the cursor one step. Any other
        // change leaves the cursor just after the inserted text.
        if (before > 0 && before + 1 == count) {
            cursorPos++
        } else {
            cursorPos = start + count
        }
        val sb = StringBuffer(s ?: "")
        if (lastLength == 0) {
            lastLength = sb.length
        }
        // Rebuilds the text only for a paste (count > 1), an edit before the end, or a cursor that
        // lands just past a space slot. Typing at the end between spaces is left as it is.
        if (count > 1 || cursorPos < lastLength - 1 || spacePositions.contains(cursorPos - 1)) {
            var counter = 0
            // Spaces are removed and then re-added every four digits, with at most 20 digits kept.
            val digits = sb.toString().replace(" ", "")
            sb.delete(0, sb.length)
            for (_char in digits) {
                if (_char != ' ') {
                    if (counter < 5 * 4) {
                        if (counter > 0 && counter % 4 == 0) {
                            sb.append(' ')
                        }
                        sb.append(_char)
                        counter++
                    }
                }
            }
            // A deletion in the middle that leaves the cursor just past a space slot steps back
            // one place.
            if (count == 0 && cursorPos < lastLength - 1 && spacePositions.contains(cursorPos - 1)) {
                cursorPos--
            }
            // A single typed character that lands on a space slot is moved past the new space. For
            // example, typing "5" after "1234" gives cursorPos 5, the text "1234 5", and a cursor
            // at 6.
            if (count == 1 && spacePositions.contains(cursorPos - 1)) {
                cursorPos++
            }
            if (count > 1) {
                cursorPos = sb.length
            }
            // Raised before setText because setText calls back into onTextChanged.
            ignoreNextChange = true
            cardNumberInput?.setText(sb.toString())
        }
        lastLength = sb.length
        // Clamped so the selection never goes past the end of the rebuilt text.
        val pos = Math.min(cursorPos, lastLength)
        cardNumberInput?.setSelection(pos)
    }

}
