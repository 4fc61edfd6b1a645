/*
 * Abstract data-binding holder for the exchange-coupon dialog layout. It keeps typed references to
 * the title, input row, divider, code input and invalid-state text, plus a bindable
 * ExchangeCouponDialog for the layout's expressions.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.order.confirm.ExchangeCouponDialog;

public abstract class DialogExchangeCouponBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RelativeLayout inputLayout;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatEditText codeInput;
    @NonNull
    public final TextView invalidView;
    /**
     * Bindable slot read by the layout; this class never assigns it.
     */
    @Bindable
    public ExchangeCouponDialog dialog;

    /**
     * Views are stored by parameter name, so callers must follow this parameter order, not the
     * field order.
     */
    public DialogExchangeCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , View dividerView
        , RelativeLayout contentLayout
        , AppCompatEditText codeInput
        , TextView invalidView
        , RelativeLayout inputLayout
        , TextView cancelButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.inputLayout = inputLayout;
        this.dividerView = dividerView;
        this.codeInput = codeInput;
        this.invalidView = invalidView;
    }
}
