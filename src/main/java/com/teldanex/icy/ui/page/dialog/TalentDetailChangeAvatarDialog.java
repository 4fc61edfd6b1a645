/*
 * Asks the user to confirm an avatar change in a dialog whose panel slides up from the bottom over
 * a fading background. The confirm button only forwards to the AvatarChangeListener and leaves the
 * dialog open. The cancel button and a tap on the main panel run the exit animation, which ends
 * with dismissAllowingStateLoss.
 */
package com.teldanex.icy.ui.page.dialog;

import android.os.Bundle;
import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.widget.ShapeTextView;

import app.common.ui.recycler.DebouncedClickListener;
import app.util.ScreenUtils;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class TalentDetailChangeAvatarDialog extends BaseDialogStub {
    public ShapeTextView confirmButton;
    public ShapeTextView cancelButton;
    public AvatarChangeListener avatarListener;

    public void setAvatarListener(AvatarChangeListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    /**
     * The buttons and mMainPanel are used without null checks, so initView must have found both
     * buttons before onActivityCreated calls this.
     */
    public final void bindListeners() {
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no listener set, a confirm tap does nothing.
                if (avatarListener != null) {
                    avatarListener.onConfirm();
                }
            }
        });
        cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                startAnimOut();
            }
        });
        mMainPanel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                startAnimOut();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_talent_detail_change_avatar;
    }

    @Override
    public void initView(View view) {
        confirmButton = view.findViewById(R.id.confirm_btn);
        cancelButton = view.findViewById(R.id.cancel_btn);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Moves the panel a full screen height below its place, so it stays hidden until
        // startAnimIn slides it up.
        com.nineoldandroids.view.ViewHelper.setTranslationY(mMainPanel, ScreenUtils.getScreenHeight());
        com.nineoldandroids.view.ViewHelper.setAlpha(mMainPanel, 1);
        bindListeners();
    }

    @Override
    public void startAnimIn() {
        // The fade from 0 to 0x99 and the slide from one panel height below to 0 run together, so
        // the entry takes 150 ms.
        ValueAnimator alphaAnimator = getAlphaBackgroundAnimator(mBackground, 0, 0x99);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mMainPanel, "translationY", new float[]{mMainPanel.getHeight(), 0});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaAnimator, translationAnimator);
        animatorSet.setDuration(150 * 1L);
        animatorSet.start();
    }

    @Override
    public void startAnimOut() {
        // Runs the entry pair backwards and together over 300 ms, and only then dismisses,
        // allowing state loss so closing still works after the state has been saved.
        ValueAnimator alphaAnimator = getAlphaBackgroundAnimator(mBackground, 0x99, 0);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(mMainPanel, "translationY", new float[]{0, mMainPanel.getHeight()});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationAnimator, alphaAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                TalentDetailChangeAvatarDialog.this.dismissAllowingStateLoss();
            }
        });
        animatorSet.setDuration(300 * 1L);
        animatorSet.start();
    }

    /**
     * Implemented by the host to act on confirm; the dialog stays open after onConfirm returns.
     */
    public interface AvatarChangeListener {
        public void onConfirm();
    }
}
