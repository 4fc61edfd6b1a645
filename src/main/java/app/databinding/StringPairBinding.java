/*
 * Abstract binding for a container, a label and a divider, driven by two bindable strings and two
 * bindable Integers. Subclasses implement the four setters that receive those values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StringPairBinding extends ViewDataBinding {

    @Bindable
    public String mFirstText;
    @Bindable
    public String mSecondText;
    @Bindable
    public Integer mFirstValue;
    @Bindable
    public Integer mSecondValue;

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final View divider;

    /**
     * Stores the three views after the super call; the final fields cannot change later.
     */
    public StringPairBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView label, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
        this.divider = divider;
    }

    public abstract void setFirstValue(@Nullable Integer firstValue);

    public abstract void setSecondValue(@Nullable Integer secondValue);

    public abstract void setSecondText(@Nullable String secondText);

    public abstract void setFirstText(@Nullable String firstText);

}
