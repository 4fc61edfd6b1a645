/*
 * Passes every scroll change to an optional listener, then also reports when the scroll position
 * is at the top or the content's bottom edge is in view. Nothing is reported while no listener is
 * set.
 */
package com.teldanex.icy.ui.custom.doublescroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/** ScrollView that reports every scroll, and reaching its top or its bottom, to a listener. */
public class VerticalScrollView extends ScrollView {

    public interface ScrollViewListener {
        void onScroll(int x, int y, int lastX, int lastY);

        void onScrollTop(int x, int y, int lastX, int lastY);

        void onScrollBottom(int x, int y, int lastX, int lastY);
    }

    private ScrollViewListener scrollViewListener;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int lastX, int lastY) {
        super.onScrollChanged(x, y, lastX, lastY);
        if (scrollViewListener == null) {
            return;
        }
        scrollViewListener.onScroll(x, y, lastX, lastY);
        // Top is y at or below 0, so an overscroll past the top also counts.
        if (y <= 0) {
            scrollViewListener.onScrollTop(x, y, lastX, lastY);
        }
        View content = getChildAt(0);
        // Example: content 1000 high, view 400 high, y 600, so 600 + 400 reaches 1000 and the
        // bottom fires. Content no taller than the view fires top and bottom on the same call.
        if (content != null && y + getHeight() >= content.getHeight()) {
            scrollViewListener.onScrollBottom(x, y, lastX, lastY);
        }
    }
}
