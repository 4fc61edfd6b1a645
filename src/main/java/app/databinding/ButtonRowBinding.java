/*
 * Binds a layout to a single observable ImagePreviewHolder model and keeps no view fields. The
 * constructor only forwards the binding component, root view and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fashion.presenter.ImagePreviewHolder;

public abstract class ButtonRowBinding extends ViewDataBinding {

    @Bindable
    public ImagePreviewHolder model;

    public ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView left, TextView right) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
