/*
 * Abstract data-binding base for a dialog layout with two WheelView pickers, two text labels, a
 * divider and a RelativeLayout container, plus a bindable BalanceFilterDialog. The constructor
 * passes the root and tracked-field count to ViewDataBinding and then stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.balance.BalanceFilterDialog;
import com.yourdream.common.widget.wheel.WheelView;

public abstract class BalanceFilterBinding extends ViewDataBinding {
    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView endText;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final WheelView monthWheelView;

    @NonNull
    public final WheelView yearWheelView;

    @Bindable
    public BalanceFilterDialog balanceFilter;

    /**
     * monthWheelView and yearWheelView share a type and are not adjacent. Passing them in the wrong slots
     * compiles but swaps the wheels.
     */
    public BalanceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView startText,
            TextView endText, View divider, RelativeLayout container, View overlay, WheelView monthWheelView,
            LinearLayout filterLayout, WheelView yearWheelView) {
        // Hands ViewDataBinding the root view and the count of observed local fields, which it
        // uses to size its listener slots before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.startText = startText;
        this.endText = endText;
        this.divider = divider;
        this.container = container;
        this.monthWheelView = monthWheelView;
        this.yearWheelView = yearWheelView;
    }
}
