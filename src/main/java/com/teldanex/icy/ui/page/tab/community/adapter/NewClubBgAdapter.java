/*
 * Adapter for NewClubBgModel items in which every row uses the same kind of bound holder.
 */
package com.teldanex.icy.ui.page.tab.community.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.page.tab.community.model.NewClubBgModel;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.community.feed.NewClubBgItem;

public final class NewClubBgAdapter extends RecyclerAdapter<NewClubBgModel> {
    /**
     * Ignores viewType. Each call returns a new holder that binds a fresh NewClubBgItem to
     * new_club_bg_item, so every position gets the same layout.
     */
    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseBindingViewHolder<>(this.context, parent, new NewClubBgItem(), R.layout.new_club_bg_item);
    }

    public NewClubBgAdapter(Context context) {
        super(context);
    }
}
