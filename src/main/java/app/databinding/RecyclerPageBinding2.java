/*
 * Binds a notification message list page to NotifyMessageList. The pull-to-refresh container gets
 * the view model's adapter and layout manager, with the view model itself as the refresh listener.
 * No click handling is bound here; the back icon and top bar are only looked up by id.
 * setViewModel and change notifications set bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears these bits under the lock before pushing values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.notify.home.NotifyMessageList;

public class RecyclerPageBinding2 extends RecyclerListBinding7 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id alone, stored at slots 2 (top bar) and 3 (back icon).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_base_top_bar, 2);
        sViewsWithIds.put(R.id.iv_base_back, 3);
    }

    // bit 0x1: view model changed, bit 0x2: full rebind
    public long mDirtyFlags;

    public RecyclerPageBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, RecyclerPageBinding2.sIncludes, RecyclerPageBinding2.sViewsWithIds));
    }

    /**
     * Slots: 0 is the root, 1 the refresh container, 2 the top bar and 3 the back icon. The 1 is
     * the single observed field.
     */
    public RecyclerPageBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[3], (LinearLayout) bindings[2], (RecyclerPtrFrameLayout) bindings[1], (RelativeLayout) bindings[0]);
        // All bits are set so the binding counts as dirty until invalidateAll narrows the value to
        // 2.
        this.mDirtyFlags = -1L;
        this.refreshLayout.setTag((Object) null);
        this.listLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only a whole-object change (property id 0) sets bit 0x1; other property ids are ignored and
     * return false.
     */
    public final boolean onViewModelChanged(final NotifyMessageList viewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the view model as observed field 0 so its notifications reach onViewModelChanged,
     * then stores it and schedules a pass.
     */
    public void setViewModel(@Nullable final NotifyMessageList viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        RecyclerLoadMoreAdapter loadMoreAdapter;
        RecyclerView.LayoutManager ptrLayoutManager;
        RefreshListener listener;
        // Snapshot and clear under the lock, so bits set during the pass are kept for the next
        // one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NotifyMessageList viewModel = this.mViewModel;
        ptrLayoutManager = null;
        listener = null;
        loadMoreAdapter = null;
        // Both bits lead to the same work here because nothing is bound only on a full rebind. For
        // example, 0x2 & 0x3 = 0x2, so the first pass after inflation sets up the list.
        final long n = mDirtyFlags & 0x3L;
        // With no view model the three values stay null and are still passed to the container.
        if (n != 0L && viewModel != null) {
            ptrLayoutManager = viewModel.getLayoutManager();
            loadMoreAdapter = viewModel.getAdapter();
            listener = viewModel;
        }
        if (n != 0L) {
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, loadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, ptrLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Replaces the constructor's all-ones value with only the full-rebind bit and schedules a
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Field id 0 is the only observed field; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.onViewModelChanged((NotifyMessageList) o, n2);
    }

    /**
     * Only variable id 37 is handled and returns true; other ids return false.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (37 == n) {
            this.setViewModel((NotifyMessageList) o);
            return b;
        }
        b = false;
        return b;
    }
}
