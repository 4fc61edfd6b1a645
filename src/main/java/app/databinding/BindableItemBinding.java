/*
 * Abstract data-binding base that adds a bindable VipPrivilegeListViewModel field and passes its
 * three constructor arguments straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vip.center.ui.VipPrivilegeListViewModel;

public abstract class BindableItemBinding extends ViewDataBinding {

    /**
     * Public and not final; it stays null until a caller assigns it.
     */
    @Bindable
    public VipPrivilegeListViewModel mViewModel;

    public BindableItemBinding(Object _bindingComponent, View _root, int _localFieldCount) { 
        super(_bindingComponent, _root, _localFieldCount);
    }
}
