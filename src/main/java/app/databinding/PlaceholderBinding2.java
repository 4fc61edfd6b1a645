/*
 * Abstract binding for a layout with one placeholder view, which the constructor receives but does
 * not keep.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding2 extends ViewDataBinding {

    public PlaceholderBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View placeholderView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
