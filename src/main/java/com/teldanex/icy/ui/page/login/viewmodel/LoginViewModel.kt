/*
 * Drives the phone login screen: it formats the typed phone number, switches the login button on
 * and off, and runs either a phone-number check or a login for the stored user. attach reads the
 * isBindPhone extra and installs a text watcher on the phone field. Its afterTextChanged rewrites
 * phone into 3-4-4 groups and flips loginEnabled, notifying data binding for loginEnabled and
 * buttonTextColor together. login and loginWithOldUser both stop at the privacy dialog until the
 * key_agree_privacy_dialog flag is stored as true. requestLogin keeps its subscription in
 * disposable so detach can dispose it, and outcomes reach the screen through errorMessage and the
 * view's callbacks.
 */
package com.teldanex.icy.ui.page.login.viewmodel

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextSwitcher
import androidx.core.content.ContextCompat
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.teldanex.icy.BR
import com.teldanex.icy.BaseActivity
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.domain.exception.ICYNetException
import com.teldanex.icy.domain.model.user.UserEntity
import com.teldanex.icy.event.EventID
import com.teldanex.icy.util.UIUtils
import app.core.AppStorage
import app.event.StatusEvent
import app.api.ApiObserver
import app.api.PhoneApi
import app.account.bind.view.BindCodeView
import d.g.a.i0.f.viewmodel.BasePresenter
import app.media.DeepLinkRouter
import app.media.LoginHelper
import app.media.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * 登录用viewModel
 * 此类处理登录逻辑与注册逻辑
 */
class LoginViewModel : BasePresenter<BindCodeView>() {

    //是否需要绑定手机号
    var bindPhone = false

    //是否可以响应登录的逻辑
    @get:Bindable
    var loginEnabled: Boolean = false  //能否响应
        set(value) {
            // This setter only stores the value; the text watcher sends change notifications, and
            // only when the computed value differs.
            field = value
        }

    //有关phone的订阅
    private var disposable: Disposable? = null


    /**
     * Holds the phone text as shown, spaces included, and starts as an empty string; every reader
     * strips spaces before counting or sending the digits.
     */
    val phone = ObservableField("")

    /**
     * Cleared on each text change and on a successful code request; it can be set to null when
     * activity is gone, because getString is reached through activity?.
     */
    val errorMessage = ObservableField("")

    /**
     * Disposes the pending phone check before the base class detaches, so its observer stops
     * getting results for this presenter.
     */
    override fun detach() {
        disposable?.dispose()
        disposable = null
        super.detach()
    }

    /**
     * 返回控件的回调
     */
    fun goBack(v: View) {
        view?.goBack(v)
    }

    /**
     * 手机号输入监听：按 3-4-4 分隔并更新登录按钮状态
     */
    fun addPhoneTextWatcher() {
        // If activity or the field is missing, no watcher is installed.
        val phoneInput = activity?.findViewById<EditText>(R.id.bind_account_phone)
        phoneInput?.apply {
            addTextChangedListener(object : TextSwitcher(activity), TextWatcher {
                // input and inputEndIndex are set in onTextChanged and read in the
                // afterTextChanged that follows; sb is cleared and reused as the output buffer on
                // each reformat.
                var input: Boolean = false
                var inputEndIndex: Int = 0
                var sb = StringBuffer()
                var enable = false
                var phoneNumber: String = ""

                override fun afterTextChanged(editable: Editable?) {
                    // Text is reformatted only when characters were added; deletions keep the text
                    // as the user edited it.
                    if (input) {
                        phone.get()!!.let {
                            phoneNumber = it.replace(" ", "")
                            sb.delete(0, sb.length)
                            // The digits 13812345678 become 138 1234 5678, because a space follows
                            // the characters at index 2 and 6. No space is added after the last
                            // character, so 138 gets no trailing space.
                            phoneNumber.forEachIndexed { index, c ->
                                sb.append(c)

                                if (index < phoneNumber.length - 1 && arrayOf(2, 6).contains(index))
                                    sb.append(' ')
                            }
                            phone.set(sb.toString().trim())
                            // Places the cursor at the end index computed in onTextChanged.
                            setSelection(inputEndIndex)
                            Logger2.log("jordan,setText(${phone.get()})")
                        }
                    }
                    phone.get()!!.let {
                        // Login is enabled at 11 or more non-space characters: 138 1234 567 (10
                        // digits) stays off and 138 1234 5678 (11 digits) turns it on.
                        enable = it.replace(" ", "").length.plus(0) >= 11
                    }
                    errorMessage.set("")
                    // Notifies only on a real change; buttonTextColor is notified as well because
                    // its value comes from loginEnabled.
                    if (enable != loginEnabled) {
                        loginEnabled = enable
                        notifyPropertyChanged(BR.loginEnabled)
                        notifyPropertyChanged(BR.buttonTextColor)
                    }
                }

                override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(
                    sequence: CharSequence?,
                    inputStartIndex: Int,//开始输入
                    selectionCount: Int,//原选择框的个选中的字符数
                    inputWordsCount: Int
                ) {
                    val logInfo = "jordan," +
                            "onTextChanged=>inputStartIndex:($inputStartIndex)\t " +
                            "selectionCount:($selectionCount)\t " +
                            "inputWordsCount:($inputWordsCount)\t"
                    Logger2.log(logInfo)
                    // inputWordsCount is the number of characters inserted, so input is false for
                    // pure deletions.
                    input = inputWordsCount > 0
                    // When n selected characters are replaced by n+1, the end moves one past its
                    // previous value, e.g. 4 replaced by 5 moves it from 4 to 5. Otherwise the end
                    // is the end of the inserted text, e.g. start 3 with 1 inserted gives 4.
                    inputEndIndex = if (selectionCount > 0 && selectionCount.plus(1) == inputWordsCount)
                        inputEndIndex + 1
                    else
                        //插入新字符、或粘贴
                        inputStartIndex.plus(inputWordsCount)
                }
            })
        }

    }

    /**
     * Recomputed from loginEnabled on every read; activity must be attached, or the !! throws.
     */
    @get:Bindable
    val buttonTextColor: Int
        get() {
            return if (loginEnabled) ContextCompat.getColor(
                activity!!,
                R.color.cm_bg_down_button
            ) else ContextCompat.getColor(activity!!, R.color.cm_bg_marker_text_color)
        }

    fun openAgreement() {
        DeepLinkRouter.openUri(AppStorage.privacyUrl, activity)
    }

    /**
     * 用户在登录界面触发点击
     * 标志着用户输入登陆条件满足
     */
    fun login() {
        // Until the privacy dialog has been agreed to, the dialog is shown and no login is
        // attempted.
        if (!AppStorage.getInstance().getBoolean("key_agree_privacy_dialog")) {
            view.showPrivacyDialog()
            return
        }
        //去除手机号的空格
        val phoneNumber = phone.get()!!.replace(" ", "")
        // An empty number shows the empty-phone message and sends nothing; view.closePage runs
        // before the request starts.
        if (!TextUtils.isEmpty(phoneNumber)) {
            view.closePage()
            requestLogin(phoneNumber)
        } else {
            errorMessage.set(activity?.getString(R.string.phone_is_emtpy))
        }
    }

    /**
     * 新用户登录
     */
    fun loginWithOldUser() {
        if (!AppStorage.getInstance().getBoolean("key_agree_privacy_dialog")) {
            view?.showPrivacyDialog()
            return
        }
        Logger2.log("jordan==== oldUser ${ICYApplication.getUserId()}")
        // Passes the current activity and the stored user, with 8 and 0 as they stand, to
        // LoginHelper.start.
        LoginHelper.start(
            activity as BaseActivity,
            ICYApplication.getUser(),
            8,
            0,
            object : ApiObserver<UserEntity>() {
                override fun onNext(userEntity: UserEntity) {
                    super.onNext(userEntity)
                    // Results that arrive after the activity is gone are dropped.
                    activity ?: return
                    view?.dismissLoadingDialog()
                    Logger2.log("jordan==== ${userEntity.userId} ==== ${ICYApplication.getUserId()}")
                    var loginDelay: Long = 0
                    // A phone number of "0" counts as no number, so that user takes the
                    // verification path.
                    if (!TextUtils.isEmpty(userEntity.phoneNumber) &&
                        userEntity.phoneNumber != "0"
                    ) {//老用户登录，手机号已被使用
                        // The user is saved and set as the app user before LOGIN_SUCCESS is
                        // posted, so it is already in place when the event goes out.
                        userEntity.saveToLocal()
                        ICYApplication.setUser(userEntity)
                        //通知登录成功
                        EventBus.getDefault().post(StatusEvent(EventID.LOGIN_SUCCESS, null))

                    } else {//新用户登录，需要用户输入手机号
                        view?.showVerifyResult(
                            userEntity.userId.toString(),
                            userEntity.session
                        )
                        // Finishing waits 1000 ms after showVerifyResult; the path with a known
                        // phone finishes with a delay of 0.
                        loginDelay = 1000L
                    }
                    // Runs on the main looper. activity is read again inside because it may be
                    // gone after the delay.
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            {
                                activity?.setResult(Activity.RESULT_OK)
                                activity?.finish()
                                activity?.overridePendingTransition(0, 0)
                            },
                            loginDelay.toLong()
                        )

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // On failure only the loading dialog is dismissed, and the activity stays
                    // open.
                    view?.dismissLoadingDialog()
                }
            })
    }

    override fun attach(mvvmView: BindCodeView, savedInstanceState: Bundle?) {
        super.attach(mvvmView, savedInstanceState)
        // super.attach must have set activity, or the !! throws; the flag is false when the extra
        // is absent.
        bindPhone = activity!!.intent.getBooleanExtra("isBindPhone", false)
        //对输入的手机号设置格式化监听
        addPhoneTextWatcher()
    }

    /**
     * 请求CODE
     * 请求获取验证码
     */
    fun requestLogin(phoneNumber: String) {
        hideLoading()
        // Only the latest subscription is kept in disposable, and detach disposes it; results are
        // delivered on the main thread.
        disposable = PhoneApi.checkPhoneNumber(phoneNumber, HashMap::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : ApiObserver<HashMap<*, *>>() {
                override fun onNext(hashMap: HashMap<*, *>) {
                    this@LoginViewModel.view ?: return
                    dismissLoadingDialog()
                    // Success needs the key to hold a Boolean true. A missing key, false, or a
                    // non-Boolean value such as the string "true" shows data_error.
                    if (hashMap.containsKey("success") && hashMap["success"] is Boolean && hashMap["success"] == true) {
                        view?.showCodeSent()
                        errorMessage.set("")
                    } else {
                        errorMessage.set(activity?.getString(R.string.data_error))
                    }
                }

                override fun onError(e: Throwable) {
                    activity ?: return
                    this@LoginViewModel.view ?: return
                    dismissLoadingDialog()
                    // An ICYNetException shows its server message, with data_error used when that
                    // message is empty; any other throwable goes to the base observer's handling.
                    if (e is ICYNetException) {
                        val mr = e.response

                        val message = mr.msg.message
                        if (!TextUtils.isEmpty(message)) {
                            errorMessage.set(message)
                        } else {
                            errorMessage.set(activity?.getString(R.string.data_error))
                        }
                    } else {
                        super.onError(e)
                    }
                }
            })
    }

    fun hideKeyboard(v: View) {
        UIUtils.hideSoftKeyboard(activity!!, v)
    }

}
