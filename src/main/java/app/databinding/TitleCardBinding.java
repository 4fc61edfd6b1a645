/*
 * Abstract binding base for a title card with a constraint-layout root and a title text view, plus
 * a bindable CatalogTitleItemVm model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.catalog.item.CatalogTitleItemVm;

public abstract class TitleCardBinding extends ViewDataBinding {
    /**
     * Bindable model; the constructor leaves it null.
     */
    @Bindable
    public CatalogTitleItemVm mViewModel;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView titleView;

    public TitleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ConstraintLayout root, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleView = titleView;
    }
}
