/*
 * Creates the view holders for the bargain detail list by pairing each of three view types with a
 * holder and its layout. Any other view type goes to the load-more base adapter.
 */
package com.teldanex.icy.ui.page.bargain.detail.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;

import app.bargain.detail.viewmodel.BargainDetailViewModel;
import app.bargain.detail.viewmodel.HelpCountItemHolder;
import app.bargain.detail.viewmodel.HelpUserItemHolder;

public final class BargainDetailAdapter extends RecyclerLoadMoreAdapter {

	@Override
	public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup parent, int viewType) {
		BaseBindingViewHolder holder;
		// Type 1 is the goods info row, type 2 the friends title row and type 3 one friend row.
		// The item types in the list data must use these same numbers.
		switch (viewType) {
			case 1:
				holder = new BaseBindingViewHolder<>(context, parent, new BargainDetailViewModel(), R.layout.bargain_detail_goods_info_item);
				break;
			case 2:
				holder = new BaseBindingViewHolder<>(context, parent, new HelpCountItemHolder(), R.layout.bargain_detail_friends_title_item);
				break;
			case 3:
				holder = new BaseBindingViewHolder<>(context, parent, new HelpUserItemHolder(), R.layout.bargain_detail_friends_item);
				break;
			default:
				holder = super.onCreateViewHolder(parent,viewType);
				break;
		}
		return holder;
	}

	static {
		new Companion();
	}

	public BargainDetailAdapter(Context context) {
		super(context);
	}

	public static final class Companion {
		public Companion() {
		}
	}
}
