/*
 * Abstract binding for a goods-detail dialog layout that keeps the title, close button, goods
 * image, SKU selector and price views together with a bindable dialog reference. A concrete
 * subclass supplies the views through the constructor and implements setDialog to bind them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.bargain.detail.dialog.BargainGoodsDetailDialog;

public abstract class BargainDetailBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public BargainGoodsDetailDialog dialog;

    @NonNull
    public final android.widget.ImageView closeView;
    @NonNull
    public final com.teldanex.icy.base.ICYDraweeView goodsImage;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final com.teldanex.icy.widget.SkuLayoutView skuView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Accepts ten views in layout order but keeps only five; divider, root, the top guideline and
     * the SKU and price dividers are passed in and dropped, so this class has no field for them.
     */
    public BargainDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , android.widget.ImageView closeView
        , android.view.View divider
        , androidx.constraintlayout.widget.ConstraintLayout root
        , com.teldanex.icy.base.ICYDraweeView goodsImage
        , com.teldanex.icy.widget.SkuLayoutView skuView
        , androidx.constraintlayout.widget.Guideline top
        , android.view.View skuDivider
        , android.widget.TextView priceView
        , android.view.View priceDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.goodsImage = goodsImage;
        this.priceView = priceView;
        this.skuView = skuView;
        this.titleView = titleView;
    }
    /**
     * Implemented by the concrete binding; the annotation permits a null dialog.
     */
    public abstract void setDialog(@Nullable BargainGoodsDetailDialog dialog);
}
