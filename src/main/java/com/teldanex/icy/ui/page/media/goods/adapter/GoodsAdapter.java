/*
 * Adds two view types to the base load-more adapter. Type 5 is one cached over-scroll holder that
 * receives pull states, and type 4 builds goods cells marked as coming from the media page.
 */
package com.teldanex.icy.ui.page.media.goods.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

import app.base.adapter.holder.BaseViewHolder;
import media.holder.OverScrollLoadMoreViewHolder;

public class GoodsAdapter extends ICYRecyclerLoadMoreAdapter {
    /**
     * Created on the first type-5 request and reused after that; null until then.
     */
    public OverScrollLoadMoreViewHolder bannerHolder;

    public GoodsAdapter(Context context) {
        super(context);
    }

    /**
     * 刷新加载状态
     *
     * @param loadState
     */
    @Override
    public void updateLoadState(int loadState) {
        // States sent before the holder exists are dropped, not queued.
        if (bannerHolder == null) {
            return;
        }
        bannerHolder.setLoadState(loadState);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same holder instance is returned for every type-5 request, so updateLoadState always
        // reaches that one instance.
        if (viewType == 5) {
            if (bannerHolder == null) {
                bannerHolder = new OverScrollLoadMoreViewHolder(context, parent);
            }
            return bannerHolder;
        } else if (viewType == 4) {
            return new GoodsCommonVH(context, parent, GoodsCommonVH.FROM.MEDIA);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
