/*
 * Declares a single pull-to-refresh recycler frame as a public final field. The bound variable is
 * a FashionListFragment, assigned only by subclasses or the same package since no setter is
 * declared.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import fashion.presenter.FashionListFragment;

/**
 * Base of RecyclerPtrBinding2: a pull-to-refresh recycler bound to a fashion list.
 */
public abstract class RecyclerPtrBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerPtrFrameLayout recyclerPtrLayout;

    @Bindable
    protected FashionListFragment mRecyclerViewModel;

    public RecyclerPtrBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerPtrFrameLayout recyclerPtrLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerPtrLayout = recyclerPtrLayout;
    }
}
