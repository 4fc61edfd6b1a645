/*
 * Abstract data-binding base exposing two bindable values, a text string and a click listener,
 * each with an abstract setter that accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableTextBinding extends ViewDataBinding {
    @Bindable
    public String text;
    @Bindable
    public View.OnClickListener clickListener;

    public ClickableTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setText(@Nullable String text);

    /**
     * The listener may be null under the annotation, so what the view does with no listener is
     * left to the concrete subclass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
