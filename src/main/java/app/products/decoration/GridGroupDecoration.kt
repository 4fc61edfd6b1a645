/*
 * Sets spacing around grouped grid cells: extra top space for each group's first row, bottom space
 * after its last cell, and column-based side gaps for product cells. The callback must also
 * implement GroupPositionChecker, and header drawing is turned off.
 */
package app.products.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldanex.icy.ui.page.tab.goods.adapter.GoodsAdapter2
import app.grid.GroupPositionChecker
import app.common.ui.recycler.helper.SectionHeaderDecoration
import kotlin.lazy

class GridGroupDecoration(
    callback: SectionHeaderDecoration.HeaderCallback,
    headerHeight: Int,
    private val mSpacing: Int,
    itemOffset: Int
) : SectionHeaderDecoration(callback, itemOffset, headerHeight) {

    lateinit var parent: RecyclerView
    private val layoutManager by lazy {
        parent.layoutManager as GridLayoutManager
    }

    override fun setItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.setItemOffsets(outRect, view, parent, state)
        // Stored so the lazy layoutManager can read it; accessing layoutManager before any offset
        // pass would fail.
        this.parent = parent
        if (callback == null) {
            return
        }

        val position = parent.getChildAdapterPosition(view)

        // Checking position - 1 gives the second cell the same top offset, so both cells of a
        // group's first row line up.
        if ((callback as GroupPositionChecker).isFirstViewInGroup(position) ||
            (callback as GroupPositionChecker).isFirstViewInGroup(position - 1)
        ) {
            outRect.top = itemOffset
        } else {
            outRect.top = 0
        }

        if ((callback as GroupPositionChecker).isLastViewInGroup(position)) {
            outRect.bottom = headerHeight
        } else {
            outRect.bottom = 0
        }

        val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams

        // 商品item按所在列设置左右间距
        if ((callback as? GoodsAdapter2?)?.getItemViewType(position) == 6) {
            // Product cells (view type 6) get the full gap on the outer edge and a quarter inside;
            // with mSpacing 14 the left column gets 14 left and 3 right.
            if (layoutParams != null && layoutParams.spanIndex == 0) {
                outRect.left = mSpacing
                outRect.right = (mSpacing / 4f).toInt()
            } else {
                outRect.left = (mSpacing / 4f).toInt()
                outRect.right = mSpacing
            }
        } else {
            outRect.left = 0
            outRect.right = 0
        }
    }

    override fun onDrawHeaderDecoration(c: Canvas, left: Int, top: Int) {
        // 去除头部画的header
    }
}
