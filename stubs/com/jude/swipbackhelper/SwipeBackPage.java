// Stand-in for SwipeBackPage (com.jude:swipebackhelper): the swipe-back settings of one activity.
package com.jude.swipbackhelper;

import android.app.Activity;

public class SwipeBackPage {
    final Activity activity;
    boolean swipeBackEnable = true;
    boolean disallowIntercept;
    boolean swipeRelateEnable;
    int swipeRelateOffset;
    float swipeSensitivity;
    float swipeEdgePercent;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
    }

    /**
     * These setters only store their values; the library's page passes each one to its swipe-back
     * layout, which changes the gesture.
     */
    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
        return this;
    }

    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallowIntercept) {
        this.disallowIntercept = disallowIntercept;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        swipeRelateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        swipeRelateOffset = offset;
        return this;
    }

    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        swipeSensitivity = sensitivity;
        return this;
    }

    public SwipeBackPage setSwipeEdgePercent(float percent) {
        swipeEdgePercent = percent;
        return this;
    }
}
