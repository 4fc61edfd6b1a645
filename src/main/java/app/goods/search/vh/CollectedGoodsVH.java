/*
 * Header row that shows the total goods count in the shared search text layout.
 */
package app.goods.search.vh;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.CollectedGoodsModel;

import app.base.adapter.holder.BaseViewHolder;

/**
 * 搜索页如果有商品，列表的第一个itemView
 */
public class  CollectedGoodsVH extends BaseViewHolder<CollectedGoodsModel> {

    public TextView countText;

    public CollectedGoodsVH(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.search_common_text_item);
    }

    @Override
    public void setData(CollectedGoodsModel model) {
        // countText is bound in findView, so it must run before setData; the count fills the
        // search_goods_total_count format string.
        countText.setText(mContext.getString(R.string.search_goods_total_count, model.getCount()));
    }

    @Override
    public void findView(View itemView) {
        countText = itemView.findViewById(R.id.common_text);
    }
}
