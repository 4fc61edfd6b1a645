/*
 * RecyclerView that claims horizontal drags from its parent and reports them over EventBus. Each
 * gesture records its raw down point. On the first move that is clearly more horizontal than
 * vertical, the view stops the parent from intercepting and posts PTR_FRAME_LAYOUT with "0".
 * Lifting or cancelling posts "1". The superclass still receives every event for its own
 * scrolling.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.event.EventID;

import app.event.PlainTextEvent;

import org.greenrobot.eventbus.EventBus;

/*
* 解决横向滑动与父布局下拉刷新的冲突问题
* */
public class HorizontalRecyclerView extends RecyclerView {
    /**
     * Screen coordinates of the last ACTION_DOWN, used as the origin for each move's deltas.
     */
    public float downX;
    public float downY;
    /**
     * Set once the gesture has been claimed, so "0" is posted at most once per gesture. It is
     * cleared on up or cancel.
     */
    public boolean intercepting;

    public HorizontalRecyclerView(Context context) {
        this(context, null);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = e.getRawX();
                downY = e.getRawY();
                // Each new gesture starts with the parent free to intercept again.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = e.getRawX() - downX;
                float dy = e.getRawY() - downY;
                // The horizontal distance must beat the vertical by more than 2 px. dx 10 and dy 6
                // give 4 and claim the gesture; dx 5 and dy 4 give 1 and do not.
                if (!intercepting && Math.abs(dx) - Math.abs(dy) > 2.0f) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    intercepting = true;
                    EventBus.getDefault().post(new PlainTextEvent(EventID.PTR_FRAME_LAYOUT, "0"));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // "1" is posted on every ACTION_UP or ACTION_CANCEL, including gestures that never
                // posted "0".
                intercepting = false;
                EventBus.getDefault().post(new PlainTextEvent(EventID.PTR_FRAME_LAYOUT, "1"));
                break;
        }
        return super.dispatchTouchEvent(e);
    }
}
