/*
 * Holds the views of a product row whose bindable variable is a GoodsRefundViewModel: title,
 * subtitle, price, original price, discount, tag, count, time and action text views plus a cover
 * image. The constructor forwards the root and local field count to ViewDataBinding and stores the
 * views as final fields, so callers use them without looking them up.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.detail.GoodsRefundViewModel;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class ProductInfoBinding extends ViewDataBinding {

    @Bindable
    public GoodsRefundViewModel mItem;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView originalPriceView;
    @NonNull
    public final TextView discountView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final ICYDraweeView coverImage;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView actionView;

    public ProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView
            , TextView subtitleView
            , TextView priceView
            , TextView originalPriceView
            , TextView discountView
            , TextView discountPrice
            , TextView tagView
            , ICYDraweeView coverImage
            , TextView countView
            , TextView timeView
            , TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.originalPriceView = originalPriceView;
        this.discountView = discountView;
        this.tagView = tagView;
        this.coverImage = coverImage;
        this.countView = countView;
        this.timeView = timeView;
        this.actionView = actionView;
    }

}
