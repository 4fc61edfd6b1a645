/*
 * The constructor passes the root and tracked-field count to ViewDataBinding, then stores title,
 * divider, input and container as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.order.detail.LogisticsInputDialog;

/**
 * Input dialog views bound to a LogisticsInputDialog: a title, a divider, the AppCompatEditText
 * and a RelativeLayout container.
 */
public abstract class LogisticsInputBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatEditText input;

    @NonNull
    public final RelativeLayout container;

    @Bindable
    public LogisticsInputDialog dialog;

    /**
     * The filterLayout and container arguments share the RelativeLayout type, so a call that swaps
     * them still compiles. Container is the seventh view argument.
     */
    public LogisticsInputBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
            View divider, RelativeLayout filterLayout, TextView cancel, AppCompatEditText input, TextView confirm,
            RelativeLayout container, TextView overlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.divider = divider;
        this.input = input;
        this.container = container;
    }
}
