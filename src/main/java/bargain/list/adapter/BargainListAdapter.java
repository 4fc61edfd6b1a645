/*
 * A recycler adapter for bargain rows that builds view holders by view type and limits the count
 * to the raw data while there are fewer than three items. Type 1 binds a countdown header, type 2
 * a goods row and type 3 a divider. Any other type falls back to the base load-more adapter.
 */
package bargain.list.adapter;

import android.content.Context;
import android.view.ViewGroup;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewholder.DividerViewHolder;
import app.ui.bargain.order.item.BargainGoodsItem;
import app.ui.bargain.order.item.BargainGoodsItemViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BargainListAdapter extends RecyclerLoadMoreAdapter {
    /**
     * Passed into each countdown row and goods row view model as their id.
     */
    public final long bargainId;

    static {
        new Companion(null);
    }

    public BargainListAdapter(Context context, long bargainId) {
        super(context);
        this.bargainId = bargainId;
    }

    @Override
    public int getItemCount() {
        // With fewer than three data items the count is just the data size; from three items on,
        // the base class count is used. Example: two items give 2.
        if (getDataList().size() < 3) {
            return getDataList().size();
        }
        return super.getItemCount();
    }

    @Override
    public BaseBindingViewHolder<?, ?> onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseBindingViewHolder<?, ?> baseBindingViewHolder;
        if (viewType == 1) {
            Context context = this.context;
            long bargainId = this.bargainId;
            baseBindingViewHolder = new BaseBindingViewHolder<>(context, viewGroup, new BargainGoodsItemViewModel(bargainId), R.layout.bargain_countdown_item);
        } else if (viewType == 2) {
            Context context = this.context;
            baseBindingViewHolder = new BaseBindingViewHolder<>(context, viewGroup, new BargainGoodsItem(this.bargainId), R.layout.bargain_goods_item);
        } else if (viewType != 3) {
            return super.onCreateViewHolder(viewGroup, viewType);
        } else {
            Context context = this.context;
            baseBindingViewHolder = new DividerViewHolder(context, viewGroup, null, 4, null);
        }
        return baseBindingViewHolder;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
