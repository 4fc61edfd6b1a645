/*
 * Creates the view holders for the order detail list: each view type from 1 to 7 picks a row view
 * model and its layout, and any other type falls back to the superclass. Each new holder gets a
 * fresh view model instance. Only the top row model receives the contract passed to the
 * constructor.
 */
package app.order.detail.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.order.detail.contract.OrderDetailContract;
import app.order.detail.GoodsRefundViewModel;
import app.order.detail.OrderDetailBottomItem;
import app.order.detail.OrderDetailCouponItem;
import app.order.detail.OrderDetailViewModel;
import app.order.item.OrderGroupInfoItem;
import app.order.item.OrderGroupItem;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailAdapter extends RecyclerLoadMoreAdapter {

    public OrderDetailAdapter(Context context, OrderDetailContract contact) {
        super(context);
        this.contact = contact;
    }

    @Override
    public int getItemCount() {
        // Counts exactly the entries of the data list.
        return getDataList().size();
    }

    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> viewHolder;
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        switch (viewType) {
            case 1:
                // The top row model is the only one given the contract, through which it can show
                // messages and register a retry listener.
                viewHolder = new BaseBindingViewHolder(this.context, parent, new OrderDetailViewModel(this.contact), R.layout.order_detail_top_item_layout);
                break;
            case 2:
                viewHolder = new BaseBindingViewHolder(this.context, parent, new OrderGroupItem(), R.layout.my_order_head_item);
                break;
            case 3:
                viewHolder = new BaseBindingViewHolder(this.context, parent, new GoodsRefundViewModel(), R.layout.order_detail_goods_item_layout);
                break;
            case 4:
                viewHolder = new BaseBindingViewHolder(this.context, parent, new OrderDetailCouponItem(), R.layout.order_detail_goods_coupon_item_layout);
                break;
            case 5:
                viewHolder = new BaseBindingViewHolder(this.context, parent, new OrderDetailBottomItem(), R.layout.order_detail_bottom_item_layout);
                break;
            case 6:
                Context context = this.context;
                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                // Type 6 uses a divider holder instead of a bound view model and layout.
                viewHolder = new DividerViewHolder(context, parent, null, 4, null);
                break;
            case 7:
                viewHolder = new BaseBindingViewHolder(this.context, parent, new OrderGroupInfoItem(), R.layout.my_order_group_head_item);
                break;
            default:
                // Unknown types are handed to the superclass, and the holder it returns is checked
                // to be non-null.
                viewHolder = super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull((Object) viewHolder, "super.onCreateViewHolder(parent, viewType)");
                break;
        }
        return viewHolder;
    }

    /**
     * Contract received in the constructor and handed to each new top row view model.
     */
    public final OrderDetailContract contact;
}
