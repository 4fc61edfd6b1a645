/*
 * Exposes, through the data binding library, a button's text, enabled and selected state and two
 * click listeners. Each value is a @Bindable field paired with an abstract setter that a concrete
 * binding subclass implements.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {

    @Bindable
    public View.OnClickListener primaryClickListener;
    @Bindable
    public String text;
    @Bindable
    public Boolean enabled;
    @Bindable
    public View.OnClickListener secondaryClickListener;
    @Bindable
    public Boolean selected;

    public ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
                               ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setText(@Nullable String text);

}
