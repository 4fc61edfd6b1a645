/*
 * Abstract binding for a simple row with a title text and a divider view, bound to a
 * BalanceMonthViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.balance.detail.BalanceMonthViewModel;

public abstract class SimpleTextBinding3 extends ViewDataBinding {

    // variables
    @Bindable
    public BalanceMonthViewModel mViewModel;

    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;
    /**
     * Takes the title before the divider and stores both; subclasses must keep this argument
     * order.
     */
    public SimpleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView title
            , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.title = title;
    }
}
