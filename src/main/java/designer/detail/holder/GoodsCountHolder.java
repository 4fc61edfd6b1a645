/*
 * Shows how many goods a designer displays, by formatting the count into a string resource.
 */
package designer.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;

import designer.detail.list.GoodsCountItem;
import app.base.adapter.holder.BaseViewHolder;

public class GoodsCountHolder extends BaseViewHolder<GoodsCountItem> {
    public TextView countView;

    public GoodsCountHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_goods_count_layout);
    }

    @Override
    public void setData(GoodsCountItem goodsCountItem) {
        // Runs on every bind, with no identity check; the count fills the resource's single format
        // argument.
        this.countView.setText(this.mContext.getString(R.string.label_designer_display_goods_count, new Object[]{goodsCountItem.getGoodsCount()}));
    }

    @Override
    public void findView(View view) {
        this.countView = (TextView)view.findViewById(R.id.tv_goods_count);
    }
}
