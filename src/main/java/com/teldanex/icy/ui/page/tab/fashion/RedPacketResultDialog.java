/*
 * Shows the result popup after a red packet is claimed and routes a tap to the account balance.
 * Companion.newInstance builds the dialog, stores the model and posts the model's account balance
 * on the default EventBus before the dialog is ever shown. startAnimIn fades the background and
 * main panel in, and only its end or cancel callback sets animationFinished. Until then both
 * dismiss() and openAccountBalance() return without acting. getPopupWidth and getPopupHeight size
 * the popup from the model's pop image, and initRootView binds the dialog itself into the layout.
 */
package com.teldanex.icy.ui.page.tab.fashion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.balance.AccountBalanceActivity;
import com.teldanex.icy.ui.page.dialog.BaseDialogStub;
import com.teldanex.icy.ui.page.tab.fashion.model.PacketHotspotRequestModel;

import app.databinding.RedPacketResultBinding;
import app.event.RatioTextEvent;
import app.media.DeepLinkRouter;
import dialog.queue.DismissCallback;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.HashMap;

/**
 * <b>功能描述：</b>领取红包后弹窗视图 <br>
 */
public final class RedPacketResultDialog extends BaseDialogStub {

    /**
     * Only the enter animation's end or cancel callback sets this to true. It gates closing and
     * navigation, so the popup cannot be closed while it is fading in.
     */
    public boolean animationFinished;


    /**
     * Static entry point for creating the dialog and for reaching the shared no-op dismiss
     * listener.
     */
    public static final class Companion{

        /**
         * 返回默认的关闭监听
         * @return  关闭监听
         */
        public final DismissCallback getDefaultDismissListener() {
            return RedPacketResultDialog.getDefaultDismissListener();
        }
        public final RedPacketResultDialog newInstance(PacketHotspotRequestModel model,
                                                FragmentManager fragmentManager,
                                                DismissCallback dismissCallback){
            RedPacketResultDialog dialog = new RedPacketResultDialog();
            dialog.setModel(model);
            dialog.setFragmentManager(fragmentManager);
            dialog.setDismissListener(dismissCallback);
            // The balance event is posted here, at creation, not when the dialog is shown, so a
            // dialog that is created but never shown still announces the new balance. The model
            // must be non-null, or getAccountBalance() throws a NullPointerException.
            org.greenrobot.eventbus.EventBus.getDefault().post(new RatioTextEvent(EventID.ACCOUNT_BALANCE_CHANGED, model.getAccountBalance(), ""));
            return dialog;
        }

        public Companion() {
        }

    }

    /**
     * Shared listener whose onDismiss does nothing, handed out by getDefaultDismissListener.
     */
    public static final DismissCallback defaultDismissListener = new DismissCallback() {
        @Override
        public void onDismiss() {
        }
    };

    public static final Companion Companion = new Companion();

    public final PacketHotspotRequestModel getModel() {
        return this.model;
    }

    /**
     * A tap before the fade-in finishes is dropped. Otherwise the dialog closes first, and
     * navigation happens only when success is 1: the model's link is tried through DeepLinkRouter,
     * and AccountBalanceActivity is launched only when openUri returns false. For example, success
     * 0 just closes the dialog, and success 1 with a link the router handles never opens the
     * balance page.
     */
    public final void openAccountBalance() {
        if (!this.animationFinished) {
            return;
        }
        dismiss();
        if (this.model.getSuccess() != 1) {
            return;
        }
        if (DeepLinkRouter.openUri(this.model.getLink(), getContext())) {
            return;
        }
        AccountBalanceActivity.Companion companion = AccountBalanceActivity.Companion;
        Context context = getContext();
        companion.launch(context);
    }


    /*
    *  红包信息
     */
    public PacketHotspotRequestModel model;

    public final void setModel(PacketHotspotRequestModel packetHotspotRequestModel) {
        this.model = packetHotspotRequestModel;
    }

    /**
     * Ignores close requests while the enter animation runs, so every path that calls dismiss(),
     * openAccountBalance() included, has no effect until animationFinished is true.
     */
    @Override
    public void dismiss() {
        if (!this.animationFinished) {
            return;
        }
        super.dismiss();
    }

    /**
     * Keeps the pop image's aspect ratio at the width from getPopupWidth(). For example, a 600x800
     * image at popup width 300 gives 300 / 600 * 800 = 400. A missing image or a zero side falls
     * back to ScreenUtils.getScreenHeight(), which also avoids dividing by zero.
     */
    public final int getPopupHeight() {
        if (this.model.getPopImage() != null) {
            if (this.model.getPopImage().getWidth() != 0) {
                if (this.model.getPopImage().getHeight() != 0) {
                    float popupWidth = getPopupWidth();
                    float width = popupWidth / this.model.getPopImage().getWidth();
                    return (int) (width * this.model.getPopImage().getHeight());
                }
            }
        }
        return app.util.ScreenUtils.getScreenHeight();
    }

    /**
     * Treats the image width as a share of 750 and applies it to ScreenUtils.getScreenWidth(). For example, a 375-wide
     * image gives half of ScreenUtils.getScreenWidth(). Images wider than 750, missing, or with a zero side use ScreenUtils.getScreenWidth()
     * as is, so the scale factor never goes above 1.
     */
    public final int getPopupWidth() {
        if (this.model.getPopImage() != null) {
            if (this.model.getPopImage().getWidth() <= 750) {
                if (this.model.getPopImage().getWidth() != 0) {
                    if (this.model.getPopImage().getHeight() != 0) {
                        return (int) ((this.model.getPopImage().getWidth() / 750.0f) * ((float) app.util.ScreenUtils.getScreenWidth()));
                    }
                }
            }
        }
        return app.util.ScreenUtils.getScreenWidth();
    }


    @Override
    public void initRootView() {
        // Inflates without a parent and without attaching, binds the dialog itself as the layout
        // variable and refreshes all bindings, then takes the binding root as mRootView.
        this.binding = (RedPacketResultBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayout(), null, false);
        this.binding.setVariable(37, this);
        this.binding.notifyChange();

        this.mRootView = (ViewGroup) this.binding.getRoot();
    }


    public static final DismissCallback getDefaultDismissListener() {
        return defaultDismissListener;
    }

    public RedPacketResultBinding binding;

    public final void setAnimationFinished(boolean animationFinished) {
        this.animationFinished = animationFinished;
    }

    @Override
    public int getLayout() {
        return com.teldanex.icy.R.layout.red_packet_result_dialog;
    }

    @Override
    public void startAnimIn() {
        // The background alpha goes from 0 to 153 and the panel goes from fully transparent to
        // opaque, both over the same 300 ms.
        ValueAnimator backgroundAnimator = getAlphaBackgroundAnimator(mBackground, 0, 153);
        ValueAnimator alphaAnimation = getAlphaAnimation(mMainPanel, 0.0f, 1.0f) ;
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(backgroundAnimator, alphaAnimation);
        animatorSet.setDuration(300);
        // Both end and cancel mark the animation as finished, so an interrupted fade still leaves
        // the dialog closable.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
                setAnimationFinished(true);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }

            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                setAnimationFinished(true);
            }
        });
        animatorSet.start();
    }


    /**
     * Empties the view cache if one was created; onDestroyView calls this after the base view
     * teardown.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    @Override
    public void initView(View view) {
    }

    public final void setFragmentManager(FragmentManager fragmentManager) {
    }

    public final void setDismissListener(DismissCallback dismissCallback) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    public HashMap findViewCache ;
}
