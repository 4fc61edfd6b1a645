/*
 * Creates the row holders for an order list that can load more pages, choosing one by view type.
 * Type 1 is a group header, 2 a goods row, 3 a footer preview and 4 a divider; any other type goes
 * to the base adapter. The goods id given at construction is passed to every goods row and footer
 * presenter this adapter creates.
 */
package app.order.evaluate.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import com.teldanex.icy.R;
import app.order.item.OrderGoodsItem;
import app.order.item.OrderGroupItem;
import app.order.item.OrderPreviewPresenter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;

public final class OrderEvaluateAdapter2 extends RecyclerLoadMoreAdapter {

    /**
     * Nullable id, passed unchanged to each OrderGoodsItem and OrderPreviewPresenter; it is fixed
     * for the adapter's lifetime.
     */
    private final Integer goodsId;

    static {
        // Runs once when the class is first loaded; the created companion instance is not kept.
        new OrderEvaluateAdapterCompanion();
    }

    public OrderEvaluateAdapter2(final Context context, final Integer goodsId) {
        super(context);
        this.goodsId = goodsId;
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(final ViewGroup parent, int viewType) {
        BaseBindingViewHolder viewHolder;
        final Integer currentGoodsId;
        switch(viewType) {
            case 1:
                viewHolder = new BaseBindingViewHolder(this.context, parent, new OrderGroupItem(), R.layout.my_order_head_item);
                break;
            case 2:
                currentGoodsId = this.goodsId;
                viewHolder = new BaseBindingViewHolder(this.context, parent, new OrderGoodsItem(currentGoodsId), R.layout.my_order_goods_item);
                break;
            case 3:
                currentGoodsId = this.goodsId;
                viewHolder = new BaseBindingViewHolder(this.context, parent, new OrderPreviewPresenter(currentGoodsId), R.layout.my_order_foot_item);
                break;
            case 4:
                // The divider holder is built with null as its third argument, unlike the other
                // rows.
                viewHolder = new DividerViewHolder(this.context, parent, null);
                break;
            default:
                // Types outside 1 to 4 keep the base adapter's own holders.
                viewHolder = super.onCreateViewHolder(parent, viewType);
        }

        return viewHolder;
    }

    public static final class OrderEvaluateAdapterCompanion {

    }
}
