/*
 * Abstract data-binding base for four text views, an image and a divider, with a bindable
 * ProductTitleHolder field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.products.banner.ProductTitleHolder;

public abstract class MultiTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView fourthText;
    /**
     * Null until a caller assigns it.
     */
    @Bindable
    public ProductTitleHolder mViewModel;

    /**
     * Arguments fill the final view fields in the order given; the superclass call must come
     * first, as Java requires, and mViewModel is not set here.
     */
    public MultiTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText, TextView secondText, ImageView image, TextView thirdText, View divider, TextView fourthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.image = image;
        this.thirdText = thirdText;
        this.divider = divider;
        this.fourthText = fourthText;
    }
}
