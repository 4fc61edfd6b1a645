/*
 * Abstract data-binding base holding a single TextView, fixed at construction, with no bindable
 * variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView text;

    /**
     * The text view is kept in its final field after the superclass call.
     */
    public TextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

}
