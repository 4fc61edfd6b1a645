package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of RootLayoutBinding: a layout with no bound views.
 */
public abstract class RootLayoutBindingBase extends ViewDataBinding {
    public RootLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
