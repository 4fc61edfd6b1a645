/*
 * Adds horizontal spacing to single-column rows in a two-column staggered grid. Only rows of view
 * type 2 or 3 are touched, and only their left and right offsets are set. For example, with
 * spacing 16 a first-column item gets left 16 and right 0, and a second-column item gets left 0
 * and right 16, so this decoration adds nothing between the two columns.
 */
package app.community.discussion.detail.adapter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.jetbrains.annotations.NotNull;

//瀑布流两列的左右间隔
public final class StaggeredSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public StaggeredSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        Integer itemType = null;
        // If no holder is found, itemType stays null and the offsets are left unchanged.
        RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        if (viewHolder != null) {
            itemType = viewHolder.getItemViewType();
        }
        if (itemType != null && (itemType == 2 || itemType == 3)) {
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                // Span index 0 is the first column, so even indices are the left side and odd
                // indices the right.
                if (((StaggeredGridLayoutManager.LayoutParams) lp).getSpanIndex() % 2 == 0) {
                    //偶数 第一列
                    outRect.left = spacing;
                    outRect.right = 0;
                } else {
                    //第二列
                    outRect.left = 0;
                    outRect.right = spacing;
                }
            }
        }
    }

}
