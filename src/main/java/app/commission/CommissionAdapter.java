/*
 * Shows the goods rows of one commission order. The item count comes only from the data list. Each
 * row gets its own CommissionGoodsViewModel, which is given the total goods count so it can tell
 * whether it is the last row.
 */
package app.commission;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import app.commission.item.CommissionGoodsViewModel;
import app.databinding.PlaceholderBinding;

public final class CommissionAdapter extends RecyclerLoadMoreAdapter {

    /**
     * Total goods in the order. It is passed to every row view model so a row can compare its
     * position against it.
     */
    public final int goodsCount;

    public CommissionAdapter(@NonNull Context context, int goodsCount) {
        super(context);
        this.goodsCount = goodsCount;
    }

    @Override
    public int getItemCount() {
        // Returns the data list size with nothing added, so the count equals the goods added by
        // the caller.
        return getDataList().size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseBindingViewHolder<?, ? extends BaseViewModel<?, ?>> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 builds a goods row bound to commission_detail_sub_item; any other type falls back to
        // the base adapter.
        switch (viewType) {
            case 0:
                // A new view model is created for each holder, so rows share no state except the
                // goods count.
                return (BaseBindingViewHolder) new BaseBindingViewHolder<PlaceholderBinding, CommissionGoodsViewModel>(this.context, parent, new CommissionGoodsViewModel(this.goodsCount), R.layout.commission_detail_sub_item);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }
}
