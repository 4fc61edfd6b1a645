/*
 * Abstract data binding for a layout of seven ICYDraweeView images, firstImage through
 * seventhImage, bound to a ShippingGoodsItem view model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talent.center.ShippingGoodsItem;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class SevenImageBinding extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView firstImage;
    @NonNull
    public final ICYDraweeView secondImage;
    @NonNull
    public final ICYDraweeView thirdImage;
    @NonNull
    public final ICYDraweeView fourthImage;
    @NonNull
    public final ICYDraweeView fifthImage;
    @NonNull
    public final ICYDraweeView sixthImage;
    @NonNull
    public final ICYDraweeView seventhImage;
    @Bindable
    public ShippingGoodsItem viewModel;

    /**
     * All seven image parameters share one type, so their position alone decides which field each
     * view lands in. A subclass that passes them out of order would compile but fill the wrong
     * slots.
     */
    public SevenImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView firstImage, ICYDraweeView secondImage, ICYDraweeView thirdImage, ICYDraweeView fourthImage, ICYDraweeView fifthImage, ICYDraweeView sixthImage, ICYDraweeView seventhImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
    }
}
