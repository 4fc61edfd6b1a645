package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.commission.item.CommissionSummaryViewModel;

/**
 * Base of the commission summary row binding: holds the bound view model.
 */
public abstract class ItemTextImageBindingBase extends ViewDataBinding {

    @Bindable
    protected CommissionSummaryViewModel viewModel;

    protected ItemTextImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
