/*
 * Abstract binding for an option row with a title, an ICYDraweeView image, a subtitle, an
 * AppCompatRadioButton and a divider, bound to a GoodsItemViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.publish.goods.GoodsItemViewModel;

import com.teldanex.icy.base.ICYDraweeView;

public abstract class RadioOptionBinding extends ViewDataBinding {
    @Bindable
    public GoodsItemViewModel mOptionModel;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ICYDraweeView imageView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AppCompatRadioButton radioButton;
    @NonNull
    public final View divider;

    /**
     * Calls ViewDataBinding with _root and the field count, then stores the five views; as final
     * fields they can only be set here.
     */
    public RadioOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, View root, TextView titleText, ICYDraweeView imageView, TextView subtitleText, AppCompatRadioButton radioButton, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.radioButton = radioButton;
        this.divider = divider;
    }


}
