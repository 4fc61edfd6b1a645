/*
 * Builds rows for a scroll-style module list on top of RecyclerLoadMoreAdapter. View type 0 gets a
 * holder around a new FashionScrollHolder with the fashion_scroll_sub_item layout, and other types
 * go to the base adapter. Each bind hands the current scrollModel to the row before the base bind
 * runs.
 */
package com.teldanex.icy.ui.page.tab.fashion.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionScrollModel;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.designer.fashion.holder.FashionScrollHolder;

public final class FashionScrollSubAdapter extends RecyclerLoadMoreAdapter {
    public FashionScrollModel scrollModel;

    public final void setScrollModel(FashionScrollModel fashionScrollModel) {
        this.scrollModel = fashionScrollModel;
    }

    @Override
    public int getItemCount() {
        // Counts only the data list entries and adds no rows of its own.
        return getDataList().size();
    }

    @Override
    public void onBindViewHolder(BaseBindingViewHolder baseBindingViewHolder, int position) {
        BaseViewModel<?, ?> viewModel = baseBindingViewHolder.getViewModel();
        // View models of other types become null and skip the injection. The holder receives
        // scrollModel as it is at bind time, or null if setScrollModel was never called, so a
        // later setScrollModel reaches a row only when that row is bound again.
        if (!(viewModel instanceof FashionScrollHolder)) {
            viewModel = null;
        }
        FashionScrollHolder fashionScrollHolder = (FashionScrollHolder) viewModel;
        if (fashionScrollHolder != null) {
            fashionScrollHolder.setModule(this.scrollModel);
        }
        super.onBindViewHolder(baseBindingViewHolder, position);
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseBindingViewHolder baseBindingViewHolder;
        if (viewType != 0) {
            baseBindingViewHolder = super.onCreateViewHolder(viewGroup, viewType);
        } else {
            baseBindingViewHolder = new BaseBindingViewHolder(this.context, viewGroup, new FashionScrollHolder(), R.layout.fashion_scroll_sub_item);
        }
        return baseBindingViewHolder;
    }

    public FashionScrollSubAdapter(Context context) {
        super(context);
    }
}
