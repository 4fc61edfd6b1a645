/*
 * Exposes a @Bindable BalanceDetailViewModel model to a layout and stores no view fields. The
 * constructor passes only the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.balance.detail.BalanceDetailViewModel;

public abstract class TitleTextBinding2 extends ViewDataBinding {

    @Bindable
    public BalanceDetailViewModel model;

    public TitleTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                             TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
