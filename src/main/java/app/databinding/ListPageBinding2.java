/*
 * Binds a refreshable order-list page to MyOrderListPresenter. The pull-to-refresh container gets
 * the presenter's adapter, layout manager and refresh listener, and the title text and image view
 * each get a single-click listener. setViewModel and change notifications set bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the lock before
 * pushing values. Clicks are routed by listener id to onItemSingleClick, which reads the current
 * presenter at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.order.item.MyOrderListPresenter;
import app.common.ui.recycler.DebouncedClickListener;

public class ListPageBinding2 extends RecyclerRefreshBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The top bar is the only view found by id alone, stored at slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_base_top_bar, 4);
    }

    /**
     * Built with id 2 and attached to titleText on a full rebind.
     */
    @Nullable
    public final DebouncedClickListener loadMoreListener;
    /**
     * Built with id 1 and attached to imageView on a full rebind.
     */
    @Nullable
    public final DebouncedClickListener refreshListener;
    // bit 0x1: view model changed, bit 0x2: full rebind
    public long mDirtyFlags;
    /**
     * Kept in this class rather than passed to the superclass; it comes from slot 2.
     */
    @NonNull
    public final ImageView imageView;

    public ListPageBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ListPageBinding2.mapBindings(bindingComponent, root, 5, ListPageBinding2.sIncludes, ListPageBinding2.sViewsWithIds));
    }

    /**
     * Slots: 0 is the root layout, 1 the refresh container, 2 the image view, 3 the title text and
     * 4 the top bar. The super constructor receives all of them except slot 2.
     */
    public ListPageBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (LinearLayout) bindings[4], (TextView) bindings[3], (RecyclerPtrFrameLayout) bindings[1], (RelativeLayout) bindings[0]);
        // All bits are set so the binding counts as dirty until invalidateAll narrows the value to
        // 2.
        this.mDirtyFlags = -1L;
        this.titleText.setTag((Object) null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.setRootTag(root);
        this.loadMoreListener = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler) this, 2);
        this.refreshListener = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler) this, 1);
        this.invalidateAll();
    }

    /**
     * A whole-object change (property id 0) sets bit 0x1; other property ids are ignored and
     * return false.
     */
    public final boolean onViewModelChanged(final MyOrderListPresenter viewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the presenter as observed field 0 so its notifications reach onViewModelChanged,
     * then stores it, marks bit 0x1 and schedules a pass that reads it.
     */
    public void setViewModel(@Nullable final MyOrderListPresenter viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * n is the id the listener was built with. Ids other than 1 and 2 fall through with no effect,
     * and a null view model makes either click do nothing.
     */
    @Override
    public final void onItemSingleClick(final int n, final View view) {
        switch (n) {
            case 1: {
                final MyOrderListPresenter viewModel = this.mViewModel;
                final boolean b = viewModel != null;
                if (b) {
                    viewModel.onRefresh();
                    break;
                }
                break;
            }
            case 2: {
                final MyOrderListPresenter viewModel2 = this.mViewModel;
                final boolean b2 = viewModel2 != null;
                if (b2) {
                    viewModel2.onRefresh();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        RecyclerLoadMoreAdapter loadMoreAdapter;
        RecyclerView.LayoutManager ptrLayoutManager;
        RefreshListener listener;
        // Snapshot and clear under the lock, so bits set during the pass trigger another one
        // instead of being dropped.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final MyOrderListPresenter viewModel = this.mViewModel;
        ptrLayoutManager = null;
        listener = null;
        loadMoreAdapter = null;
        // 0x3 covers both bits. For example, after setViewModel alone the flags are 0x1, so the
        // container setup is refreshed but the click listeners are not reattached. After
        // invalidateAll they are 0x2, so both happen.
        final long n2 = mDirtyFlags & 0x3L;
        // With a null view model the three values stay null and are still passed on to the
        // container below.
        if (n2 != 0L && viewModel != null) {
            ptrLayoutManager = viewModel.getLayoutManager();
            loadMoreAdapter = viewModel.getAdapter();
            listener = viewModel.getPresenter();
        }
        // The listeners are final and look up the view model themselves, so they only need
        // attaching on a full rebind.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            BindingAdapters.setOnClick(this.titleText, this.loadMoreListener);
            BindingAdapters.setOnClick(this.imageView, this.refreshListener);
        }
        if (n2 != 0L) {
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
        return this.onViewModelChanged((MyOrderListPresenter) o, n2);
    }

    /**
     * Only variable id 37 is handled and returns true; other ids return false.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (37 == n) {
            this.setViewModel((MyOrderListPresenter) o);
            return b;
        }
        b = false;
        return b;
    }
}
