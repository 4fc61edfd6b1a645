/*
 * Supplies the view holders and grid layout rules for a detail list that mixes full-width rows
 * with two-column cards. View types 2 to 5 each get their own holder, and every other type goes to
 * the load-more superclass. The span lookup and the spacing decoration both key on view type 5.
 * Those items sit two to a row, get a 15dp outer margin, and have 5dp on the inner side.
 */
package com.teldanex.icy.ui.page.icon.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;

import app.client.main.ui.page.icon.holder.TalentGoodsViewHolder;
import app.icon.ui.holder.IconSuitTitleHolder;
import app.icon.ui.holder.IconViewHolder;
import app.icon.ui.holder.RecommendLookHolder;
import app.base.adapter.holder.BaseViewHolder;
import app.util.ScreenUtils;

public class IconDetailRecyclerAdapter extends ICYRecyclerLoadMoreAdapter {

    // GridLayoutManager的SpanCount为2, SpanSizeLookup指定类型为5的position对应Span为1
    public GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Only type 5 is half width. For example, a type 4 title followed by two type 5 items
            // gives one full row and then one row with two cards.
            int itemViewType = getItemViewType(position);
            switch (itemViewType) {
                case 5:
                    return 1;
                default:
                    return 2;
            }
        }
    };

    public IconDetailRecyclerAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * RecyclerView 增加蛋疼的间隔线
     */
    public void addSpacingDecoration(RecyclerView recyclerView) {
        // 为列表添加间距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Call addSpacingDecoration once per list. RecyclerView adds together the offsets of
            // every decoration, so a second call would double the margins.
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The base call sets all four offsets to zero, so items that are not type 5 get no
                // spacing.
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = recyclerView.getChildLayoutPosition(view);
                int itemViewType = getItemViewType(itemPosition);
                switch (itemViewType) {
                    case 5:
                        // The 2 here must equal the GridLayoutManager's span count, or the column
                        // index is wrong. Span index 0 is the left column: it gets 15dp on the
                        // left and 5dp on the right. The right column is the mirror image, so the
                        // gap between the two cards is 10dp.
                        int spanIndex = getSpanSizeLookup().getSpanIndex(itemPosition, 2);
                        if (spanIndex == 0) {
                            outRect.left = ScreenUtils.dpToPx(15.0F);
                            outRect.right = ScreenUtils.dpToPx(5.0F);
                        } else {
                            outRect.left = ScreenUtils.dpToPx(5.0F);
                            outRect.right = ScreenUtils.dpToPx(15.0F);
                        }
                        break;
                    default:
                }
            }
        });
    }

    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // 热门单品viewHolder
            case 2:
                return new IconViewHolder(context, parent);

            //  猜你喜欢viewHolder
            case 3:
                return new TalentGoodsViewHolder(context, parent);

            // const LOOK搭配标题viewHolder
            case 4:
                return new IconSuitTitleHolder(context, parent);

            // 穿搭意见领袖
            case 5:
                return new RecommendLookHolder(context, parent);
        }
        // Any type not listed above, including unknown ones, is built by the load-more superclass.
        return super.onCreateViewHolder(parent, viewType);
    }


}
