/*
 * Recycler adapter for the talent center's shipping info list that builds its own data-binding
 * holder for view type 0 and hands every other view type to the base RecyclerAdapter.
 */
package com.teldanex.icy.ui.page.talent.center.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;

import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.talent.center.ButtonViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShippingInfoAdapter extends RecyclerAdapter<ListItem> {

    public ShippingInfoAdapter(Context context) {
        super(context);
        // The Kotlin null check runs after super, so a null context is rejected only after the
        // base constructor has already received it.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        BaseBindingViewHolder<?, ?> viewHolder;

        switch (viewType) {
            case 0:
                // Each type-0 holder gets its own new ButtonViewModel with the talent_center_shipping_info_item
                // layout, so holders share no view-model state.
                viewHolder = new BaseBindingViewHolder<>(context, parent, new ButtonViewModel(), R.layout.talent_center_shipping_info_item);
                break;
            default:
                // Every other view type uses the base adapter's holders, and the check below
                // throws if the base returns null.
                viewHolder = super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull((Object) viewHolder, "super.onCreateViewHolder(parent, viewType)");
                break;
        }

        return viewHolder;
    }
}
