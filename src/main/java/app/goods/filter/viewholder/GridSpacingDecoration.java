/*
 * Item decoration for a two-column RecyclerView grid that adds a top gap to the two items at the
 * header count and side spacing to half-width items. getItemOffsets acts only when the layout
 * manager is a GridLayoutManager with exactly two spans and the activity is neither destroyed nor
 * finishing. The header count is a shared ObservableInt whose value may change, while the gaps are
 * read from dimension resources once in the constructor.
 */
package app.goods.filter.viewholder;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;

import org.jetbrains.annotations.NotNull;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final Activity activity;
    /**
     * May be null, in which case no item gets mTopOffset.
     */
    public ObservableInt mTopCount;
    public int mTopOffset;
    public final int outerSpacing;
    public final int innerSpacing;

    public GridSpacingDecoration(Activity activity, ObservableInt observableInt, int topOffset) {
        this.activity = activity;
        this.mTopCount = observableInt;
        this.mTopOffset = topOffset;

        // getDimension gives pixels as a float, and the int cast truncates, so 12.7px becomes 12.
        outerSpacing = (int) activity.getResources().getDimension(R.dimen.x24);
        innerSpacing = (int) activity.getResources().getDimension(R.dimen.x6);
    }

    public GridSpacingDecoration(Activity activity, ObservableInt observableInt) {
        this(activity, observableInt, 0);
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) (parent.getLayoutManager() instanceof GridLayoutManager ? parent.getLayoutManager() : null);
        if (layoutManager != null && layoutManager.getSpanCount() == 2 && !activity.isDestroyed() && !activity.isFinishing()) {
            int adapterPosition = parent.getChildLayoutPosition(view);
            outRect.left = 0;
            outRect.right = 0;
            // Only positions mTopCount and mTopCount + 1 get the top offset. For example,
            // mTopCount 3 gives positions 3 and 4. The count is read on every call, so it follows
            // changes to the ObservableInt. Lists with no top rows pass null (SuitGoodsViewModel).
            if (mTopCount != null && (adapterPosition == mTopCount.get() || adapterPosition == mTopCount.get() + 1)) {//距离顶部的距离
                outRect.top = mTopOffset;
            }
            int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(adapterPosition);
            outRect.right = 0;
            outRect.left = 0;
            // Items of any other span size keep zero side offsets.
            if (spanSize == 1) {
                // 半宽的项：外侧用大间距，内侧用小间距
                ViewGroup.LayoutParams params = view.getLayoutParams();
                GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) (params instanceof GridLayoutManager.LayoutParams ? params : null);
                // The value is -1 when the params are not grid params, which matches neither
                // branch and leaves both sides at 0.
                int moduleSpanIndex = lp != null ? lp.getSpanIndex() : -1;
                // Span index 1 is the right column, so its right edge faces the list border and
                // gets outerSpacing, while its left edge gets innerSpacing.
                if (moduleSpanIndex == 1) {
                    outRect.right = outerSpacing;
                    outRect.left = innerSpacing;
                } else if (moduleSpanIndex == 0) {
                    outRect.left = outerSpacing;
                    outRect.right = innerSpacing;
                }
            }
        }
    }
}
