/*
 * Concrete binding for a list page with a gradient navigation bar and a pull-to-refresh recycler
 * frame, driven by an OrderDetailFragment as its model. Setting the model registers it for change
 * callbacks and sets a dirty bit. executeBindings snapshots and clears the bits, reads four values
 * from the model and pushes them to the views through BindingAdapters. Dirty bits are only touched
 * while holding the binding's own monitor.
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
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.navibar.NavibarListener;
import app.order.detail.OrderDetailFragment;

public class GoodsListBinding extends NavibarPageBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a changed model and 0x2 a full invalidation; starting at -1 sets every bit, so
     * work reads as pending even before the constructor's invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ConstraintLayout root;

    public GoodsListBinding(@Nullable final DataBindingComponent bindingComponent,
          @NonNull final View root) {
        // mapBindings walks the root's hierarchy into an array of 3 views that the second
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GoodsListBinding(final DataBindingComponent bindingComponent, final View root,
          final Object[] bindings) {
        // Index 1 is the navigation bar and index 2 the refresh frame, both handed to the
        // superclass; a local field count of 1 gives the single observable slot the model uses at
        // id 0.
        super(bindingComponent, root, 1, (NavibarGradientView)bindings[1],
                (RecyclerPtrFrameLayout)bindings[2]);
        this.root = (ConstraintLayout)bindings[0];
        // Clearing these tags removes the markers mapBindings used to find the views, and
        // setRootTag links the root back to this binding.
        this.root.setTag(null);
        this.navibarView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 reaches setViewModel, with an unchecked cast; any other id changes
        // nothing and returns false.
        if (37 == variableId) {
            setViewModel((OrderDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final OrderDetailFragment viewModel) {
        // Registers the model in local slot 0 so its change notifications arrive at onFieldChange,
        // replacing any earlier model's registration in that slot.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((OrderDetailFragment) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(OrderDetailFragment object, int fieldId) {
        // Only field id 0 marks the model dirty and returns true; any other property id is ignored
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderDetailFragment viewModel = this.viewModel;
        RecyclerView.LayoutManager viewModelGetLayoutManager2 = null;
        NavibarListener viewModelCreateNavibarListener = null;
        RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        RefreshListener viewModelRefreshListener = null;

        // Either bit triggers the reads: after invalidateAll the flags are 0x2, after a model
        // change 0x1 or 0x3, and masking any of them with 0x3 gives non-zero.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null model all four values stay null and are still passed to the
                    // adapters below.
                    if (viewModel != null) {
                        // read viewModel.getLayoutManager2()
                        viewModelGetLayoutManager2 = viewModel.getLayoutManager2();
                        // read viewModel.createNavibarListener()
                        viewModelCreateNavibarListener = viewModel.createNavibarListener();
                        // read viewModel.getLoadMoreAdapter()
                        viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                        // read viewModel.getPresenter()
                        viewModelRefreshListener = viewModel.getPresenter();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setNavibarListener(this.navibarView, viewModelCreateNavibarListener);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelGetLayoutManager2);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelRefreshListener);
        }
    }
}
