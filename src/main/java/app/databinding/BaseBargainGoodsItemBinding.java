/*
 * Stores the image and five texts of a bargain goods item row along with its item model. Binding
 * itself is left to the subclass through setModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.bargain.order.item.BargainGoodsItem;
import com.teldanex.icy.base.ICYDraweeView;

/**
 * Base of BargainGoodsItemBinding: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class BaseBargainGoodsItemBinding extends ViewDataBinding {

    @NonNull
    public final ICYDraweeView image;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView textBargain;
    @NonNull
    public final TextView footerText;

    /**
     * The field is named viewModel but its setter is setModel. Being public, it can also be
     * written directly.
     */
    @Bindable
    public BargainGoodsItem viewModel;

    /**
     * Five TextViews follow one another by position, so swapped arguments would still compile.
     */
    protected BaseBargainGoodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView image, TextView subtitleText, TextView titleText, TextView detailText, TextView textBargain, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.detailText = detailText;
        this.textBargain = textBargain;
        this.footerText = footerText;
    }

    public abstract void setModel(BargainGoodsItem model);
}
