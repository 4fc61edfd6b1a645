/*
 * Binds one commission order row: the order price, the create time and the estimated price. It
 * also hosts a nested goods list. Each setData builds a fresh CommissionAdapter, fills it with the
 * order's goods, and then calls notifyChange so the binding picks up the new adapter.
 */
package app.commission.item;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.commission.model.CommissionModel;
import com.yourdream.common.utils.StringUtils;

import app.commission.CommissionAdapter;
import app.databinding.PlaceholderBinding;
import app.media.DateUtils;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import java.util.List;

public final class CommissionListViewModel extends BaseViewModel<PlaceholderBinding, CommissionModel> {

    public CommissionModel model;

    public CommissionAdapter adapter;

    public LinearLayoutManager createLayoutManager() {
        return new LinearLayoutManager(this.context);
    }

    public CommissionAdapter getAdapter() {
        return this.adapter;
    }

    public CharSequence getOrderPriceText() {
        return this.context.getString(R.string.format_commission_order_price, StringUtils.formatRemoveZeros(this.model.getOrderPrice(), 2));
    }

    public CharSequence getCreateTimeText() {
        // The create time is treated as seconds and formatted by DateUtils.formatDateBySecond.
        return this.context.getString(R.string.format_commission_order_create_time, DateUtils.formatDateBySecond(this.model.getCreateTime()));
    }

    public CharSequence getEstimatePriceText() {
        return this.context.getString(R.string.format_commission_order_estimate_price, this.model.getEstimatePrice());
    }

    @Override
    public void setData(CommissionModel data, int index) {
        this.model = data;

        // The goods count is fixed at creation so each goods row can detect the last position.
        // Rebinding replaces the adapter instead of reusing it.
        adapter = new CommissionAdapter(this.context, data.getGoodsList().size());
        adapter.addData((List) data.getGoodsList());
        adapter.notifyDataSetChanged();

        // This is called after the adapter is replaced, so getAdapter already returns the new one
        // when the binding refreshes.
        notifyChange();
    }
}
