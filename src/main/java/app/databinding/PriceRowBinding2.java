/*
 * Holds three TextViews as final fields and a bindable OrderDetailBottomItem that is null until a
 * subclass or caller sets it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.detail.OrderDetailBottomItem;

public abstract class PriceRowBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public OrderDetailBottomItem mViewModel;

    /**
     * The three TextView arguments map in order to titleText, subtitleText and priceText.
     */
    public PriceRowBinding2(Object obj, View view, int i, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.titleText = textView;
        this.subtitleText = textView2;
        this.priceText = textView3;
    }
}
