/*
 * Pull-to-refresh header that spins a loader image while a refresh runs. Each constructor inflates
 * the layout and builds one rotation animator. onUIRefreshBegin from the pull-to-refresh frame
 * starts the spin, and onFinish, the loading circle's period-finish callback, cancels it, so the
 * spin keeps going until that callback arrives. The other frame callbacks are left empty.
 */
package com.teldanex.icy.ui.page.tab.me;

import android.content.Context;
import android.graphics.drawable.RotateDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.teldanex.icy.R;
import com.teldanex.icy.common.LoadingCircleView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class VipPtrHeader extends FrameLayout implements PtrUIHandler, LoadingCircleView.PeriodFinishListener{
    /**
     * Built by initViews in every constructor, so it is non-null once construction finishes.
     */
    public ObjectAnimator rotateAnimator;

    public VipPtrHeader(@androidx.annotation.NonNull Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_home_vip_ptr_header, this);
        ImageView loading = (ImageView)findViewById(R.id.iv_loader);
        RotateDrawable drawable = (RotateDrawable)loading.getDrawable();
        // Resets the level so the spin begins from the drawable's start angle.
        drawable.setLevel(0);

        // A RotateDrawable maps levels 0 to 10000 onto its angle range, so animating the level
        // across that range turns the image once per 2000 ms cycle. The linear interpolator keeps
        // the speed even, and the infinite repeat loops the turn.
        rotateAnimator = ObjectAnimator.ofInt(drawable,"level",0, 10000);
        rotateAnimator.setDuration(2000);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
    }

    @Override
    public void onFinish() {
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
    }

    public VipPtrHeader(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VipPtrHeader(@androidx.annotation.NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {

    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        rotateAnimator.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {

    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {

    }

}
