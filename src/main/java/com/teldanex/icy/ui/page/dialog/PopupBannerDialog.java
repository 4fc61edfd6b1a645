/*
 * Shows a promotional banner image in a dialog whose panel drops in from above and slides back up
 * before closing. The caller hands over the banner with setPopupBanner, and may add a
 * DismissCallback, before the dialog is shown. onActivityCreated closes at once if no banner was
 * set; otherwise it parks the panel off-screen, wires the taps and loads the image. Each tap
 * handler ends in startAnimOut, whose animation calls dismiss(), and dismiss() then notifies the
 * callback.
 */
package com.teldanex.icy.ui.page.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.util.UIUtils;

import app.media.DeepLinkRouter;
import app.core.EventLogger;
import app.core.StatisticsController;
import app.util.ScreenUtils;
import dialog.queue.DismissCallback;
import app.common.ui.recycler.DebouncedClickListener;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import kotlin.collections.MapsKt;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.HashMap;

/**
 * 模块名：有弹窗Banner运营活动
 */

public final class PopupBannerDialog extends BaseDialogStub {

    /**
     * Called from dismiss() after super.dismiss(); may stay null, in which case closing notifies
     * no one.
     */
    public DismissCallback dismissListener;
    public ImageView closeView;
    public ICYDraweeView bannerImage;
    public ImageModel popupBanner;
    /**
     * Nothing in this class fills this map; it is only cleared, from onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Set when the exit animation starts, so repeated taps on the panel, the close button or the
     * banner cannot start a second animation or a second dismiss; reset in onActivityCreated.
     */
    private boolean animatingOut;


    public final void setDismissListener(DismissCallback listener) {
        dismissListener = listener;
    }

    public int getLayout() {
        return R.layout.layout_dialog_popup_banner;
    }


    public void initView(View view) {
        // Both views stay null when the inflated view is null, which is why bindListeners and
        // onActivityCreated check them before use.
        bannerImage = null != view ? view.findViewById(R.id.banner) : null;
        closeView = null != view ? view.findViewById(R.id.close) : null;
    }

    public final void bindListeners() {
        if(null != mMainPanel) {
            mMainPanel.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    startAnimOut();
                }
            }));
        }

        if(null != closeView) {
            closeView.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View it) {
                    startAnimOut();
                }
            }));
        }

        if(null != bannerImage) {
            bannerImage.setOnClickListener((View.OnClickListener)(new DebouncedClickListener() {
                public void onSingleClick(View v) {
                    // A banner tap logs the click with the banner id, tracks it under event 280,
                    // opens the banner's link through DeepLinkRouter, then closes with the exit
                    // animation.
                    EventLogger.log("style", "top", "banner", "click", MapsKt.hashMapOf(new Pair[]{TuplesKt.to("bannerid", null != popupBanner ? popupBanner.getBannerId() : null)}));
                    StatisticsController.track(280, "", null != popupBanner ? popupBanner.getBannerId() : null);
                    DeepLinkRouter.openUri(null != popupBanner ? popupBanner.getLink() : null, getContext());
                    startAnimOut();
                }
            }));
        }

    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        animatingOut = false;
        if(popupBanner == null) {
            // With no banner there is nothing to show, so the dialog closes before any listener is
            // bound or image loaded.
            this.dismissAllowingStateLoss();
        } else {
            // Moves the panel a full screen height above its place, so it is hidden until the
            // entry animation slides it down.
            com.nineoldandroids.view.ViewHelper.setTranslationY(this.mMainPanel, (float) (-ScreenUtils.getScreenHeight()));
            com.nineoldandroids.view.ViewHelper.setAlpha(this.mMainPanel, 1.0F);
            this.bindListeners();
            if(null != bannerImage) {
                // popupBanner is known to be non-null in this branch, so the fallback width and
                // height of 1 are never used here.
                bannerImage.setDefheight(ScreenUtils.dimenToDp(290.0F), null != popupBanner ? popupBanner.getWidth() : 1, null != popupBanner ? popupBanner.getHeight() : 1);
            }

            UIUtils.loadImageWithBgColorDark(null != popupBanner ? popupBanner.getImage() : null, this.bannerImage, 500);
        }
    }

    public void dismiss() {
        super.dismiss();
        // The listener is read after super.dismiss(), so the callback runs only once the dialog
        // has been asked to close.
        DismissCallback listener = this.dismissListener;
        if(listener != null) {
            listener.onDismiss();
        }

    }

    public final void setPopupBanner(ImageModel popupBanner) {
        this.popupBanner = popupBanner;
    }

    public void startAnimIn() {
        // Background fades from 0 to 153 first, then the panel slides from one panel height above
        // down to 0; setDuration on the set gives each step 150 ms, about 300 ms in all.
        ValueAnimator alphaAnimator = this.getAlphaBackgroundAnimator(this.mBackground, 0, 153);
        View target = this.mMainPanel;
        float[] translationValues = new float[2];
        View panel = this.mMainPanel;

        float[] values = translationValues;
        values[0] = -(float)panel.getHeight();
        values[1] = 0.0F;
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(target, "translationY", values);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(new Animator[]{(Animator)alphaAnimator, (Animator)translationAnimator});
        set.setDuration(150L);
        set.start();
    }

    public void startAnimOut() {
        if(animatingOut) {
            return;
        }
        animatingOut = true;
        // Reverse of startAnimIn: background goes from 153 back to 0, then the panel rises by its
        // own height, each step 300 ms, so about 600 ms pass before onAnimationEnd calls
        // dismiss().
        ValueAnimator alphaAnimator = this.getAlphaBackgroundAnimator(this.mBackground, 153, 0);
        View target = this.mMainPanel;
        float[] translationValues = new float[2];
        translationValues[0] = 0.0F;
        View panel = this.mMainPanel;

        float[] values = translationValues;
        values[1] = -(float)panel.getHeight();
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(target, "translationY", values);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(new Animator[]{(Animator)alphaAnimator, (Animator)translationAnimator});
        set.setDuration(300L);
        set.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                PopupBannerDialog.this.dismiss();
            }
        });
        set.start();
    }

    public void _$_clearFindViewByIdCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }


    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }

}
