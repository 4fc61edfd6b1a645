package com.teldanex.icy.ui.page.fashion.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;

import app.core.base.model.BaseModel;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import fashion.presenter.FashionItemHolder;
import fashion.presenter.ImagePreviewHolder;
import fashion.presenter.ImagePreviewItem;

public final class NewFashionImageAdapter extends RecyclerAdapter<BaseModel> {

    public NewFashionImageAdapter(Context context2) {
        super(context2);
    }

    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 3 are checked before the base adapter; any other type goes to it.
        if (viewType == 1) {
            return new BaseBindingViewHolder<>(context, parent, new FashionItemHolder(), 2131427697);
        }
        if (viewType == 2) {
            return new BaseBindingViewHolder<>(context, parent, new ImagePreviewItem(), 2131427699);
        }
        if (viewType == 3) {
            return new BaseBindingViewHolder<>(context, parent, new ImagePreviewHolder(), 2131427700);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
