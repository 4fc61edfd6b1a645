/*
 * Binds a pull-to-refresh list page to a BargainGoodsListPresenter. setModel stores the presenter
 * in the inherited viewModel field, registers it for changes and marks bit 1, while invalidateAll
 * marks bit 2. executeBindings hands the presenter's load-more adapter, layout manager and refresh
 * listener to refreshLayout whenever either bit is pending. With no presenter, null is passed for
 * all three instead. The layout has only two tagged views, the refresh layout and the empty
 * layout, and no other ids to map.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.ui.bargain.order.item.BargainGoodsListPresenter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public class ListPageBindingImpl extends RefreshListBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because both views are tagged, so no untagged ids need slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ListPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ListPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, id 0, used for the presenter; bindings[1] and bindings[0] are the
        // two tagged views.
        super(bindingComponent, root, 1, (RecyclerPtrFrameLayout) bindings[1], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.refreshLayout.setTag(null);
        this.emptyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 from the constructor with bit 2, which the 3 mask in executeBindings
            // covers.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 37 is the only variable this binding accepts, and it is taken to be the presenter.
        if (37 != variableId) {
            return false;
        }
        setModel((BargainGoodsListPresenter) variable);
        return true;
    }

    public void setModel(@Nullable BargainGoodsListPresenter model) {
        // Registering under id 0 routes the presenter's notifications through onFieldChange to
        // onChangeModel; registering null drops the old observer.
        updateRegistration(0, model);
        this.viewModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((BargainGoodsListPresenter) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeModel(BargainGoodsListPresenter oldModel, int fieldId) {
        // Only the whole-object notification, fieldId 0, marks the presenter dirty; changes to
        // single properties leave the bindings as they are.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        RecyclerView.LayoutManager layoutManager;
        RefreshListener presenter;
        RecyclerLoadMoreAdapter loadMoreAdapter;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock means a notification that arrives during this pass schedules
            // a new one.
            this.mDirtyFlags = 0L;
        }
        BargainGoodsListPresenter model = this.viewModel;
        // For example, flags of 1 with a null presenter: all three values stay null and are still
        // passed to the adapters below, replacing whatever was bound before.
        if ((3 & dirtyFlags) == 0 || model == null) {
            layoutManager = null;
            loadMoreAdapter = null;
            presenter = null;
        } else {
            layoutManager = model.getLayoutManager2();
            loadMoreAdapter = model.getLoadMoreAdapter();
            presenter = model.getPresenter();
        }
        if ((dirtyFlags & 3) != 0) {
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, loadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, layoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, presenter);
        }
    }
}
