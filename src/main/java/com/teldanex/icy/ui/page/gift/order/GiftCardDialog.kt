/*
 * A bottom dialog takes a redeem code, sends it through ShopApi and passes a successful result to
 * the RedeemCardCallback given to newInstance. The window does not resize for the soft keyboard.
 * Instead, the keyboard height provider reports each height change, and onKeyboardHeightChanged
 * animates a placeholder view to that height so the input stays above the keyboard. The listener
 * is attached in onViewCreated and onResume and detached in onPause. The provider is started from
 * onCreateDialog and closed in onDestroy. submitEnabled is cleared while a request is in flight.
 */
package com.teldanex.icy.ui.page.gift.order

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.api.ApiObserver
import app.api.ShopApi
import app.binding.adapters.BindingAdapters
import app.databinding.GiftCardDialogBinding
import app.media.DeepLinkRouter
import com.teldanex.icy.util.keyboard.KeyboardHeightListener
import com.teldanex.icy.util.keyboard.KeyboardHeightProvider
import app.redeem.RedeemCardCallback
import com.teldanex.icy.ICYApplication
import com.teldanex.icy.R
import com.teldanex.icy.ui.page.dialog.BaseDialogStub
import com.teldanex.icy.ui.page.gift.RedeemCardModel
import com.teldanex.icy.ui.page.login.LoginActivity
import com.teldanex.icy.util.UIUtils

class GiftCardDialog : BaseDialogStub(), KeyboardHeightListener {
    private var binding: GiftCardDialogBinding? = null
    private var listener: RedeemCardCallback? = null
    /**
     * Still true until the first keyboard report no taller than defaultHeight arrives. That report
     * is skipped and clears the flag. Taller reports are applied and leave the flag set.
     */
    private var firstLayout:Boolean = true

    /**
     * Lazy because it needs the attached activity; it is first touched in onViewCreated or
     * onCreateDialog.
     */
    private val keyboardHeightProvider: KeyboardHeightProvider by lazy {
        KeyboardHeightProvider(activity!!)
    }

    /**
     * Threshold, read from dimension resources, at or below which the first keyboard report is
     * ignored.
     */
    private val defaultHeight: Int by lazy {
        activity!!.resources.getDimension(R.dimen.gift_card_bottom_divider_height).toInt()
    }

    /**
     * Set to false just before the request and back to true after either the reply or an error.
     */
    val submitEnabled = ObservableBoolean(true)

    /**
     * Hides the keyboard before the base dismissal, while the binding's input view still exists.
     */
    override fun dismiss() {
        UIUtils.hideSoftKeyboard(context, binding?.inputEdit)
        super.dismiss()
    }

    fun close() = dismiss()

    fun redeemCard() {
        // An anonymous user is sent to login, and nothing is submitted.
        if (ICYApplication.getUser().isAnonymousUser == 1) {
            LoginActivity.start(activity, true, false)
            return
        }

        // Empty input shows a toast and sends no request.
        if (TextUtils.isEmpty(binding?.inputEdit?.text)) {
            UIUtils.showAppToast(getString(R.string.redeem_code_empty))
        } else {
            submitEnabled.set(false)
            val cardNum: String = binding?.inputEdit?.text?.toString() ?: ""

            // The request runs on the io scheduler and is observed on the main thread, so dismiss,
            // toasts and submitEnabled are changed there.
            ShopApi.INSTANCE.redeemCard(cardNum, 1, RedeemCardModel::class.java)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : ApiObserver<RedeemCardModel>() {
                    override fun onNext(model: RedeemCardModel) {
                        // A nonzero success dismisses the dialog before notifying the listener.
                        // Zero keeps the dialog open and shows the server message if there is one.
                        if (model.success != 0) {
                            dismiss()
                            listener?.onRedeemCardResult(model)
                        } else {
                            if (!TextUtils.isEmpty(model.message)) {
                                UIUtils.showAppToast(model.message)
                            }
                        }

                        submitEnabled.set(true)
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        submitEnabled.set(true)
                    }
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayout(): Int {
        return R.layout.gift_card_dialog
    }

    override fun initRootView() {
        val inflater = LayoutInflater.from(context)
        // Inflated with no parent. The dialog's root view is the binding's container, not the
        // binding root.
        binding = DataBindingUtil.inflate(inflater, layout, null, false)
        // binding variable id for this dialog
        binding?.setVariable(37,this)
        mRootView = binding?.container
    }

    override fun initView(view: View) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        keyboardHeightProvider.setKeyboardHeightListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The 200 ms delay lets the view settle before focus and the keyboard are requested.
        binding?.inputEdit?.postDelayed({
            binding?.inputEdit?.performClick()
            binding?.inputEdit?.requestFocus()
            UIUtils.showSoftKeyboard(context, binding?.inputEdit)
        }, 200)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // With adjust-nothing the window never resizes, so the placeholder alone makes room for
        // the keyboard.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // Starting is posted to the placeholder so the provider starts only after that view has
        // been laid out.
        binding?.placeHolderView?.post {
            keyboardHeightProvider.start()
        }
        return dialog
    }

    override fun startAnimIn() {
        // Fades the background alpha from 0 to 153 while the panel fades in, over 200 ms.
        val bgAnim = getAlphaBackgroundAnimator(mBackground, 0, 153)
        val panelAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(mMainPanel, "alpha", 0f, 1f)

        val set= com.nineoldandroids.animation.AnimatorSet()
        set.playTogether(bgAnim, panelAnim)
        set.setDuration(200)
        set.start()
    }

    override fun startAnimOut() {
        UIUtils.hideSoftKeyboard(context, binding?.inputEdit)
        val bgAnim = getAlphaBackgroundAnimator(mBackground, 153, 0)
        // Slides the panel down by its own height while the background fades out. Dismissal
        // happens only when the 150 ms animation ends.
        val panelAnim = com.nineoldandroids.animation.ObjectAnimator.ofFloat(mMainPanel, "translationY", 0f, mMainPanel!!.height.toFloat())

        val set = com.nineoldandroids.animation.AnimatorSet()
        set.playTogether(panelAnim, bgAnim)
        set.addListener(object: com.nineoldandroids.animation.AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: com.nineoldandroids.animation.Animator) {
                dismissAllowingStateLoss()
            }
        })
        set.setDuration(150)
        set.start()
    }

    fun onProtocolClick(){
        DeepLinkRouter.openUri("https://shop.example/app/balanceAgreement", context)
    }
    /**
     * 软键盘高度改变
     */
    override fun onKeyboardHeightChanged(height: Int, width: Int, orientation: Int) {
        if (firstLayout && height <= defaultHeight) {
            firstLayout = false
            return
        }
        val transitionSet = TransitionSet()
        var value: Float
        if (height > 0) {
            // The duration scales with the distance left to travel. For example, height 800 with a
            // 200 px placeholder gives (800 − 200) / 800 = 0.75, so 75 ms. Height 0 gives 1.0, so
            // 100 ms.
            value = (height - binding!!.placeHolderView.height) * 1.0f / height
        } else {
            value = 1.0f
        }
        transitionSet.setDuration((value * 100).toLong())
        val bounds = ChangeBounds()
        transitionSet.addTransition(bounds)
        TransitionManager.beginDelayedTransition(binding!!.rootLayout, transitionSet)
        // Reported heights of 0 or 1 collapse the placeholder to 0.
        val finalHeight = if (height > 1) {
            height
        } else {
            0
        }
        BindingAdapters.setLayoutHeight(binding!!.placeHolderView, finalHeight)
    }

    override fun onPause() {
        // Detached so reports arriving while paused do not resize the layout. onResume attaches it
        // again.
        keyboardHeightProvider.setKeyboardHeightListener(null)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closed after the base teardown, so the provider is not reused after this point.
        keyboardHeightProvider.close()
    }

    override fun onResume() {
        keyboardHeightProvider.setKeyboardHeightListener(this)
        super.onResume()
        // Refocuses the input and reopens the keyboard 200 ms after each resume.
        binding?.inputEdit?.postDelayed({
            binding?.inputEdit?.requestFocus()
            UIUtils.showSoftKeyboard(context, binding?.inputEdit)
        }, 200)
    }

    companion object {
        fun newInstance(listener: RedeemCardCallback?): GiftCardDialog {
            // The listener is set directly on the new instance and is not put in the arguments
            // bundle.
            return GiftCardDialog().apply { this.listener = listener }
        }
    }
}
