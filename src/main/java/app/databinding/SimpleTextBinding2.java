/*
 * Abstract binding that holds a single TextView and no bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView textView;
    /**
     * Forwards component, root and field count to ViewDataBinding, then stores textView.
     */
    public SimpleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, View root, View container, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
