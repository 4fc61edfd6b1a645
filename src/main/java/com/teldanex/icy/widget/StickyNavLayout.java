package com.teldanex.icy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical layout of a top view, a navigation bar (tabs) and an inner scrolling view (a pager of
 * lists). Scrolling up first pushes the top view away until the navigation bar sticks at the top;
 * only then does the inner list scroll. Scrolling down brings the top view back once the inner list
 * is at its start.
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    /** Told of every scroll change: the horizontal and the new vertical scroll position. */
    public interface OnScrollListener {
        void onScroll(int scrollX, int scrollY);
    }

    /** Told of every scroll change, like OnScrollListener. */
    public interface ScrollListener {
        void onScrolled(int scrollX, int scrollY);
    }

    /** Told when the top view becomes fully hidden (the navigation bar sticks) or shows again. */
    public interface TopHideListener {
        void onTopHide(boolean hide);
    }

    private final List<OnScrollListener> onScrollListeners = new ArrayList<>();
    private ScrollListener scrollListener;
    private TopHideListener topHideListener;
    private int innerScrollViewId = View.NO_ID;
    private boolean topHidden;
    /**
     * Taken off the scroll distance before the bar sticks: that much of the top view stays
     * visible (a negative value scrolls further).
     */
    private int topScrollOffset;
    /** When set, the inner view keeps its own height instead of filling the space below the bar. */
    private boolean unspecifiedHeight;
    /** While set, the layout takes no part in nested scrolling, so the top view stays put. */
    private boolean stopScroll;

    public StickyNavLayout(Context context) {
        this(context, null);
    }

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Id of the inner view (the pager) that fills the height below the navigation bar. */
    public void setInnerScrollViewId(int innerScrollViewId) {
        this.innerScrollViewId = innerScrollViewId;
        requestLayout();
    }

    public void setTopScrollOffset(int topScrollOffset) {
        this.topScrollOffset = topScrollOffset;
        requestLayout();
    }

    public void setUnspecifiedHeight(boolean unspecifiedHeight) {
        this.unspecifiedHeight = unspecifiedHeight;
        requestLayout();
    }

    public void setStopScroll(boolean stopScroll) {
        this.stopScroll = stopScroll;
    }

    public void setScrollListener(OnScrollListener listener) {
        onScrollListeners.clear();
        onScrollListeners.add(listener);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        setScrollListener(listener);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        onScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        onScrollListeners.remove(listener);
    }

    public void setTopHideListener(TopHideListener topHideListener) {
        this.topHideListener = topHideListener;
    }

    private View getTopView() {
        return getChildAt(0);
    }

    private View getNavView() {
        return getChildAt(1);
    }

    /** The height the layout scrolls before the navigation bar sticks. */
    public int getTopViewHeight() {
        View top = getTopView();
        return top == null ? 0 : Math.max(0, top.getMeasuredHeight() - topScrollOffset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View inner = innerScrollViewId == View.NO_ID ? null : findViewById(innerScrollViewId);
        View nav = getNavView();
        if (inner != null && !unspecifiedHeight) {
            // The inner view fills what stays visible under the stuck navigation bar.
            int height = getMeasuredHeight() - (nav == null ? 0 : nav.getMeasuredHeight()) - topScrollOffset;
            inner.getLayoutParams().height = height;
            measureChild(inner, widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            int total = getTopViewHeight() + topScrollOffset + (nav == null ? 0 : nav.getMeasuredHeight()) + height;
            setMeasuredDimension(getMeasuredWidth(), Math.max(getMeasuredHeight(), total));
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        y = Math.max(0, Math.min(y, getTopViewHeight()));
        if (y != getScrollY()) {
            super.scrollTo(x, y);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollListener listener : new ArrayList<>(onScrollListeners)) {
            listener.onScroll(l, t);
        }
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t);
        }
        boolean hidden = t >= getTopViewHeight() && getTopViewHeight() > 0;
        if (hidden != topHidden) {
            topHidden = hidden;
            if (topHideListener != null) {
                topHideListener.onTopHide(hidden);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return !stopScroll && (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
    }

    @Override
    public void onStopNestedScroll(View target) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        boolean hideTop = dy > 0 && getScrollY() < getTopViewHeight();
        boolean showTop = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hideTop || showTop) {
            int before = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - before;
        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // The top view is pushed away or brought back in one go instead of the list flinging.
        if (velocityY > 0 && getScrollY() < getTopViewHeight()) {
            scrollTo(0, getTopViewHeight());
            return true;
        }
        if (velocityY < 0 && getScrollY() > 0 && !target.canScrollVertically(-1)) {
            scrollTo(0, 0);
            return true;
        }
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
