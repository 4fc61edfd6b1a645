/*
 * Builds holders for the points exchange page from the numeric view type. The types cover a
 * divider, a guess title, two kinds of GoodsCommonVH goods card marked EXCHANGE or GUESS_POINT, a
 * title row and a points header. The header type is bound to one shared PointItemHolder, which
 * release cancels when the activity is destroyed. When rows are attached inside a
 * StaggeredGridLayoutManager, all but goods cards and empty holders are stretched across every
 * column.
 */
package com.teldanex.icy.ui.page.vip.point;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;
import d.g.a.i0.f.viewholder.EmptyViewHolder;
import d.g.a.i0.f.viewholder.ViewModelViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import d.g.a.i0.f.viewmodel.ItemWrapperViewModel;
import app.cart.item.EmptyItemVm;
import app.points.exchange.item.PointItemHolder;
import app.points.exchange.item.PointTitleItemViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 积分兑换适配类
 */
public final class PointsExchangeAdapter extends RecyclerLoadMoreAdapter {

    /**
     * One instance serves every holder of type 1907261058, so its state is shared across those
     * rows and release reaches all of them.
     */
    public PointItemHolder exchangeDecorator = new PointItemHolder(1);

    public PointsExchangeAdapter(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void onViewAttachedToWindow(BaseBindingViewHolder baseBindingViewHolder) {
        Intrinsics.checkParameterIsNotNull(baseBindingViewHolder, "holder");
        View view = baseBindingViewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The layout params are checked with instanceof before the cast, so outside a staggered
        // grid nothing changes. A 1907301325 title row becomes full width, while a 1907301138
        // goods card keeps one column.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // 除商品项外，其余条目在瀑布流中占满整行
        if (!(baseBindingViewHolder.getItemViewType() == 25 || baseBindingViewHolder.getItemViewType() == 1907301138 || (baseBindingViewHolder instanceof EmptyViewHolder) || !(layoutParams instanceof StaggeredGridLayoutManager.LayoutParams))) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
        }
        super.onViewAttachedToWindow(baseBindingViewHolder);
    }

    public final void release() {
        this.exchangeDecorator.cancelExchange();
    }

    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        if (viewType == 6) {
            Context context = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            return new DividerViewHolder(context, viewGroup, null, 4, null);
        } else if (viewType != 25) {
            if (viewType != 724) {
                if (viewType != 1907261058) {
                    if (viewType != 1907301138) {
                        if (viewType != 1907301325) {
                            // Any other type is left to RecyclerLoadMoreAdapter, which must return
                            // a non-null holder.
                            BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> viewHolder = super.onCreateViewHolder(viewGroup, viewType);
                            Intrinsics.checkExpressionValueIsNotNull(viewHolder, "super.onCreateViewHolder(parent, viewType)");
                            return viewHolder;
                        }
                        // 1907301325 is the itemType PointExchangeDetailM.convert gives its title
                        // row.
                        return new BaseBindingViewHolder(this.context, viewGroup, new PointTitleItemViewModel(), R.layout.point_title);
                    }
                    Context context2 = this.context;
                    Intrinsics.checkExpressionValueIsNotNull(context2, "context");
                    // 1907301138 equals PointExchangeDetailM.ITEM_GOODS_ITEM, so each goods or
                    // per-color row from convert lands here.
                    return new ViewModelViewHolder(new ItemWrapperViewModel(new GoodsCommonVH(context2, viewGroup, GoodsCommonVH.FROM.EXCHANGE)));
                }
                // 1907261058 is the itemType convert sets on the PointM header. This holder binds
                // the shared exchangeDecorator instead of a new model.
                return new BaseBindingViewHolder(this.context, viewGroup, this.exchangeDecorator, R.layout.points_item);
            }
            EmptyItemVm emptyItemVm = new EmptyItemVm();
            // Type 724 gets a new EmptyItemVm with the cart_guess_title layout.
            return new BaseBindingViewHolder(this.context, viewGroup, emptyItemVm, R.layout.cart_guess_title);
        } else {
            Context context4 = this.context;
            Intrinsics.checkExpressionValueIsNotNull(context4, "context");
            return new ViewModelViewHolder(new ItemWrapperViewModel(new GoodsCommonVH(context4, viewGroup, GoodsCommonVH.FROM.GUESS_POINT)));
        }
    }
}
