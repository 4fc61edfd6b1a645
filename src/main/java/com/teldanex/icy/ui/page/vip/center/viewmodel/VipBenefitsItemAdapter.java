/*
 * Recycler adapter for benefit rows: view type 1 gets a binding view holder that pairs a
 * VipBenefitItemViewModel with the benefits item layout, and every other view type is built by
 * RecyclerAdapter.
 */
package com.teldanex.icy.ui.page.vip.center.viewmodel;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;

import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.vip.center.ui.VipBenefitItemViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class VipBenefitsItemAdapter extends RecyclerAdapter<ListItem> {
    public VipBenefitsItemAdapter(Context context) {
        super(context);
        // The null check runs after super(context), so the superclass has already received the
        // argument.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Only type 1 is handled here; the superclass result is checked as non-null before it is
        // returned.
        if (viewType != 1) {
            BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder = super.onCreateViewHolder(viewGroup, viewType);
            Intrinsics.checkExpressionValueIsNotNull(onCreateViewHolder, "super.onCreateViewHolder(parent, viewType)");
            return onCreateViewHolder;
        }
        return new BaseBindingViewHolder(context, viewGroup, new VipBenefitItemViewModel(), R.layout.vip_center_benefits_sut_item);
    }
}
