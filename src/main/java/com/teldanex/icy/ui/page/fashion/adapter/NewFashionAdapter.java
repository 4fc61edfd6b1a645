/*
 * Creates view holders for the fashion feed list, each pairing a holder with its item layout. Type
 * 1024 is an image list, 2048 a video and 4096 the no-message footer. Any other type goes to the
 * load-more base adapter, which therefore still supplies its own rows.
 */
package com.teldanex.icy.ui.page.fashion.adapter;

import android.content.Context;
import android.view.ViewGroup;
import com.teldanex.icy.R;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import fashion.presenter.FashionFooterHolder;
import fashion.presenter.FashionImageListHolder;
import fashion.presenter.FashionVideoHolder;

public final class NewFashionAdapter extends RecyclerLoadMoreAdapter {

    public NewFashionAdapter(Context context2) {
        super(context2);
    }

    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1024) {
            return new BaseBindingViewHolder<>(context, parent, new FashionImageListHolder(), R.layout.item_new_fashion_image);
        }
        if (viewType == 2048) {
            return new BaseBindingViewHolder<>(context, parent, new FashionVideoHolder(), R.layout.item_new_fashion_video);
        }
        if (viewType == 4096) {
            return new BaseBindingViewHolder<>(context, parent, new FashionFooterHolder(), R.layout.item_new_fashion_no_messge);
        }
        // Unmatched types, such as those the base adapter defines, fall through here.
        return super.onCreateViewHolder(parent, viewType);
    }
}
