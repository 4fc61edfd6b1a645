/*
 * Recycler adapter for the new-club list that picks a holder by view type. Type 1 binds
 * NewClubCardItem to the left item layout, 2 binds ClubItemViewModel to the right layout, and 3
 * makes a divider. Any other type falls back to RecyclerLoadMoreAdapter.
 */
package com.teldanex.icy.ui.page.tab.community.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;
import app.community.feed.ClubItemViewModel;
import app.community.feed.NewClubCardItem;

public final class NewClubAdapter extends RecyclerLoadMoreAdapter {
    public static final class Companion {
        public Companion() {
        }
    }

    static {
        new NewClubAdapter.Companion();
    }

    /**
     * Each call creates a fresh view model for the new holder, so no two holders share one; for
     * example, viewType 2 yields a holder on new_club_item_right with its own ClubItemViewModel.
     */
    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingViewHolder holder;
        switch (viewType) {
            case 1:
                holder = new BaseBindingViewHolder<>(this.context, parent, new NewClubCardItem(), R.layout.new_club_item_left);
                break;
            case 2:
                holder = new BaseBindingViewHolder<>(this.context, parent, new ClubItemViewModel(), R.layout.new_club_item_right);
                break;
            case 3:
                holder = new DividerViewHolder(this.context, parent, null, 4, null);
                break;
            default:
                BaseBindingViewHolder defaultHolder = super.onCreateViewHolder(parent, viewType);
                holder = defaultHolder;
        }

        return holder;
    }

    public NewClubAdapter(Context context) {
        super(context);
    }
}
