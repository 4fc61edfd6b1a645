/*
 * Binds a pull-to-refresh recycler layout to a FashionListFragment, handing over the fragment's
 * load-more adapter, its layout manager, and its presenter as the loading listener. Setting the
 * fragment or a whole-object change marks bit 0, and invalidateAll marks bit 1. executeBindings
 * pushes all three values to recyclerPtrLayout whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import fashion.presenter.FashionListFragment;

public class RecyclerPtrBinding2 extends RecyclerPtrBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags = -1L;

    public RecyclerPtrBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps two slots: the root layout in slot 0 and the refresh layout in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecyclerPtrBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can register, namely the fragment in
        // slot 0.
        super(bindingComponent, root, 1, (RecyclerPtrFrameLayout) bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.recyclerPtrLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 forces the next pass to push all three values.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeRecyclerViewModel((FashionListFragment)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks bit 0; other property ids return false.
     */
    public final boolean onChangeRecyclerViewModel(FashionListFragment recyclerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 37; any other id returns false.
        if (37 == variableId) {
            this.setRecyclerViewModel((FashionListFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setRecyclerViewModel(@Nullable FashionListFragment recyclerViewModel) {
        // Moves the change listener to the new fragment, or drops it when the new fragment is
        // null.
        this.updateRegistration(0, recyclerViewModel);
        this.mRecyclerViewModel = recyclerViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FashionListFragment recyclerViewModel = this.mRecyclerViewModel;
        RecyclerLoadMoreAdapter recyclerViewModelLoadMoreAdapter = null;
        RefreshListener recyclerViewModelPresenter = null;
        RecyclerView.LayoutManager recyclerViewModelLayoutManager2 = null;
        // With a null fragment all three values stay null and are still passed on below.
        if ((flags & 3L) != 0L && recyclerViewModel != null) {
            recyclerViewModelLayoutManager2 = recyclerViewModel.getLayoutManager2();
            recyclerViewModelLoadMoreAdapter = recyclerViewModel.getLoadMoreAdapter();
            recyclerViewModelPresenter = recyclerViewModel.getPresenter();
        }

        if ((flags & 3L) != 0L) {
            // Adapter, layout manager and loading listener are all rewritten together on every
            // pass where bit 0 or bit 1 is set.
            BindingAdapters.setLoadMoreAdapter(this.recyclerPtrLayout, recyclerViewModelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.recyclerPtrLayout, recyclerViewModelLayoutManager2);
            BindingAdapters.setLoadingListener(this.recyclerPtrLayout, recyclerViewModelPresenter);
        }

    }
}
