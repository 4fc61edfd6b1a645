/*
 * RelativeLayout that animates its own vertical scroll offset with an OverScroller and can measure
 * itself with no height bound. smoothScrollBy or smoothScrollTo starts a 300 ms scroll and
 * invalidates. On each frame, computeScroll advances the scroller, applies the position and asks
 * for another frame until the scroll ends.
 */
package com.teldanex.icy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

public class ImageChooserRelativeLayout extends RelativeLayout {
    public boolean unspecifiedHeight;
    public OverScroller scroller;

    public ImageChooserRelativeLayout(Context context) {
        this(context, null);
    }

    public ImageChooserRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageChooserRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
    }

    /**
     * computeScrollOffset returns false once the scroll has ended. The call also advances the
     * scroller to the current time.
     */
    public boolean isScrollFinished() {
        return scroller != null && !scroller.computeScrollOffset();
    }

    public boolean getUnspecifiedHeight() {
        return unspecifiedHeight;
    }

    @Override
    public void computeScroll() {
        if (scroller != null && scroller.computeScrollOffset()) {
            // The x position stays 0 throughout, so a running scroll also resets any horizontal
            // offset.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }

        super.computeScroll();
    }

    public void smoothScrollBy(int dy) {
        scroller.startScroll(0, getScrollY(), 0, dy, 300);
        invalidate();
    }

    public void smoothScrollTo(int y) {
        // Turns an absolute target into a delta: from scrollY 100, smoothScrollTo(40) scrolls by
        // -60.
        smoothScrollBy(y - getScrollY());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When the flag is set, children are measured with an UNSPECIFIED height of 0, so the
        // layout can grow past the parent's bound. The width spec always passes through.
        super.onMeasure(widthMeasureSpec, unspecifiedHeight ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : heightMeasureSpec);
    }

    public void setUnspecifiedHeight(boolean unspecifiedHeight) {
        // No relayout is requested, so the change takes effect at the next measure pass.
        this.unspecifiedHeight = unspecifiedHeight;
    }
}
