/*
 * Abstract data binding for a coupon item made of a PointCouponView, title, subtitle, price and
 * tag texts and a divider View, bound to a PointItemHolder view model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.points.exchange.item.PointItemHolder;
import com.teldanex.icy.widget.PointCouponView;

public abstract class PointCouponBinding extends ViewDataBinding {
    @NonNull
    public final PointCouponView couponView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final View dividerView;
    @Bindable
    public PointItemHolder viewModel;

    /**
     * The four TextView parameters share one type, so arguments in the wrong order still compile
     * but put the wrong view in a field; the order must stay title, subtitle, price, tag.
     */
    public PointCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, PointCouponView couponView, TextView titleView, TextView subtitleView, TextView priceView, TextView tagView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponView = couponView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.tagView = tagView;
        this.dividerView = dividerView;
    }
}
