/*
 * A RecyclerView that scales vertical fling speed by a settable factor and passes every dispatched
 * touch event to one optional listener before normal handling. hasTouch turns true on the first
 * event and stays true until a caller resets it with setHasTouch.
 */
package com.teldanex.icy.base.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ICYRecyclerView extends RecyclerView {

    /**
     * 1.0 leaves fling speed unchanged; values below 1 slow it and values above 1 speed it up.
     */
    public float factor = 1.0f;

    public OnDispatchTouchListener dispatchListener;

    public boolean hasTouch;

    public ICYRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ICYRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ICYRecyclerView(Context context) {
        super(context);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // Runs after every layout manager change and turns off focusable-in-touch-mode each time.
        setFocusableInTouchMode(false);
    }

    /**
     * 按factor缩放Y方向上的投掷速率。
     *
     * @param velocityX X方向上的投掷速率
     * @param velocityY Y方向上的投掷速率
     * @return 事件是否被消费
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The compound assignment casts back to int and truncates: 333 with factor 0.5 becomes
        // 166, and horizontal speed is untouched.
        velocityY *= factor;
        return super.fling(velocityX, velocityY);
    }

    public void setFactor(float factor) {
        this.factor = factor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hasTouch = true;
        if (dispatchListener != null) {
            dispatchListener.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public boolean getHasTouch() {
        return hasTouch;
    }

    public void setHasTouch(boolean touch) {
        hasTouch = touch;
    }

    public interface OnDispatchTouchListener {
        void onDispatchTouchEvent(MotionEvent ev);
    }

    public void setDispatchTouchEvent(OnDispatchTouchListener l) {
        dispatchListener = l;
    }
}
