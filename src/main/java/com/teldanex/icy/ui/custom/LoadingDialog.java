/*
 * Drives a loading indicator made of a LoadingCircleView and an image that pulses over it. show
 * starts the circle and starts the image's fade-out 200 ms later. Each time the circle reports a
 * finished period through onFinish, the image plays the grow-in animation, whose end schedules the
 * fade-out again. Both animation sets are built once in init and shared by these paths, and
 * resetView stops the circle and hides both views.
 */
package com.teldanex.icy.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.teldanex.icy.R;
import com.teldanex.icy.common.LoadingCircleView;

/**
 * 带有渲染效果的动画
 */
public class LoadingDialog extends FrameLayout implements LoadingCircleView.PeriodFinishListener{
    public ImageView loadingImage;
    public LoadingCircleView loadingCircle;
    public AnimationSet showAnimation,hideAnimation;

    public LoadingDialog(Context context) {
        super(context);
        init(context);
    }

    public LoadingDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /** 恢复UI到初始显示状态 */
    public void resetView() {
        loadingCircle.stop();
        loadingCircle.setVisibility(GONE);
        loadingImage.setVisibility(GONE);
        if(null != loadingImage.getAnimation()){
            loadingImage.clearAnimation();
        }
    }

    /** 初始化 */
    public final void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated into this view, so the circle can then be found on this view.
        loadingImage = (ImageView) inflater.inflate(R.layout.layout_loading_dialog, this).findViewById(R.id.loadingImage);
        loadingCircle = (LoadingCircleView) findViewById(R.id.loadingCircle);
        loadingCircle.setCircleWidth(5);
        loadingCircle.setDrawIntervalTimeTDecrement(10);
        loadingCircle.setCirclerPercentIncremental(10);
        loadingCircle.setPeriodFinishListener(this);

        // Show fades 0.2 to 1 and shrinks from 105% to full size about the center over 550 ms;
        // fillAfter keeps the final frame.
        showAnimation = new AnimationSet(true);
        AlphaAnimation showAlpha = new AlphaAnimation(0.2f, 1.0f);
        showAlpha.setDuration(550);
        showAnimation.addAnimation(showAlpha);
        ScaleAnimation showScale = new ScaleAnimation(1.05f, 1.0f, 1.05f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        showScale.setDuration(550);
        showAnimation.addAnimation(showScale);
        showAnimation.setFillAfter(true);

        // Hide fades to 0.2 and shrinks to 60% over 100 ms; with fillAfter the image stays faded
        // and small until the next show animation.
        hideAnimation = new AnimationSet(true);
        AlphaAnimation hideAlpha = new AlphaAnimation(1.0f, 0.2f);
        hideAlpha.setDuration(100);
        ScaleAnimation hideScale = new ScaleAnimation(1.0f, 0.6f, 1.0f, 0.6f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        hideScale.setDuration(100);
        hideAnimation.addAnimation(hideAlpha);
        hideAnimation.addAnimation(hideScale);
        hideAnimation.setFillAfter(true);

        showScale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Once a show animation has ended, the 650 ms offset stays on the shared
                // hideAnimation, so the fade-out started by show also waits that long.
                hideAnimation.setStartOffset(650);
                loadingImage.startAnimation(hideAnimation);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onFinish() {
        // Called when the circle finishes a period; makes the image visible and starts the pulse.
        loadingImage.setVisibility(View.VISIBLE);
        loadingImage.startAnimation(showAnimation);
    }

    /**
     * 显示加载中动画
     */
    public void show() {
        loadingImage.setVisibility(View.VISIBLE);
        loadingCircle.setVisibility(VISIBLE);
        loadingCircle.setReset();
        loadingCircle.start();
        loadingCircle.invalidate();
        loadingImage.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadingImage.startAnimation(hideAnimation);
            }
        }, 200);
    }
}
