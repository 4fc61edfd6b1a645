/*
 * Feeds recommendation cards to a recycler view. It reports a thousand times the real item count
 * and folds each position back onto the data list with a modulo, so the same cards repeat as the
 * user scrolls.
 */
package app.recommend.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;

import app.base.adapter.holder.BaseViewHolder;
import app.recommend.viewholder.RecommendViewHolder;

public final class RecommendAdapter extends ICYRecyclerAdapter {
    public final int itemWidth;

    public RecommendAdapter(Context context, int itemWidth) {
        super(context);
        this.itemWidth = itemWidth;
    }

    // The data is repeated so the list appears endless.
    @Override
    public int getItemCount() {
        return super.getItemCount() * 1000;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 items, position 12 maps to item 2, for both the view type and the
        // binding.
        return super.getItemViewType(position % getDataList().size());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position % getDataList().size());
    }

    @Override
    public BaseViewHolder<?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = this.context;
        // itemWidth is handed to the holder, which uses it as horizontal padding.
        return new RecommendViewHolder(context, viewGroup, this.itemWidth);
    }
}
