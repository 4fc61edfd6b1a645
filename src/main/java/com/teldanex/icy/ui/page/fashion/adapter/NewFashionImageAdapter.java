/*
 * Builds the rows of a fashion image block, choosing a holder and layout per view type: 1 is the
 * common title row, 2 a single image preview and 3 the "more" image item. Any other type is handed
 * to the base RecyclerAdapter.
 */
package com.teldanex.icy.ui.page.fashion.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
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
        if (viewType == 1) {
            return new BaseBindingViewHolder<>(context, parent, new FashionItemHolder(), R.layout.item_new_fashion_common_title);
        }
        if (viewType == 2) {
            return new BaseBindingViewHolder<>(context, parent, new ImagePreviewItem(), R.layout.item_new_fashion_image_item);
        }
        if (viewType == 3) {
            return new BaseBindingViewHolder<>(context, parent, new ImagePreviewHolder(), R.layout.item_new_fashion_image_more_item);
        }
        // Types outside 1 to 3 are left to the base adapter's own handling.
        return super.onCreateViewHolder(parent, viewType);
    }
}
