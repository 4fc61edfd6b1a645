/*
 * Item decoration for a vertical two-column list that follows headerCount header rows.
 * getItemOffsets opens a gap between the columns, and onDraw fills that gap with the paint colour.
 * Both decide the column by whether the position past the headers is even (left) or odd (right).
 * Headers and the final adapter item get no gap or fill, and neither method does anything unless
 * orientation is RecyclerView.VERTICAL.
 */
package app.common.ui.recycler.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing and draws dividers between the two columns of a vertical list.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
    public int orientation;
    public int headerCount;
    public Paint paint;
    public boolean includeEdges;


    public DividerDecoration(int spacing, int orientation, int color, int headerCount) {
        this(spacing, orientation, color, headerCount, false);
    }

    public DividerDecoration(int spacing, int orientation, int color, int headerCount,
                             boolean includeEdges) {
        this.spacing = spacing;
        this.orientation = orientation;
        this.headerCount = headerCount;
        this.includeEdges = includeEdges;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {

        // The last adapter item keeps zero offsets; this check runs before the orientation test
        // and needs a non-null adapter.
        if (parent.getChildLayoutPosition(view) == parent.getAdapter().getItemCount() - 1) return;


        if (orientation == RecyclerView.VERTICAL) { // LINEAR - VERTICAL

            if (parent.getChildLayoutPosition(view) < headerCount) { // header
                return;
            }

            // An odd index past the headers is the right column. For example, headerCount 1 and
            // position 4 give index 3, so the item's left edge gets half the spacing, plus a full
            // outer right gap when includeEdges is set.
            if ((parent.getChildLayoutPosition(view) - headerCount) % 2 == 1) {

                outRect.left = spacing / 2;
                if (includeEdges)
                    outRect.right = spacing;

            } else if ((parent.getChildLayoutPosition(view) - headerCount) % 2 == 0
                    && outRect.right != spacing) {

                // An even index is the left column and gets the other half of the gap on its
                // right, so the two halves add up to the full spacing.
                outRect.right = spacing / 2;
                if (includeEdges)
                    outRect.left = spacing;

            }
        }

    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        if (orientation == RecyclerView.VERTICAL) // LINEAR - VERTICAL
            drawVertical(c, parent);
    }

    public final void drawVertical(Canvas c, RecyclerView parent) {

        int left = 0, width = 0;

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {

            final View child = parent.getChildAt(i);

            int position = parent.getChildLayoutPosition(child) - headerCount;
            if (position < 0 || position == parent.getAdapter().getItemCount() - 1 - headerCount) {
                continue;
            }

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)
                    child.getLayoutParams();
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;

            // An even index fills outward from the child's right edge. width holds the rectangle's
            // right x, not a width, so spacing 16 and a right edge at 500 fill 500 to 516.
            if (position % 2 == 0) {

                left = child.getRight() + params.rightMargin;
                width = left + spacing;

            } else if (position % 2 == 1) {

                // An odd index fills the spacing-wide strip that ends at the child's left edge,
                // margin included.
                left = child.getLeft() + params.leftMargin - spacing;
                width = left + spacing;
            }

            c.drawRect(left, top, width, bottom, paint);

        }


    }
}
