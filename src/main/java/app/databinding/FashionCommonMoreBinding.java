package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of TextItemBinding: one text view showing a text, with a click listener.
 */
public abstract class FashionCommonMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleTextView;

    @Bindable
    protected String text;

    @Bindable
    protected View.OnClickListener clickListener;

    public FashionCommonMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTextView = titleTextView;
    }

    public abstract void setText(@Nullable String text);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
