/*
 * Holds one ICYDraweeView icon, fixed when the binding is constructed, and a @Bindable
 * ShippingMessageItem model that the layout binds against.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import app.talent.center.ShippingMessageItem;

public abstract class IconBinding extends ViewDataBinding {

    @Bindable
    public ShippingMessageItem model;

    @NonNull
    public final ICYDraweeView icon;

    public IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
                       ICYDraweeView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

}
