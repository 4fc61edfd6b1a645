/*
 * Exposes a @Bindable FashionScrollHolder model as its only member. It keeps no view fields, and
 * its constructor simply delegates to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.designer.fashion.holder.FashionScrollHolder;

public abstract class ItemModelBinding extends ViewDataBinding {

    @Bindable
    public FashionScrollHolder model;

    public ItemModelBinding(Object _bindingComponent, View _root, int _localFieldCount
                            ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
