/*
 * Fixed-size square that shows three dots fading in turn in a loop. initView inflates and sizes
 * the content. initViews finds the dots, loads a shared alpha animation with a sine ease-out and
 * creates the handler. startAnimationLoop then posts message 0, and the handler keeps the cycle
 * going by calling startDotAnimation and queuing the next index.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.teldanex.icy.R;

import app.util.ScreenUtils;

import java.lang.ref.WeakReference;

public class MarkView extends FrameLayout {

    public Context context;
    public LayoutInflater inflater;

    public ImageView firstDot;
    public ImageView secondDot;
    public ImageView thirdDot;

    public Animation dotAnimation;

    /**
     * Created in initViews on the main looper; it is null only until initViews has run.
     */
    public Handler handler;

    public void startAnimationLoop() {
        // Each call posts another 0 and no pending message is removed. So a second call starts a
        // second chain running alongside the first.
        if (null != handler) {
            handler.sendEmptyMessage(0);
        }
    }

    public MarkView(Context context) {
        super(context);
        initView(context);
    }

    public MarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MarkView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the root's layout_ attributes, which is why the width
        // and height are set explicitly below.
        View view = inflater.inflate(R.layout.view_mark_view, null);
        if (view != null) {
            // init layout params
            LayoutParams layoutParams = new LayoutParams(ScreenUtils.dpToPx(45.0F), ScreenUtils.dpToPx(45.0F));
            view.setLayoutParams(layoutParams);
            this.addView(view);
        }
        initViews();
    }

    public final void initViews() {
        firstDot = (ImageView) findViewById(R.id.dot1);
        secondDot = (ImageView) findViewById(R.id.dot2);
        thirdDot = (ImageView) findViewById(R.id.dot3);
        dotAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_dots_alpha);
        // Set on the one shared animation instance, so all three dots follow the same curve.
        dotAnimation.setInterpolator(new SinInterpolator());
        handler = new MarkViewHandler(Looper.getMainLooper(), this);
    }

    /**
     * Ease-out curve sin(πt/2): 0 maps to 0, 0.5 to about 0.707 and 1 to 1, so the animation
     * changes fastest at the start.
     */
    public class SinInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            return (float) Math.sin((Math.PI / 2) * input);
        }
    }

    /**
     * Indices other than 0, 1 and 2 are ignored.
     */
    public void startDotAnimation(int index) {
        switch (index) {
            case 0:
                firstDot.startAnimation(dotAnimation);
                break;
            case 1:
                secondDot.startAnimation(dotAnimation);
                break;
            case 2:
                thirdDot.startAnimation(dotAnimation);
                break;
            default:
                break;
        }
    }

    /**
     * Runs indices 0, 1 and 2 with gaps of 666, 666 and 1333 ms, one full cycle every 2665 ms. The
     * cycle does not stop on its own while the view is reachable.
     */
    public static class MarkViewHandler extends Handler {

        /**
         * Weak, so pending messages do not hold the view. After the view is collected, a message
         * returns without requeueing and the cycle ends.
         */
        public final WeakReference<MarkView> viewRef;

        public MarkViewHandler(Looper looper, MarkView view) {
            super(looper);
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MarkView view = viewRef.get();
            if (view == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    view.startDotAnimation(0);
                    sendEmptyMessageDelayed(1, 666);
                    break;
                case 1:
                    view.startDotAnimation(1);
                    sendEmptyMessageDelayed(2, 666);
                    break;
                case 2:
                    view.startDotAnimation(2);
                    sendEmptyMessageDelayed(0, 1333);
                    break;
                default:
                    break;
            }
        }
    }
}
