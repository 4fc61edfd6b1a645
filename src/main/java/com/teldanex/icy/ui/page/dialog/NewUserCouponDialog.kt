/*
 * Shows a new-user coupon dialog that displays the coupon's time and formatted amount, and slides
 * its main panel in and out over a fading background. setNewUserCoupon must be called before
 * onActivityCreated, because updateTexts and the link button both read the lateinit coupon data.
 * Tapping the panel, the close button or the link button starts the out animation. The dialog is
 * dismissed only when that animation ends, and dismiss then notifies the optional dismiss
 * listener.
 */
package com.teldanex.icy.ui.page.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.common.ui.recycler.DebouncedClickListener
import app.media.DeepLinkRouter
import dialog.queue.DismissCallback
import app.util.ScreenUtils
import com.teldanex.icy.MainActivity
import com.teldanex.icy.R
import com.teldanex.icy.domain.model.user.UserEntity
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorListenerAdapter
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator

class NewUserCouponDialog@JvmOverloads constructor(): BaseDialogStub() {

    // 跳转按钮
    private var linkButton: View? = null
    // 关闭按钮
    private var closeButton:  View? = null
    private var timeText: TextView? = null
    private var amountText: TextView? = null
    // 优惠券数据
    private lateinit var mData: UserEntity.NewUserCoupon
    private var dismissListener: DismissCallback? = null

    override fun initView(contentView: View?) {
        // If contentView is null, all four views stay null, and later calls skip them through safe
        // calls.
        amountText = contentView?.let { it.findViewById<View>(R.id.coupon_amount_tv) as TextView }
        timeText = contentView?.let { it.findViewById<View>(R.id.time) as TextView }
        closeButton = contentView?.let { it.findViewById<View>(R.id.close_tv) as View }
        linkButton = contentView?.let { it.findViewById<View>(R.id.to_store_tv) as View }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The panel starts a full screen height above its place, so it stays out of sight until
        // the in animation moves it.
        com.nineoldandroids.view.ViewHelper.setTranslationY(mMainPanel, -ScreenUtils.getScreenHeight().toFloat())
        com.nineoldandroids.view.ViewHelper.setAlpha(mMainPanel, 1.0f)
        // 绑定事件
        bindClickListeners()
        updateTexts()
    }

    /**
     * 绑定事件
     */
    private fun bindClickListeners() {
        mMainPanel?.setOnClickListener { startAnimOut() }
        closeButton?.setOnClickListener { startAnimOut() }
        linkButton?.setOnClickListener(object: DebouncedClickListener() {
            override fun onSingleClick(v: View?) {
                // A null or empty link falls back to opening the main activity on the goods tab.
                if(!TextUtils.isEmpty(mData.link)) {
                    DeepLinkRouter.openUri(mData.link,this@NewUserCouponDialog.context)
                } else {
                    MainActivity.launch(this@NewUserCouponDialog.context, MainActivity.goodsTabIndex)
                }
                // The dialog closes after either navigation branch.
                startAnimOut()
            }
        })
    }

    /**
     * 设置数据
     */
    private fun updateTexts() {
        timeText?.text = mData.time
        // If context is null, the amount text is set to null instead of the formatted string.
        amountText?.text = context?.getString(R.string.new_user_coupon_amount, mData.amount)
    }

    /**
     * An IllegalStateException from showing is only printed, so the caller carries on without the
     * dialog.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }


    override fun getLayout(): Int = R.layout.dialog_new_user_coupon

    override fun startAnimIn() {
        val animatorSet = AnimatorSet()
        val in1 = getAlphaBackgroundAnimator(mBackground, 0, 153)
        // 动画
        val an1 = ObjectAnimator.ofFloat(mMainPanel, "translationY", -mMainPanel!!.height.toFloat(), 0.0f)
       animatorSet.apply {
           // The background fades first and the panel slides after it. setDuration gives each
           // child 150 ms, so the whole set takes about 300 ms.
           playSequentially(in1,an1)
            setDuration(150)
        }
        animatorSet.start()
    }

    override fun startAnimOut() {
        val animatorSet = AnimatorSet()

        val out = getAlphaBackgroundAnimator(mBackground, 153, 0)
        val tras = ObjectAnimator.ofFloat(mMainPanel,
            "translationY",
            0.0f,
            -mMainPanel!!.height.toFloat())
        // This reverses the in animation: the background fades from 153 to 0, then the panel
        // slides up. At 300 ms per child, the set takes about 600 ms.
        animatorSet.playSequentially(out,tras)
        animatorSet.setDuration(300)
        animatorSet.addListener(object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // Dismissing only at the end keeps the dialog in place until the panel has left
                // the screen.
                this@NewUserCouponDialog.dismiss()
            }

        })
        animatorSet.start()
    }

    fun setDismissListener(dismissListener: DismissCallback?) {
        this.dismissListener = dismissListener
    }

    fun setNewUserCoupon(data: UserEntity.NewUserCoupon){
       mData = data
    }

    override fun dismiss() {
        super.dismiss()
        // The listener is notified after the base dismiss. This also happens when dismiss is
        // called directly, without the animation.
        if(dismissListener != null){
            dismissListener!!.onDismiss()
        }
    }
}
