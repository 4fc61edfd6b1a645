/*
 * Declares no views, only a protected CommissionListViewModel variable with no setter. Subclasses
 * or the same package assign it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.commission.item.CommissionListViewModel;

/**
 * Base of SectionListBinding: holds the bound commission list view model.
 */
public abstract class SectionListBaseBinding extends ViewDataBinding {
    @Bindable
    protected CommissionListViewModel mSectionItem;

    public SectionListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
