/*
 * Adapter that turns each view type into a holder. Types 1 to 8 are the center's sections, 25 is a
 * goods card, and 724 and 1907261059 are title rows. Any other type goes to
 * RecyclerLoadMoreAdapter. When a holder attaches, every type except 25 is made full span, so in a
 * staggered grid only goods cards share a row. Every type-8 holder shares one PointListHolder,
 * which releaseResources unbinds when the activity is destroyed.
 */
package com.teldanex.icy.ui.page.vip.center;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;
import d.g.a.i0.f.viewholder.ViewModelViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import d.g.a.i0.f.viewmodel.ItemWrapperViewModel;
import app.cart.item.EmptyItemVm;
import app.vip.center.ui.AdvertiseHolder;
import app.vip.center.ui.PointListHolder;
import app.vip.center.ui.RecommendBannerViewModel;
import app.vip.center.ui.VipBenefitsBinder;
import app.vip.center.ui.VipHeaderHolder;
import app.vip.center.ui.VipImageViewModel;
import app.vip.center.ui.VipPrivilegeListViewModel;
import app.points.exchange.item.PointTitleItemViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VipCenterAdapter extends RecyclerLoadMoreAdapter {
    /**
     * Type 8 reuses this one instance instead of creating a model per holder, as the other cases
     * do, so its bindings outlive single views until releaseResources runs.
     */
    public PointListHolder bannerItem = new PointListHolder();

    static {
        new VipCenterAdapter.Companion(null);
    }

    @Override
    public void onViewAttachedToWindow(BaseBindingViewHolder holder) {

        View itemView = holder.itemView;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        // For example, a type-1 header in a StaggeredGridLayoutManager gets full span while a
        // type-25 card keeps one column. Layout params from any other layout manager are left
        // unchanged.
        if (holder.getItemViewType() != 25 && params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }

        // The span is adjusted before the base attach logic runs.
        super.onViewAttachedToWindow(holder);
    }

    public final void releaseResources() {
        bannerItem.unbindItems();
    }

    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder holder;
        switch(viewType) {
            case 1:
                holder = new BaseBindingViewHolder(context, parent, new VipHeaderHolder(), R.layout.vip_center_card_item);
                break;
            case 2:
                holder = new BaseBindingViewHolder(context, parent, new VipPrivilegeListViewModel(), R.layout.vip_center_privilege_item);
                break;
            case 3:
                holder = new BaseBindingViewHolder(context, parent, new AdvertiseHolder(), R.layout.vip_center_advertise_item);
                break;
            case 4:
                holder = new BaseBindingViewHolder(context, parent, new VipBenefitsBinder(), R.layout.vip_center_benefits_item);
                break;
            case 5:
                holder = new BaseBindingViewHolder(context, parent, new RecommendBannerViewModel(), R.layout.vip_recommend_app_item);
                break;
            case 6:
                holder = new DividerViewHolder(context, parent, null, 4, null);
                break;
            case 7:
                holder = new BaseBindingViewHolder(context, parent, new VipImageViewModel(), R.layout.vip_center_box_image_item);
                break;
            case 8:
                holder = new BaseBindingViewHolder(context, parent, bannerItem, R.layout.vip_points);
                break;
            case 25:
                GoodsCommonVH vh = new GoodsCommonVH(context, parent, GoodsCommonVH.FROM.GUESS_VIP);
                // Goods cards are the only holders built from a GoodsCommonVH wrapped in
                // ItemWrapperViewModel, not from a layout id, and the only type not forced to full
                // span.
                holder = new ViewModelViewHolder(new ItemWrapperViewModel(vh));
                break;
            case 724:
                holder = new BaseBindingViewHolder(context, parent, new EmptyItemVm(), R.layout.cart_guess_title);
                break;
            case 1907261059:
                holder = new BaseBindingViewHolder(context, parent, new PointTitleItemViewModel(), R.layout.point_title);
                break;
            default:
                // The superclass handles any type not listed above.
                holder = super.onCreateViewHolder(parent, viewType);
        }

        return holder;
    }

    /**
     * The context field used in onCreateViewHolder comes from the superclass constructor that is
     * called here.
     */
    public VipCenterAdapter(Context context) {
        super(context);
    }

    /**
     * 伴生对象
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
