/*
 * Draws a section header over the top of a RecyclerView, using the header the adapter returns for
 * the first visible child. After each frame it measures and lays out that header at the list's
 * width. It then finds the child under the header's bottom edge. If that child is itself a header,
 * the current header is drawn shifted up so its bottom meets that child's top, which pushes it off
 * as the next header arrives; otherwise it is drawn at the top. The header view is measured and
 * laid out again on every draw.
 */
package app.vip.list;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public StickyHeaderAdapter adapter;

    public StickyHeaderDecoration(@NonNull StickyHeaderAdapter adapter, RecyclerView recyclerView) {
        this.adapter = adapter;


    }

    /**
     * Maps the item to its header position, then asks the adapter for that view, which may be
     * null; onDrawOver checks for this.
     */
    public final View getHeaderView(int itemPosition,RecyclerView parent){
        int headerPosition = adapter.getHeaderPosition(itemPosition);
        View headerView = adapter.getHeaderView(parent, headerPosition);
        return headerView;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // A list with no attached children draws nothing.
        View topChild = parent.getChildAt(0);
        if (topChild == null) {
            return;
        }

        final int topChildPosition = parent.getChildAdapterPosition(topChild);
        // A child without a bound adapter position, for example one being removed, skips this
        // frame.
        if (topChildPosition == RecyclerView.NO_POSITION) {
            return;
        }

        View currentHeader = getHeaderView(topChildPosition, parent);
        if (currentHeader == null) {
            return;
        }

        // Layout must happen before getBottom is read, or a freshly created header reports a
        // bottom of 0.
        measureAndLayout(parent, currentHeader);

        // Because the header is laid out at top 0, its bottom equals its measured height.
        View childInContact = findHeaderAt(parent, currentHeader.getBottom());
        if (childInContact == null) {
            return;
        }

        // 下一个头部贴近时，把当前头部向上推
        boolean isHeader = adapter.isHeader(parent.getChildAdapterPosition(childInContact));
        if (isHeader) {
            drawPinnedHeader(c, currentHeader, childInContact);
            return;
        }

        drawHeader(c, currentHeader);

    }
    public final void drawHeader(Canvas c, View header) {
        c.save();
        c.translate(0, 0);
        header.draw(c);
        c.restore();
    }

    public final void drawPinnedHeader(Canvas c, View header, View childChildInContact) {
        c.save();
        // If the next header's top is at 30 and this header is 50 tall, drawing starts at -20, so
        // 20 pixels are hidden above the list.
        c.translate(0, (childChildInContact.getTop() - header.getHeight()));
        header.draw(c);
        c.restore();
    }

    /**
     * Returns the first child whose vertical span covers y, top inclusive and bottom exclusive,
     * whether or not it is a header. A child spanning 40 to 90 matches y=40 but not y=90. Returns
     * null when y falls in a gap or below all children.
     */
    public final View findHeaderAt(RecyclerView parent, int y) {

        View result = null;

        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > y && child.getTop() <= y) {
                result = child;
                break;
            }
        }

        return result;
    }

    public final void measureAndLayout(ViewGroup parent, View header) {
        // Width is fixed to the parent's width, and height is unspecified so the header takes its
        // natural height.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);

        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        // Parent padding is subtracted; the header needs layout params, or reading width here
        // throws a NullPointerException.
        final int childWidthSpec = ViewGroup.getChildMeasureSpec(
                widthMeasureSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                header.getLayoutParams().width);

        final int childHeightSpec = ViewGroup.getChildMeasureSpec(
                heightMeasureSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                header.getLayoutParams().height);

        header.measure(childWidthSpec, childHeightSpec);
        // The header is laid out at the origin; its on-screen position comes only from the canvas
        // translation.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }


    public interface StickyHeaderAdapter {

        /**
         * Maps any adapter position to the position of the header of its section.
         */
        int getHeaderPosition(int adapterPosition);

        View getHeaderView(RecyclerView parent, int headerPosition);

        /**
         * Returns true when the item at this position is itself a header.
         */
        boolean isHeader(int adapterPosition);


    }
}
