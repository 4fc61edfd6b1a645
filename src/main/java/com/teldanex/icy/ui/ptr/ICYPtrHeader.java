/*
 * Header view for the pull-to-refresh layout that switches between a dashed pull line, a loading
 * circle and an icon as the library reports gesture and refresh state. During a pull under touch,
 * the icon is hidden and the line is shown unless the circle is running. onUIRefreshBegin swaps
 * the line for the circle, starts the circle and shrinks the icon 50 ms later. When loadingCircle
 * calls onFinish through the listener set in initViews, the icon reappears with finishAnimation,
 * whose scale part ends by replaying refreshAnimation after a 1000 ms delay. onUIRefreshComplete
 * stops and hides the circle and the icon and clears the icon's animation.
 */
package com.teldanex.icy.ui.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.teldanex.icy.R;
import com.teldanex.icy.common.LoadingCircleView;
import com.teldanex.icy.common.RefreshLoadingLineView;

import app.util.ScreenUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class ICYPtrHeader extends FrameLayout implements PtrUIHandler, LoadingCircleView.PeriodFinishListener {

    public LinearLayout container;
    public ImageView iconView;
    public AnimationSet refreshAnimation;
    public LoadingCircleView loadingCircle;
    public RefreshLoadingLineView loadingLineView;
    public AnimationSet finishAnimation;
    /**
     * Optional. When set, it receives the indicator's current Y position and its offset on every
     * position change.
     */
    public OnPositionChangeListener positionListener;
    public interface OnPositionChangeListener {
        void onPositionChanged(int position, float yRate);
    }

    public ICYPtrHeader(Context context) {
        super(context);
        initViews();
    }

    public ICYPtrHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ICYPtrHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_icy_ptr_header, this);
        container = (LinearLayout) findViewById(R.id.cot);
        iconView = (ImageView) container.findViewById(R.id.iv_anim_icy);//刷新成功的时候显示的图标
        loadingCircle = (LoadingCircleView) container.findViewById(R.id.loading_circle);
        loadingLineView = (RefreshLoadingLineView) container.findViewById(R.id.refresh_loading_line_view);

        //LoadingCircleView
        loadingCircle.setDrawIntervalTimeTDecrement(15);
        loadingCircle.setCirclerPercentIncremental(15);
        loadingCircle.setPeriodFinishListener(this);

        //icon的成功动画
        finishAnimation = new AnimationSet(true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.2f, 1.0f);
        alphaAnimation.setDuration(200);
        finishAnimation.addAnimation(alphaAnimation);

        ScaleAnimation mScaleAnimation = new ScaleAnimation(1.05f, 1f, 1.05f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnimation.setDuration(200);
        finishAnimation.addAnimation(mScaleAnimation);
        finishAnimation.setFillAfter(true);

        // Shrink animation: alpha goes from 1 to 0.2 and scale from 1 to 0.6 about the centre in
        // 10 ms. fillAfter holds the icon small and faint until another animation replaces it or
        // the animation is cleared.
        refreshAnimation = new AnimationSet(true);
        AlphaAnimation alphaInvisibleAnimation = new AlphaAnimation(1.0f, 0.2f);
        alphaInvisibleAnimation.setDuration(10);

        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.6f, 1.0f, 0.6f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(10);

        refreshAnimation.addAnimation(alphaInvisibleAnimation);
        refreshAnimation.addAnimation(scaleAnimation);
        refreshAnimation.setFillAfter(true);
        // This listener is on the scale part of finishAnimation. When it ends, the icon shrinks
        // again after a 1000 ms offset. The offset stays on the shared refreshAnimation, so
        // onUIRefreshBegin sets it back to 0 before its own start.
        mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                refreshAnimation.setStartOffset(1000);
                iconView.startAnimation(refreshAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        loadingLineView.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // If the circle is already running, the whole start is skipped, so a repeated begin
        // restarts neither the circle nor the icon shrink.
        if (loadingCircle != null && !loadingCircle.isRunning()) {

            loadingLineView.setVisibility(GONE);
            loadingCircle.setVisibility(VISIBLE);
            iconView.setVisibility(VISIBLE);

            loadingCircle.setReset();
            loadingCircle.start();

            // Requests a redraw so the circle is drawn in its reset, started state.
            loadingCircle.invalidate();

            // The shrink is posted to the icon's message queue to run 50 ms after the circle
            // starts.
            iconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshAnimation.setStartOffset(0);
                    iconView.startAnimation(refreshAnimation);
                }
            }, 50);

        }
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        loadingCircle.stop();
        iconView.setVisibility(GONE);
        loadingCircle.setVisibility(GONE);
        // Clearing drops the fillAfter state of whichever animation ran last, so the icon next
        // appears at its normal size and opacity.
        if (iconView.getAnimation() != null) {
            iconView.clearAnimation();
        }
    }

    @Override
    public void onFinish() {
        //刷新成功时小图标显示出来的时候
        iconView.setVisibility(VISIBLE);
        iconView.startAnimation(finishAnimation);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        if (!isUnderTouch) {
            // With no finger down, the dashed line is hidden whatever the refresh state.
            loadingLineView.setVisibility(GONE);
        } else {
            //下拉的时候图标消失,虚线出来
            iconView.setVisibility(GONE);
            // While the circle runs, the line stays hidden so the two indicators never show
            // together.
            if(!loadingCircle.isRunning()){
                loadingLineView.setVisibility(VISIBLE);
            }
        }

        if(positionListener!=null){
            // getCurrentPosY is an int. getOffsetY is the float handed on as yRate.
            positionListener.onPositionChanged(ptrIndicator.getCurrentPosY(), ptrIndicator.getOffsetY());
        }
    }

    /**
     * 设置header下来的高度
     */
    public void setOffSetY(int dY) {
        // The container's current params are copied into new FrameLayout params. The left, right
        // and bottom margins become 0, and only the top margin carries dY after dpToPx converts it
        // from dp to pixels.
        FrameLayout.LayoutParams lp = new LayoutParams(container.getLayoutParams());
        lp.setMargins(0, ScreenUtils.dpToPx(dY), 0, 0);
        container.setLayoutParams(lp);
    }

    public void setUiPositionChangeListener(OnPositionChangeListener positionListener){
        this.positionListener = positionListener;
    }
}
