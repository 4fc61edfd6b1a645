/*
 * Declares a two-view row binding, a title TextView and a RelativeLayout, with a PointsPresenter
 * as the bound item. A subclass supplies the views and implements setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.points.page.PointsPresenter;

/**
 * Base of CardItemBinding: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class ContainedItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView pointTitleTextView;
    /**
     * This field is distinct from getRoot(). It holds whatever RelativeLayout the subclass passes,
     * which need not be the binding's root view.
     */
    @NonNull
    public final RelativeLayout root;

    @Bindable
    public PointsPresenter item;

    protected ContainedItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView pointTitleTextView, RelativeLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pointTitleTextView = pointTitleTextView;
        this.root = root;
    }

    public abstract void setItem(PointsPresenter item);
}
