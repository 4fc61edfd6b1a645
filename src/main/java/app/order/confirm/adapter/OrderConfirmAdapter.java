/*
 * Extends the project's load-more adapter with the order-confirmation row types. Each view type
 * that OrderConfirmData assigns (9 and 16 to 21) maps to its holder, and any other type falls back
 * to the base adapter. The discount and remark holders receive the presenter. The last discount
 * holder created is kept, so setLoading can push the balance-switch state into it.
 */
package app.order.confirm.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.order.confirm.vh.AddressVH;

import app.order.confirm.OrderConfirmPresenter;
import app.order.confirm.holder.OrderDiscountHolder;
import app.order.confirm.holder.OrderGoodsViewHolder;
import app.order.confirm.holder.RemarkViewHolder;
import app.order.confirm.holder.SubtitleViewHolder;
import app.order.confirm.holder.TitleViewHolder;

import app.order.confirm.holder.DividerInfoHolder;
import app.base.adapter.holder.BaseViewHolder;

public class OrderConfirmAdapter extends ICYRecyclerLoadMoreAdapter{
    /**
     * The same flag instance is handed to the discount holder on every setLoading call.
     */
    public ObservableBoolean loading = new ObservableBoolean(false);

    public OrderConfirmPresenter groupHolder;
    /**
     * Null until a type 18 holder is created, and replaced if another one is made.
     */
    public OrderDiscountHolder presenter = null;

    public OrderConfirmAdapter(Context context, OrderConfirmPresenter groupHolder) {
        super(context);
        this.groupHolder = groupHolder;
    }

    /**
     * Must run only after the discount row's holder exists, since it calls into presenter
     * directly, and then asks that holder to refresh.
     */
    public void setLoading(boolean loadValue) {
        loading.set(loadValue);
        presenter.setBalanceSwitchState(loading);
        presenter.refresh();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 9: // 分割条
                return new DividerInfoHolder(context);
            case 16: // 地址
                return new AddressVH(context);
            case 17: // 商品
                return new OrderGoodsViewHolder(context, parent);
            case 18: // 优惠
                // The holder is kept so setLoading can reach the discount row later.
                presenter = new OrderDiscountHolder(context, groupHolder, parent);
                return presenter;
            case 19: // 订单留言
                return new RemarkViewHolder(context, groupHolder, parent);
            case 20: // 商户标题
                return new TitleViewHolder(context, parent);
            case 21: // 分组标题
                return new SubtitleViewHolder(context, parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }
}
