/*
 * Holds eight views of a bargain goods row and its view model for a subclass to bind. The
 * constructor only stores what it is handed, and setViewModel is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.bargain.order.item.BargainGoodsItemViewModel;

/**
 * Base of BargainGoodsBinding: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class BargainGoodsBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView countDownText;
    @NonNull
    public final TextView hourText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView minuteText;
    @NonNull
    public final TextView separatorText;
    @NonNull
    public final TextView secondText;

    /**
     * Public and not final, so it can also be written without the abstract setter below.
     */
    @Bindable
    public BargainGoodsItemViewModel viewModel;

    /**
     * Seven of the eight views are TextViews passed by position, so a subclass that swaps two of
     * them still compiles and binds the wrong view.
     */
    protected BargainGoodsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView countDownText, TextView hourText, TextView titleText, TextView dayText, TextView minuteText, TextView separatorText, TextView secondText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.countDownText = countDownText;
        this.hourText = hourText;
        this.titleText = titleText;
        this.dayText = dayText;
        this.minuteText = minuteText;
        this.separatorText = separatorText;
        this.secondText = secondText;
    }

    public abstract void setViewModel(BargainGoodsItemViewModel viewModel);
}
