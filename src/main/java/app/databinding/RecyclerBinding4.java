/*
 * Connects a DiscoverPresenter to a RecyclerPtrFrameLayout inside a RelativeLayout. Each rebind
 * passes the presenter's load-more adapter, staggered grid layout manager and refresh listener to
 * BindingAdapters. Bit 0x1 means the view model was set or notified, and 0x2 means rebind all. The
 * three getters are not observed separately, so new values reach the view only when the view model
 * is set or raises a change with fieldId 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.community.feed.DiscoverPresenter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public class RecyclerBinding4 extends RecyclerBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1;

    public RecyclerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecyclerBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model. The array gives the refresh layout at
        // index 1 and the container at index 0.
        super(bindingComponent, root, 1
                , (RecyclerPtrFrameLayout) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls within the 0x3 mask, so the first pass binds all three values.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((DiscoverPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DiscoverPresenter ViewModel) {
        // Slot 0 makes view model notifications arrive in onFieldChange as localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((DiscoverPresenter) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(DiscoverPresenter ViewModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 (all properties) sets bit 0x1. A single-property notification is
            // ignored.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshListener viewModelPresenter = null;
        RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        DiscoverPresenter ViewModel = viewModel;
        StaggeredGridLayoutManager viewModelLayoutManager = null;

        // Either bit re-reads everything. With a null view model, null is passed for the adapter,
        // the layout manager and the listener alike.
        if ((dirtyFlags & 0x3L) != 0) {

            if (ViewModel != null) {
                // read viewModel.layoutManager
                viewModelLayoutManager = ViewModel.getLayoutManager();
                // read viewModel.loadMoreAdapter
                viewModelLoadMoreAdapter = ViewModel.getLoadMoreAdapter();
                // read viewModel.presenter
                viewModelPresenter = ViewModel.getPresenter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The three calls always run together in this order: adapter, layout manager,
            // listener.
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
    }
}
