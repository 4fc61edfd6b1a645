/*
 * Holds the single image view of a layout whose bindable variable is an ImageViewModel; the
 * constructor stores the view after the base class records the root and local field count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talent.share.ImageViewModel;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class ImageBinding extends ViewDataBinding {

    @Bindable
    public ImageViewModel mViewModel;
    @NonNull
    public final ICYDraweeView imageView;

    public ImageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ICYDraweeView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

}
