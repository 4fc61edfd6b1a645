/*
 * Creates view holders for the media list. View type 12 gets a media row bound by
 * DesignerMediaBinder, view type 10 gets a spacer bound by DesignerSpaceBinder, and every other
 * type goes to RecyclerLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.comment.media.fragment;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import app.ui.share.media.designer.DesignerMediaBinder;
import app.ui.share.media.designer.DesignerSpaceBinder;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MediaListFragmentAdapter extends RecyclerLoadMoreAdapter {

    public MediaListFragmentAdapter(Context context) {
        super(context);
        // The null check runs only after the superclass constructor has already received the
        // context.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");

        BaseBindingViewHolder holder;
        switch(viewType) {
            case 12:
                holder = new BaseBindingViewHolder(this.context, parent, new DesignerMediaBinder(), R.layout.media_list_item);
                break;
            case 10:
                holder = new BaseBindingViewHolder(this.context, parent, new DesignerSpaceBinder(), R.layout.mvvm_space);
                break;
            default:
                // The base class must return a non-null holder for any other view type, or the
                // check below throws.
                BaseBindingViewHolder superHolder = super.onCreateViewHolder(parent, viewType);
                Intrinsics.checkExpressionValueIsNotNull(superHolder, "super.onCreateViewHolder(parent, viewType)");
                holder = superHolder;
        }

        return holder;
    }
}
