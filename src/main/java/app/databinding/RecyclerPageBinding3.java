/*
 * Binds a recycler page to a BargainOrderListFragment. When the fragment is set, or reports itself
 * changed, its layout manager, load-more adapter and presenter are read and handed to the refresh
 * layout through BindingAdapters. mDirtyFlags uses bit 0x1 for the fragment and 0x2 for a full
 * invalidation, and executeBindings takes and clears them before binding.
 */
package app.databinding;

import com.teldanex.icy.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.ui.bargain.order.item.BargainOrderListFragment;
import com.teldanex.icy.R;

/**
 * The refreshLayout and content views and the item variable are inherited from
 * RecyclerFragmentBinding.
 */
public class RecyclerPageBinding3 extends RecyclerFragmentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The header and pull-refresh views are found by id, in slots 2 and 3 of the 4-slot array.
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.pull_refresh, 3);
    }

    public RecyclerPageBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
    }
    public RecyclerPageBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observation slot, held by the fragment.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views.
        this.refreshLayout.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside mask 0x3, so a full pass binds the same three values as a newly
                // set fragment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 37 is handled; any other id returns false.
            if (37 == variableId) {
                setViewModel((BargainOrderListFragment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable BargainOrderListFragment ViewModel) {
        // Moves observation slot 0 to the new fragment; null clears it.
        updateRegistration(0, ViewModel);
        this.item = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BargainOrderListFragment) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(BargainOrderListFragment ViewModel, int fieldId) {
        // Only field id 0 counts, so notifications for a single property of the fragment do not
        // trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a change during this pass causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManager = null;
        RefreshListener viewModelPresenter = null;
        com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        BargainOrderListFragment viewModel = item;

        // With no fragment, all three values stay null, and null is passed to each adapter call.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.loadMoreAdapter
                    viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                    // read viewModel.presenter
                    viewModelPresenter = viewModel.getPresenter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter, layout manager and presenter are applied in this order whenever either
            // bit is set.
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
