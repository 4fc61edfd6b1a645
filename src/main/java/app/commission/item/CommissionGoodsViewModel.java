/*
 * Binds one goods row of a commission order. setData stores the model and the row position and
 * then calls notifyChange. The binding then reads the getters, which build formatted texts,
 * colours and visibilities from that model. A status of 0 gives grey colours and an invisible
 * status view, and any other status gives pink and a visible one.
 */
package app.commission.item;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.commission.model.CommissionGoodsModel;
import com.yourdream.common.utils.StringUtils;

import app.databinding.PlaceholderBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

public final class CommissionGoodsViewModel extends BaseViewModel<PlaceholderBinding, CommissionGoodsModel> {

    public final int goodsCount;

    public int position;

    public CommissionGoodsModel model;

    public CommissionGoodsViewModel(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getStatusColor() {
        // Only a status of exactly 0 gets light grey, and every other value, including negative
        // ones, gets pink.
        return (this.model.getStatus() == 0 ? ContextCompat.getColor(this.context, R.color.text_light_gray) : ContextCompat.getColor(this.context, R.color.text_pink));
    }

    public CharSequence getEstimatePriceText() {
        return this.context.getString(R.string.format_commission_goods_estimate_price, this.model.getEstimatePrice());
    }

    public int getLastItemVisibility() {
        // With goodsCount 3, positions 0 and 1 give VISIBLE and position 2 gives GONE. A count of
        // 0 hides every row.
        return (this.position < this.goodsCount - 1 ? View.VISIBLE : View.GONE);
    }

    public CommissionGoodsModel getModel() {
        return this.model;
    }

    public CharSequence getCountText() {
        return this.context.getString(R.string.format_commission_goods_count, this.model.getCount());
    }

    public CharSequence getPayPriceText() {
        // The pay price goes through StringUtils.formatRemoveZeros with two places before it is
        // put into the format string.
        return this.context.getString(R.string.format_commission_goods_pay_price, StringUtils.formatRemoveZeros(this.model.getPayPrice(), 2));
    }

    public CharSequence getRateText() {
        // The rate is scaled by 100 and shown with zero decimals, so 0.15 is formatted as 15.
        return this.context.getString(R.string.format_commission_goods_rate, StringUtils.doubleToStr(this.model.getRate() * 100, 0));
    }

    public int getStatusVisibility() {
        // INVISIBLE, not GONE, keeps the status view's space in the layout when the status is 0.
        return (this.model.getStatus() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    public int getStatusTextColor() {
        return (this.model.getStatus() == 0 ? ContextCompat.getColor(this.context, R.color.text_dark_gray) : ContextCompat.getColor(this.context, R.color.text_pink));
    }

    @Override
    public void setData(CommissionGoodsModel data, int position) {
        this.model = data;
        this.position = position;

        notifyChange();
    }

    public static final class Companion {

    }
}
