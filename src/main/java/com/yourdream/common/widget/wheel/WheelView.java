/*
 * A vertical picker that draws its adapter's texts in rows, with the current item centred. A drag
 * feeds `scrollBy`, which adds to `scrollOffset` and moves `currentItem` by one for each whole row
 * passed; `setCurrentItem` then calls the listeners. On release a `Scroller` fling starts at 0,
 * and `computeScroll` passes its per-frame deltas to the same `scrollBy`. Once the fling ends and
 * the finger is up, the wheel snaps to the nearest row and resets `scrollOffset` to 0. The row
 * height is worked out again on each call, from the adapter's current text size and spacing.
 */
package com.yourdream.common.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import com.yourdream.common.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker: shows visibleItems rows of its adapter's texts with the current item
 * in the middle; dragging or flinging scrolls it and it settles on the nearest item.
 */
public class WheelView extends View {
    /**
     * Used both to measure and to draw. Centre alignment makes the x given to drawText the middle
     * of the row, and `itemHeight()` resets its text size from the adapter on each call.
     */
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Runs only the fling after release. Its positions count from 0 and are used as deltas through
     * `lastScrollerY`.
     */
    private final Scroller scroller;
    /**
     * Called by `setCurrentItem` on each change of the current item, including each row stepped
     * while scrolling.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private AbstractWheelTextAdapter<?> viewAdapter;
    /**
     * The measured height is `visibleItems` rows.
     */
    private int visibleItems = 5;
    private int currentItem;
    /** scroll offset in px from the current item, positive when items move up */
    private int scrollOffset;
    /**
     * The finger y already turned into scroll. Only whole pixels are taken from it, so the
     * fraction carries into the next move.
     */
    private float lastY;
    /**
     * The last fling y passed to `scrollBy`. It is reset to 0 before each fling because each fling
     * starts at 0.
     */
    private int lastScrollerY;
    /**
     * True from ACTION_DOWN until `computeScroll` snaps. While true, the centre row uses the
     * adapter's "current while moving" colour.
     */
    private boolean moving;
    /**
     * Obtained on a gesture's first event, then recycled and set to null on up or cancel.
     * `computeScroll` reads null as "finger lifted".
     */
    private VelocityTracker velocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        // A count below 1 becomes 1.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public AbstractWheelTextAdapter<?> getViewAdapter() {
        return viewAdapter;
    }

    public void setViewAdapter(AbstractWheelTextAdapter<?> adapter) {
        viewAdapter = adapter;
        int count = itemsCount();
        // Pulls `currentItem` into the new adapter's range without calling the listeners; an empty
        // or null adapter gives 0.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * A cycled adapter wraps the index and any other clamps it. With 12 items, -1 wraps to ((-1 %
     * 12) + 12) % 12 = 11, or clamps to 0; 15 clamps to 11. `scrollOffset` is left as it is.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        // The adapter is non-null here, since `itemsCount()` returns 0 for a null adapter.
        if (viewAdapter.isCycled()) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(index, count - 1));
        }
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        invalidate();
        // Iterates a copy, so a listener can add a listener without breaking the loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /** The listener hears every change of the current item, while scrolling too. */
    public void addScrollingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemsCount() {
        // A null adapter counts as 0 items, which lets callers test the count alone.
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void applyStyle() {
        if (viewAdapter != null) {
            // The adapter's size is in sp and is turned into px with the screen's density.
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    viewAdapter.getTextSize(), getResources().getDisplayMetrics()));
        }
    }

    private int itemHeight() {
        applyStyle();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        int space = viewAdapter == null ? 0 : viewAdapter.getTextSpace();
        // The text's height plus `textSpace` above and below. The floor of 1 keeps the divisions
        // in `scrollBy` safe. For example, ascent -30, descent 8 and space 10 give 38 + 20 = 58.
        return Math.max(1, fm.descent - fm.ascent + 2 * space);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int itemHeight = itemHeight();
        int textWidth = 0;
        // `itemHeight()` above has already set the adapter's text size, which `measureText`
        // depends on.
        for (int i = 0; i < itemsCount(); i++) {
            textWidth = Math.max(textWidth, (int) paint.measureText(String.valueOf(viewAdapter.getItemText(i))));
        }
        int side = viewAdapter == null ? 0 : viewAdapter.getItemEqualSpace();
        int width = textWidth + 2 * side + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
        // `resolveSize` fits the wanted size to the parent's measure spec.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int itemHeight = itemHeight();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Subtracting the offset moves the rows up as `scrollOffset` grows.
        float centerY = getHeight() / 2f - scrollOffset;
        // Centres the text on the row's y. With ascent -30 and descent 8 this is 11, so the glyphs
        // span from y-19 to y+19.
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int available = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * viewAdapter.getItemEqualSpace();
        // One extra row on each side fills the edges while a scroll is part-way through. With 5
        // visible rows this gives 3, so i runs from -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (viewAdapter.isCycled()) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            if (i == 0) {
                paint.setColor(moving ? viewAdapter.getItemTextColorCurrent() : viewAdapter.getCurrentItemColor());
            } else {
                paint.setColor(viewAdapter.getItemTextColor());
            }
            CharSequence text = viewAdapter.getItemText(index);
            if (text == null) {
                continue;
            }
            // Cuts with an ellipsis only when a maximum is set and there is room, using the
            // smaller of the two widths.
            if (viewAdapter.getItemTextMaxWidth() > 0 && available > 0) {
                text = TextUtils.ellipsize(text, paint, Math.min(available, viewAdapter.getItemTextMaxWidth()),
                        TextUtils.TruncateAt.END);
            }
            canvas.drawText(text, 0, text.length(), centerX, centerY + i * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the events to others while the view is disabled or empty.
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling at once; the rest of its motion is dropped.
                scroller.forceFinished(true);
                lastY = event.getY();
                moving = true;
                if (getParent() != null) {
                    // Keeps parent scrolling views from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up. For example, with `lastY` 100 and the finger
                // at 96.6, dy is 3 and `lastY` becomes 97, keeping the 0.4 for the next move.
                int dy = (int) (lastY - event.getY());
                scrollBy(dy);
                lastY -= dy;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Speed is in px per second. It is negated because an upward finger has a negative
                // y velocity but must make the offset grow.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                lastScrollerY = 0;
                // The wide bounds keep the `Scroller` from ending the fling; the first and last
                // items are handled by `scrollBy` stopping it.
                scroller.fling(0, 0, 0, -velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                // Asks for a frame so that `computeScroll` runs.
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    /** Moves the wheel by dy px, stepping the current item for every whole item passed. */
    private void scrollBy(int dy) {
        int itemHeight = itemHeight();
        int count = itemsCount();
        scrollOffset += dy;
        // Integer division rounds toward zero. With height 58, an offset of 130 gives 2 steps and
        // leaves 14; -70 gives -1 step and leaves -12.
        int steps = scrollOffset / itemHeight;
        int target = currentItem + steps;
        if (!viewAdapter.isCycled()) {
            // Past the first item the wheel steps to 0, and the overscroll is held to half a row
            // with the fling stopped. For example, item 1 with offset -150 and height 58 gives
            // steps -1 and offset max(-92, -29) = -29.
            if (target < 0) {
                steps = -currentItem;
                scrollOffset = Math.max(scrollOffset - steps * itemHeight, -itemHeight / 2);
                scroller.forceFinished(true);
            } else if (target >= count) {
                // The same stop at the last item, holding the overscroll to at most half a row
                // below it.
                steps = count - 1 - currentItem;
                scrollOffset = Math.min(scrollOffset - steps * itemHeight, itemHeight / 2);
                scroller.forceFinished(true);
            } else {
                scrollOffset -= steps * itemHeight;
            }
        } else {
            scrollOffset -= steps * itemHeight;
        }
        if (steps != 0) {
            // Listeners hear each change while scrolling, not only at the end.
            setCurrentItem(currentItem + steps);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // True while the fling runs; each frame passes the y gained since the last frame.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastScrollerY);
            lastScrollerY = y;
            postInvalidateOnAnimation();
        } else if (moving && velocityTracker == null) {
            // settle on the nearest item
            int itemHeight = itemHeight();
            // More than half a row moves one item in the offset's direction. With height 58, an
            // offset of 30 moves and 29 stays. At the ends, `setCurrentItem`'s clamp keeps the
            // item where it is.
            if (Math.abs(scrollOffset) > itemHeight / 2) {
                setCurrentItem(currentItem + (scrollOffset > 0 ? 1 : -1));
            }
            scrollOffset = 0;
            moving = false;
            invalidate();
        }
    }
}
