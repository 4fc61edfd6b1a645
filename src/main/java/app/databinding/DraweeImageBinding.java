/*
 * Abstract data-binding base for a single-image layout that stores one ICYDraweeView and carries a
 * bindable ImageItemVm model.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cart.item.ImageItemVm;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class DraweeImageBinding extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView image;

    @Bindable
    public ImageItemVm imageModel;

    public DraweeImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
