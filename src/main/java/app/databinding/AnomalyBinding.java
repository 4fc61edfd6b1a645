/*
 * Abstract data-binding holder for a layout whose constraint root holds a click layout and a
 * width-fitting image view, next to a bindable CatalogImageItemVm reference that subclasses fill
 * in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.catalog.item.CatalogImageItemVm;

public abstract class AnomalyBinding extends ViewDataBinding {

    // variables
    @Bindable
    public CatalogImageItemVm mViewModel;

    @NonNull
    public final com.teldanex.icy.widget.AnomalyClickLay clickLayout;
    @NonNull
    public final com.teldanex.icy.widget.FitWidthImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Runs ViewDataBinding setup with the component, root and local field count, then stores the
     * three views; subclasses must pass them in this order.
     */
    public AnomalyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldanex.icy.widget.AnomalyClickLay clickLayout
        , com.teldanex.icy.widget.FitWidthImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clickLayout = clickLayout;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
    }
}
