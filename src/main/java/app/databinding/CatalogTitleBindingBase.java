/*
 * Stores a catalog title row's root layout and title text with the item they show, leaving setItem
 * to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.catalog.item.CatalogTitleItemVm;

/**
 * Base of CatalogTitleBinding: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class CatalogTitleBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleView;

    /**
     * Public and not final, so it can be written without setItem.
     */
    @Bindable
    public CatalogTitleItemVm item;

    /**
     * The two views differ in type, so a swapped pair would not compile.
     */
    protected CatalogTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    public abstract void setItem(CatalogTitleItemVm item);
}
