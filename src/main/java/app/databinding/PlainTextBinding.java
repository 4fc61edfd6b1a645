/*
 * Abstract binding with no fields or bindable variables; construction only forwards the component,
 * root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PlainTextBinding extends ViewDataBinding {

    public PlainTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
