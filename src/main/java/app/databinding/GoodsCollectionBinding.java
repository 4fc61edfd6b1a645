/*
 * Captures the seven views of a goods collection layout as final fields when the binding is built,
 * and exposes a GoodsCollection1VM as the @Bindable variable the layout reads from.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollection1VM;

public abstract class GoodsCollectionBinding extends ViewDataBinding {

    @NonNull
    public final ICYDraweeView image;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final View divider;
    @NonNull
    public final ICYDraweeView imageOne;
    @NonNull
    public final ICYDraweeView imageTwo;
    @Bindable
    public GoodsCollection1VM viewModel;

    /**
     * Arguments are stored by position, not by name: squareText becomes nameText, title becomes
     * priceText, subTitle becomes tagText, scrollRounded becomes divider, content becomes imageOne
     * and gradient becomes imageTwo. Callers must therefore keep this argument order.
     */
    public GoodsCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ICYDraweeView image, TextView squareText, TextView title, TextView subTitle, View scrollRounded,  ICYDraweeView content, ICYDraweeView gradient) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.nameText = squareText;
        this.priceText = title;
        this.tagText = subTitle;
        this.divider = scrollRounded;
        this.imageOne = content;
        this.imageTwo = gradient;
    }

}
