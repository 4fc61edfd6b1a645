/*
 * Declares a product item's views as public final fields: brand, name, price and discount texts, a
 * product image inside an image layout, a price preview layout and the whole item layout. It pairs
 * them with a DesignerProductItem variable. A concrete subclass supplies the eight views and
 * implements setDesignerGoodsViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.DesignerProductItem;
import com.teldanex.icy.base.ICYDraweeView;

/**
 * Base of DesignerGoodsBinding: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class DesignerGoodsBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView brandText;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final LinearLayout pricePreviewLayout;
    @NonNull
    public final ICYDraweeView goodsImage;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final TextView discountLabel;

    /**
     * The field has the m prefix but its setter is setDesignerGoodsViewModel, so field and setter
     * names differ.
     */
    @Bindable
    public DesignerProductItem mDesignerGoodsViewModel;

    /**
     * Four of the eight views are TextView: brandText, priceLabel, nameText and discountLabel. Two
     * are LinearLayout. The argument order alone decides which text lands in which field.
     */
    protected DesignerGoodsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView brandText, TextView priceLabel, TextView nameText, RelativeLayout imageLayout, LinearLayout pricePreviewLayout, ICYDraweeView goodsImage, LinearLayout itemLayout, TextView discountLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandText = brandText;
        this.priceLabel = priceLabel;
        this.nameText = nameText;
        this.imageLayout = imageLayout;
        this.pricePreviewLayout = pricePreviewLayout;
        this.goodsImage = goodsImage;
        this.itemLayout = itemLayout;
        this.discountLabel = discountLabel;
    }

    public abstract void setDesignerGoodsViewModel(DesignerProductItem designerGoodsViewModel);
}
