/*
 * Exposes one ICYDraweeView image, set once by the constructor, and a bindable ImageItem that is
 * null until a subclass or caller assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;

import app.designer.fashion.holder.ImageItem;

public abstract class DesignerItemBinding extends ViewDataBinding {
    @NonNull
    public final ICYDraweeView image;
    @Bindable
    public ImageItem mViewModel;

    public DesignerItemBinding(Object obj, View view, int i, ICYDraweeView iCYDraweeView) {
        super(obj, view, i);
        this.image = iCYDraweeView;
    }
}
