package com.teldanex.icy.ui.page.dialog;

import android.os.Bundle;
import android.view.View;

import com.teldanex.icy.R;
import com.yourdream.common.widget.ShapeTextView;

import app.common.ui.recycler.DebouncedClickListener;
import app.util.ScreenUtils;

import d.l.a.a_2;
import d.l.a.b_2;
import d.l.a.c_2;
import d.l.a.j_2;
import d.l.a.n_2;

/**
 * Neither button is null-checked. initView must find both ids, or bindListeners throws.
 */
public class TalentDetailChangeAvatarDialog extends BaseDialogStub {
    public ShapeTextView confirmButton;
    public ShapeTextView cancelButton;
    public AvatarChangeListener avatarListener;

    public void setAvatarListener(AvatarChangeListener avatarListener) {
        this.avatarListener = avatarListener;
    }

    /**
     * Confirm does not close the dialog; closing is left to the listener. Cancel and a tap on the
     * main panel slide the dialog out.
     */
    public final void bindListeners() {
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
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
        // The panel is offset by the positive screen height, the opposite sign to
        // PopupBannerDialog, because this panel slides in from below.
        d.l.c.a_2.b(mMainPanel, ScreenUtils.getScreenHeight());
        d.l.c.a_2.a(mMainPanel, 1);
        bindListeners();
    }

    @Override
    public void startAnimIn() {
        n_2 alphaAnimator = getAlphaBackgroundAnimator(mBackground, 0, 0x99);
        // translationY runs from the panel height to 0, so a 600 px panel starts at 600 and rises
        // into place.
        j_2 translationAnimator = j_2.a(mMainPanel, "translationY", new float[]{mMainPanel.getHeight(), 0});
        c_2 animatorSet = new c_2();
        animatorSet.a(alphaAnimator, translationAnimator);
        animatorSet.a(150 * 1L);
        animatorSet.b();
    }

    @Override
    public void startAnimOut() {
        n_2 alphaAnimator = getAlphaBackgroundAnimator(mBackground, 0x99, 0);
        // The panel slides back down by its own height. The callback then uses
        // dismissAllowingStateLoss, so no dismiss hook runs here.
        j_2 translationAnimator = j_2.a(mMainPanel, "translationY", new float[]{0, mMainPanel.getHeight()});
        c_2 animatorSet = new c_2();
        animatorSet.a(translationAnimator, alphaAnimator);
        animatorSet.a(new b_2() {
            @Override
            public void d(a_2 animation) {
                TalentDetailChangeAvatarDialog.this.dismissAllowingStateLoss();
            }
        });
        animatorSet.a(300 * 1L);
        animatorSet.b();
    }

    /**
     * onConfirm is only called when a listener has been set.
     */
    public interface AvatarChangeListener {
        public void onConfirm();
    }
}
