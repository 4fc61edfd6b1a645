/*
 * A RecyclerView inside nested containers that decides, for each gesture, which ancestors may take
 * its touches. On a press it records the touch point and blocks interception by the ancestor five
 * levels up. On each move it compares horizontal and vertical travel from that point, then blocks
 * or re-allows interception by the ancestors two, three and five levels up. It never intercepts on
 * its own account; the return value is always the parent class's.
 */
package com.teldanex.icy.base.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CommunityTopicRecyclerView extends RecyclerView {

    public float downX;
    public float downY;

    public CommunityTopicRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        configuration.getScaledTouchSlop();
    }

    public CommunityTopicRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        configuration.getScaledTouchSlop();
    }

    public CommunityTopicRecyclerView(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each chained getParent() must be non-null, so the view must sit at least five
                // parents deep or this call throws.
                getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                downX = e.getX();
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Ties go to the else branch. With dx 30 and dy 10 the ancestors stay blocked,
                // while with dx 10 and dy 10 they may take over the drag.
                if (Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)) {
                    getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                    getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
                    getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
    }

}
