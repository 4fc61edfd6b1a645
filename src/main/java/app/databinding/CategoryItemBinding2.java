/*
 * Abstract data-binding base that keeps one image view fixed at construction and exposes a
 * bindable IconImageDelegate field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import d.g.a.i0.i.s.f.delegate.IconImageDelegate;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class CategoryItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ICYDraweeView image;
    @Bindable
    public IconImageDelegate mViewModel;

    /**
     * The image is stored in a final field, so it refers to the same view for the binding's whole
     * life; mViewModel is not touched here and starts null.
     */
    public CategoryItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                   ICYDraweeView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
