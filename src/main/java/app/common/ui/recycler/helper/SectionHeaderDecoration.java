/*
 * Item decoration that draws section headers over a list. setItemOffsets reserves headerHeight
 * above the first item of each group and itemOffset above the rest. onDrawOver draws a header into
 * those gaps, plus one pinned at the top for the group of the first visible child. Group
 * boundaries and header views come from the HeaderCallback, which is also told before each header
 * is drawn if it implements HeaderDrawListener. With no callback, neither offsets nor headers are
 * produced.
 */
package app.common.ui.recycler.helper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.grid.GroupPositionChecker;

public class SectionHeaderDecoration extends RecyclerView.ItemDecoration {

    public HeaderCallback callback;
    public final int itemOffset;
    public final int headerHeight;

    public SectionHeaderDecoration(HeaderCallback callback, int itemOffset, int headerHeight) {
        this.callback = callback;
        this.itemOffset = itemOffset;
        this.headerHeight = headerHeight;
    }


    public final int getItemOffset() {
        return itemOffset;
    }

    public final int getHeaderHeight() {
        return headerHeight;
    }

    public final HeaderCallback getCallback() {
        return callback;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        setItemOffsets(outRect, view, parent, state);
    }


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        int count = parent.getChildCount();
        for (int index = 0; index < count; index++) {
            View view = parent.getChildAt(index);
            int position = parent.getChildAdapterPosition(view);

            // A null callback ends the whole pass, so no header is drawn.
            if (callback == null) return;

            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            int top;
            int bottom;

            // The first attached child gets a header whether or not it starts its group, which
            // keeps the current section's header on screen.
            if (index == 0) {
                int pinnedHeaderBottom = parent.getPaddingTop();

                if (callback.isLastViewInGroup(position)) {
                    // When that child ends its group, the header is pushed up along with it:
                    // padding 0, headerHeight 40 and a child bottom of 30 give a top of -10.
                    pinnedHeaderBottom =
                            Math.min(pinnedHeaderBottom, view.getBottom() - headerHeight);
                }

                // pin the header at the top, pushed up by the last view of its group
                top = pinnedHeaderBottom;
                bottom = pinnedHeaderBottom + headerHeight;

            } else {
                if (callback.isFirstViewInGroup(position)) {
                    // place the header right above the first view of the group
                    top = view.getTop() - headerHeight;
                    bottom = view.getTop();
                } else {
                    // Other children that do not start a group get no header.
                    continue;
                }
            }
            drawHeader(view, parent, c, index, position, left, top, right, bottom);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public void setItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (callback != null) {
            if (callback.isFirstViewInGroup(position)) {
                outRect.top = headerHeight;
            } else {
                outRect.top = itemOffset;
            }
        }

    }

    public final void drawHeader(View cell, RecyclerView parent, Canvas canvas, int index,
                                 int position, int left, int top, int right, int bottom) {

        // The header view is fetched from the callback on each draw and must carry LayoutParams,
        // since their width and height are read for measuring.
        View header = callback.getHeaderView(position, callback);

        if (header != null) {

            int widthSpec =
                    View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec
                    .makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            // Width is measured exactly to the parent width minus horizontal padding, and height
            // is unconstrained. The layout call below then forces the header into the given
            // top-to-bottom box.
            header.measure(
                    ViewGroup
                            .getChildMeasureSpec(widthSpec, parent.getPaddingLeft() +
                                    parent.getPaddingRight(), header.getLayoutParams().width),
                    ViewGroup
                            .getChildMeasureSpec(heightSpec, parent.getPaddingTop() +
                                            parent.getPaddingBottom(),
                                    header.getLayoutParams().height));
            header.layout(left, top, right, bottom);

            // Saving and restoring the canvas keeps any clip or transform made by the listener or
            // the decoration hook from reaching later headers.
            canvas.save();

            HeaderDrawListener drawListener
                    = callback instanceof HeaderDrawListener
                    ? (HeaderDrawListener) callback : null;

            if (drawListener != null) {
                drawListener.onDrawHeader(index, position, cell, parent, canvas,
                        header, left, top, right, bottom);
            }

            // This runs after the draw listener and before header.draw, so whatever it draws sits
            // beneath the header.
            onDrawHeaderDecoration(canvas, left, top);

            header.draw(canvas);

            canvas.restore();
        }
    }

    // Called with the header's top-left corner before the header is drawn; subclasses override it.
    @SuppressWarnings("WeakerAccess")
    public void onDrawHeaderDecoration(Canvas c, int left, int top) {
        throw null;
    }

    /**
     * Supplies isFirstViewInGroup and isLastViewInGroup, which decide offsets and header
     * placement, and the header view for a position.
     */
    public interface HeaderCallback extends GroupPositionChecker {

        View getHeaderView(int position, SectionHeaderDecoration.HeaderCallback callback);

    }

    public interface HeaderDrawListener {

        void onDrawHeader(int index, int position, View cell, RecyclerView parent,
                          Canvas canvas, View header, int left, int top, int right, int bottom);
    }

}
