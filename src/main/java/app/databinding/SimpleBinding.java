/*
 * Holds no view references, only the bindable CouponItemViewModel in mViewModel; the constructor
 * just forwards to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.points.page.CouponItemViewModel;

public abstract class SimpleBinding extends ViewDataBinding {

    @Bindable
    public CouponItemViewModel mViewModel;

    public SimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
