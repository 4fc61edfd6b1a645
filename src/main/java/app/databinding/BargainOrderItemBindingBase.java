/*
 * Keeps fifteen views of a bargain order row, among them a product image and hour, minute and
 * second texts, together with the model they show. The constructor stores each view it is given,
 * and setModel is left abstract for the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.bargain.order.item.BargainOrderItemViewModel;
import com.teldanex.icy.base.ICYDraweeView;

/**
 * Base of BargainOrderItemBinding: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class BargainOrderItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView chopPriceText;
    @NonNull
    public final LinearLayout microPayLayout;
    @NonNull
    public final ICYDraweeView productImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView hourColonText;
    @NonNull
    public final TextView hourText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView minuteColonText;
    @NonNull
    public final TextView minuteText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView bottomPriceText;
    @NonNull
    public final TextView secondSuffixText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView countdownEndText;

    /**
     * The field is named mModel while its setter is setModel. It is public, so it can also be
     * written without that setter.
     */
    @Bindable
    public BargainOrderItemViewModel mModel;

    /**
     * Thirteen of the fifteen views are TextViews given by position, so swapping two arguments in
     * a subclass compiles and shows text in the wrong place.
     */
    protected BargainOrderItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView chopPriceText, LinearLayout microPayLayout, ICYDraweeView productImage, TextView nameText, TextView hourColonText, TextView hourText, TextView descText, TextView minuteColonText, TextView minuteText, TextView tagText, TextView originalPriceText, TextView bottomPriceText, TextView secondSuffixText, TextView secondText, TextView countdownEndText) {
        // The local field count is passed through unchanged; this class watches nothing itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.chopPriceText = chopPriceText;
        this.microPayLayout = microPayLayout;
        this.productImage = productImage;
        this.nameText = nameText;
        this.hourColonText = hourColonText;
        this.hourText = hourText;
        this.descText = descText;
        this.minuteColonText = minuteColonText;
        this.minuteText = minuteText;
        this.tagText = tagText;
        this.originalPriceText = originalPriceText;
        this.bottomPriceText = bottomPriceText;
        this.secondSuffixText = secondSuffixText;
        this.secondText = secondText;
        this.countdownEndText = countdownEndText;
    }

    /**
     * Abstract: each subclass decides how the model reaches the views.
     */
    public abstract void setModel(BargainOrderItemViewModel model);
}
