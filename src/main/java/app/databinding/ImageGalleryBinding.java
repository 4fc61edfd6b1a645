/*
 * Abstract data-binding base for an item with a cover image, three fit-width images, an info
 * layout and name, price and count texts, with a bindable TalentItemPresenter.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talent.goods.TalentItemPresenter;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.widget.FitWidthImageView;

public abstract class ImageGalleryBinding extends ViewDataBinding {

    @NonNull
    public final ICYDraweeView cover;
    @NonNull
    public final FitWidthImageView imageOne;
    @NonNull
    public final FitWidthImageView imageTwo;
    @NonNull
    public final FitWidthImageView imageThree;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView countText;
    /**
     * The presenter field is public and mutable, unlike the view fields, and stays null until
     * assigned.
     */
    @Bindable
    public TalentItemPresenter mViewModel;

    /**
     * Views arrive by position and are kept in final fields, so the argument order must match the
     * field each view belongs in; the binding component, root and local field count go to
     * ViewDataBinding first.
     */
    public ImageGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView cover, FitWidthImageView imageOne, FitWidthImageView imageTwo, FitWidthImageView imageThree, LinearLayout infoLayout, LinearLayout infoLayout2, TextView nameText, TextView priceText, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cover = cover;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.infoLayout = infoLayout2;
        this.nameText = nameText;
        this.priceText = priceText;
        this.countText = countText;
    }
}
