/*
 * Bottom dialog that asks the user to accept the balance agreement before opening a balance
 * account. Checkbox, button colour and tip visibility are observable fields driven by the already
 * and showTip flags. Confirming without ticking the box shows the tip, and further confirms are
 * ignored until another click hides it. A ticked confirm calls openAccount on an IO thread and
 * handles the result on the main thread. On success it notifies listeners, closes the dialog and
 * can open the balance screen.
 */
package com.teldanex.icy.ui.page.tab.me

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import com.teldanex.icy.BR
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.R
import com.teldanex.icy.base.model.SuccessModel
import com.teldanex.icy.event.EventID
import com.teldanex.icy.ui.page.balance.AccountBalanceActivity
import com.teldanex.icy.ui.page.dialog.BaseDialogStub
import com.teldanex.icy.util.UIUtils
import app.api.ApiObserver
import app.api.UserApi
import app.databinding.AccountProtocolDialogBinding
import app.event.FooterTextEvent
import app.media.DeepLinkRouter
import app.order.confirm.BalanceSuccessListener
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import org.greenrobot.eventbus.EventBus

class AccountProtocolDialog : BaseDialogStub() {
    private var binding: AccountProtocolDialogBinding? = null


    private val accountProtocolLink = "https://shop.example/docs/balanceAgreement"

    /**
     * Whether the agreement box is ticked. It starts false and is flipped only by onCheckBoxClick.
     */
    private var already = false

    var checkBoxBg = ObservableField<Int>(R.drawable.ic_unchecked)

    var buttonBackground = ObservableField<Int>()

    /**
     * While true, onConfirmClick returns at once. It is cleared by any background, checkbox or
     * protocol click.
     */
    private var showTip = false

    var tipVisible = ObservableField(View.INVISIBLE)

    /**
     * Told through openBalanceSuccess once the account has been opened.
     */
    private var fragment : BalanceSuccessListener? = null

    /**
     * When true, AccountBalanceActivity is launched after a successful opening.
     */
    private var goToDetail  = false

    companion object {

        fun newInstance(fragment: BalanceSuccessListener? = null,goToDetail:Boolean = false): AccountProtocolDialog {

            return AccountProtocolDialog().apply {
                this.fragment = fragment
                this.goToDetail = goToDetail
            }
        }

        private const val BALANCE_ACCOUNT_LINK = "https://shop.example/docs/balanceAgreement"
    }

    private fun dismissLoadingDialog() {
        (context as? BaseActivity)?.dismissLoadingDialog()
    }

    private fun showLoadingDialog() {
        (context as? BaseActivity)?.showLoadingDialog()
    }

    /**
     * Also hides the loading dialog, so a spinner shown for a pending request is not left on
     * screen.
     */
    override fun dismiss() {
        dismissLoadingDialog()
        super.dismiss()
    }

    override fun getLayout(): Int {
        return R.layout.me_account_protocol_dialog
    }
    override fun initRootView() {

        // Starts with the unticked colour to match already being false. It needs the dialog to be
        // attached to a context.
        buttonBackground.set(ContextCompat.getColor(context!!, R.color.colorF7F7F7))

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)
        // Exposes this dialog to the layout's binding variable.
        binding!!.setVariable(BR.dialog, this)
        mRootView = binding!!.confirmLayout
    }

    override fun initView(view: View) {

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun onBackgroundClick() {
        if (showTip) {
            showTip = false
            tipVisible.set(getTipVisibility())
        }
    }

    fun onCheckBoxClick() {

        already = !already
        checkBoxBg.set(getCheckBoxBgRes())
        buttonBackground.set(getButtonBackgroundColor())

        // Any checkbox toggle also hides a visible tip.
        onBackgroundClick()
    }

    fun onProtocolClick() {
        DeepLinkRouter.openUri(accountProtocolLink, context)
        onBackgroundClick()
    }

    fun onConfirmClick() {
        // While the tip is shown, a confirm click is swallowed.
        if (showTip) {

            return
        }

        if (!already) {
            showTip = true

            tipVisible.set(getTipVisibility())

            return
        }
        // 请求开通余额接口
        showLoadingDialog()
        // The loading dialog shown just above is dismissed in both onError and onNext.
        UserApi.INSTANCE.openAccount(SuccessModel::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiObserver<SuccessModel>() {
                override fun onError(t: Throwable) {
                    dismissLoadingDialog()
                    super.onError(t)
                }

                override fun onNext(response: SuccessModel) {
                    dismissLoadingDialog()
                    // Any other response, or a detached dialog, only removes the loader and leaves
                    // the dialog open.
                    if (response.success ==1 && context != null ) {
                        UIUtils.showToast(getString(R.string.open_balance_dialog_tips_6))
                        EventBus.getDefault().post(FooterTextEvent(EventID.OPEN_BALANCE_STATUS,""))
                        fragment?.openBalanceSuccess()
                        dismiss()
                        // This runs after dismiss and still dereferences context with !!.
                        if (goToDetail){
                            AccountBalanceActivity.launch(context!!)
                        }
                    }
                }

            })
    }

    private fun getButtonBackgroundColor(): Int {
        return if (already) ContextCompat.getColor(context!!, R.color.colorBlack) else ContextCompat.getColor(context!!, R.color.colorF7F7F7)
    }

    private fun getCheckBoxBgRes(): Int {
        return if (already) R.drawable.ic_checked else R.drawable.ic_unchecked
    }

    private fun getTipVisibility(): Int {
        return if (showTip) View.VISIBLE else View.INVISIBLE
    }
}
