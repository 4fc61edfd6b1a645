/*
 * Builds a full-screen, transparent dialog from a subclass layout and animates it in and out.
 * onCreateDialog inflates getLayout(), passes the root to initView, and looks up dialog_bg and
 * dialog_main_lay as mBackground and mMainPanel. A one-shot layout listener starts the enter
 * animation once the root has a real height. Back presses and cancel() both run startAnimOut,
 * which calls dismiss() only when the exit animation ends. Showing and dismissing both go through
 * the state-loss variants.
 */
package com.teldanex.icy.ui.page.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.StatelessDialogFragment;

import app.media.Logger2;

import com.teldanex.icy.R;
import com.teldanex.icy.util.UIUtils;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public abstract class BaseDialogStub extends StatelessDialogFragment {

    /**
     * Handed to the CancelHandlerDialog, so every cancel() plays the exit animation instead of
     * closing at once.
     */
    public CancelHandlerDialog.CancelListener mCancelHandler =
            () -> {
                startAnimOut();
            };


    /**背景动画*/
    public View mBackground;

    /**根view，用于动画*/
    @Nullable
    public ViewGroup mRootView;

    /**主视图，和layout中id为dialog_main_lay对应，用于动画*/
    @Nullable
    public View mMainPanel;

    public FragmentActivity mActivity;

    /**
     * The base startAnimIn uses a literal 300 and the base startAnimOut sets no duration, so
     * ContactSellerDialog's exit animation is the only user of this constant.
     */
    public static final int EXCHANGE_DURATION = 300;

    @Override
    public void dismiss() {
        super.dismissAllowingStateLoss();
    }

    /**
     * Must name a layout with views whose ids are dialog_bg and dialog_main_lay, because
     * onCreateDialog looks both up after inflating it.
     */
    public abstract int getLayout();

    /**
     * Called from onCreateDialog with the inflated root before mBackground and mMainPanel are
     * assigned. For that reason, subclasses wire those two views later, in onActivityCreated.
     */
    public abstract void initView(View view);

    /**
     * By default the keyboard stays hidden when the window opens; override to change this.
     */
    public int getSoftInputMode() {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Logger2.log("BaseDialogStub 周期 onCreate -> this = " + this);
        mActivity = getActivity();
        initRootView();
        initView(mRootView);
        mBackground = mRootView.findViewById(R.id.dialog_bg);
        mMainPanel = mRootView.findViewById(R.id.dialog_main_lay);

        // Missing ids only produce a toast; creation of the dialog goes on.
        if (mBackground == null || mMainPanel == null) {
            UIUtils.showToast("请在layout中设置id为dialog_bg和dialog_main_lay的布局");
        }

        //首次显示将其设置隐藏
        com.nineoldandroids.view.ViewHelper.setAlpha(mMainPanel, 0.0F);

        // A back press runs the exit animation rather than the default close.
        CancelHandlerDialog dialog = new CancelHandlerDialog(getActivity(), R.style.DialogCommonStyle) {
            @Override
            public void onBackPressed() {
                startAnimOut();
            }
        };

        WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
        dialog.getWindow().setAttributes(attrs);
        dialog.setCancelListener(mCancelHandler);
        // The root is the entire content. The transparent window and decor, zero padding and a
        // MATCH_PARENT size let dialog_bg cover the whole screen and supply all of the dimming.
        dialog.setContentView(mRootView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setSoftInputMode(getSoftInputMode());

        initAnimInvoker();
        return dialog;
    }

    /**
     * Starts the enter animation at the first global layout in which the root's height is
     * non-zero. Layout passes that report height 0 are ignored, so the listener stays registered
     * until a real measure happens. After that it removes itself, so the animation runs once.
     */
    public void initAnimInvoker() {
        ViewTreeObserver vto = mRootView.getViewTreeObserver();
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (mRootView.getHeight() != 0) {
                        //mRootView可以测量大小后才出现动画
                        startAnimIn();

                        // The observer is fetched again because the one captured at registration
                        // may no longer be alive.
                        ViewTreeObserver vto = mRootView.getViewTreeObserver();
                        if (vto.isAlive()) {
                            // Before Jelly Bean the removal method had the older
                            // removeGlobalOnLayoutListener name.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                                vto.removeGlobalOnLayoutListener(this);
                            } else {
                                vto.removeOnGlobalLayoutListener(this);
                            }
                        }
                    }
                }
            });
        }
    }

    public void initRootView() {
        // The layout is inflated with no parent, so the layout_* attributes of the XML root are
        // ignored. The window's MATCH_PARENT layout sets the size instead.
        mRootView = (ViewGroup) LayoutInflater.from(getActivity()).inflate(getLayout(), null);
    }

    /**
     * Fades the background from alpha 0 to 0x99 (153 of 255, black) and the main panel from alpha
     * 0 to 1, together over 300 ms. The listener disables the background while the set runs and
     * enables it again at the end.
     */
    public void startAnimIn() {

        ValueAnimator darkAnim = getAlphaBackgroundAnimator(mBackground, 0, 0x99);
        ValueAnimator showAnim = getAlphaAnimation(mMainPanel, 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(darkAnim, showAnim);
        set.setDuration(300);
        set.start();

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mBackground.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mBackground.setEnabled(true);
            }
        });
    }

    /**
     * Reverses the enter fade. dismiss() runs only in the end callback, so the views stay on
     * screen until they have faded out. Each call builds a new AnimatorSet.
     */
    public void startAnimOut() {
        ValueAnimator darkAnim = getAlphaBackgroundAnimator(mBackground, 0x99, 0);
        ValueAnimator showAnim = getAlphaAnimation(mMainPanel, 1, 0);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(showAnim, darkAnim);

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }
        });
        set.start();
    }

    /**
     * Animates an int alpha and repaints the background as black with that alpha on every frame.
     * For example, the value 0x99 gives Color.argb(153, 0, 0, 0).
     */
    public ValueAnimator getAlphaBackgroundAnimator(View background, int... values) {
        ValueAnimator animator = ValueAnimator.ofInt(values);
        animator.addUpdateListener(animation -> {
            background.setBackgroundColor(Color.argb((Integer) animation.getAnimatedValue(), 0, 0, 0));
        });
        return animator;
    }

    /**
     * Drives the view's "alpha" property through the nineoldandroids ObjectAnimator, so values run
     * from 0 (hidden) to 1 (opaque).
     */
    public ValueAnimator getAlphaAnimation(View target, float... values) {
        return ObjectAnimator.ofFloat(target, "alpha", values);
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            showAllowingStateLoss(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        try {
            return super.showAllowingStateLoss(transaction, tag);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
