/*
 * Binds a product list page with a gradient navigation bar to ProductsPresenter. The presenter
 * supplies the title, the navigation-bar listener, an item decoration, the adapter and the layout
 * manager, and it also acts as the refresh listener itself. The icon gets one single-click
 * listener that forwards the clicked view to the presenter. Bit 0x1 marks a new or changed
 * presenter and bit 0x2 a full rebind. executeBindings takes and clears both bits under the lock
 * before pushing values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.navibar.NavibarListener;
import app.products.banner.ProductsPresenter;
import app.common.ui.recycler.DebouncedClickListener;

public class NavibarListBinding4 extends NavibarListBinding3 implements ViewSingleClickListener.SingleClickHandler {

    /**
     * No includes and no id-only views, so all four slots hold views that are bound by
     * expressions.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Built with id 1 in the constructor and attached to icon only on a full rebind.
     */
    @Nullable
    public final DebouncedClickListener clickListener;
    // bit 0x1: view model changed, bit 0x2: full rebind
    public long mDirtyFlags;

    public NavibarListBinding4(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, NavibarListBinding4.sIncludes, NavibarListBinding4.sViewsWithIds));
    }

    /**
     * Slots: 0 is the root, 1 the refresh container, 2 the navigation bar and 3 the icon. The 1 is
     * the single observed field.
     */
    public NavibarListBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[3], (NavibarGradientView) bindings[2], (RecyclerPtrFrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        // All bits are set so the binding counts as dirty until invalidateAll narrows the value to
        // 2.
        this.mDirtyFlags = -1L;
        this.icon.setTag((Object) null);
        this.navBar.setTag((Object) null);
        this.refreshLayout.setTag((Object) null);
        this.root.setTag((Object) null);
        this.setRootTag(root);
        this.clickListener = new ViewSingleClickListener((ViewSingleClickListener.SingleClickHandler) this, 1);
        this.invalidateAll();
    }

    /**
     * Only a whole-object change (property id 0) sets bit 0x1; other property ids return false and
     * cause no rebind.
     */
    public final boolean onViewModelChanged(final ProductsPresenter viewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the presenter as observed field 0, stores it, marks bit 0x1 and schedules a pass
     * that reads its values.
     */
    public void setViewModel(@Nullable final ProductsPresenter viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * The listener id is not checked because only one listener exists. The clicked view is passed
     * on, and with no presenter nothing happens.
     */
    @Override
    public final void onItemSingleClick(final int n, final View view) {
        final ProductsPresenter viewModel = this.mViewModel;
        final boolean b = viewModel != null;
        if (b) {
            viewModel.onBackTopClick(view);
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        String title;
        RecyclerView.ItemDecoration itemDecoration;
        RecyclerLoadMoreAdapter loadMoreAdapter;
        RecyclerView.LayoutManager ptrLayoutManager;
        RefreshListener listener;
        NavibarListener navibarListener;
        // Snapshot and clear under the lock, so bits set while this pass runs lead to another
        // pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ProductsPresenter viewModel = this.mViewModel;
        itemDecoration = null;
        ptrLayoutManager = null;
        loadMoreAdapter = null;
        title = null;
        navibarListener = null;
        listener = null;
        // 0x3 means either bit recomputes every presenter-derived value. For example, flags of 0x1
        // after setViewModel refresh the navigation bar and list setup but leave the icon listener
        // as it was.
        final long n = mDirtyFlags & 0x3L;
        // createNavibarListener is called again on every pass that gets here, and the presenter
        // object itself becomes the refresh listener.
        if (n != 0L && viewModel != null) {
            ptrLayoutManager = viewModel.getLayoutManager();
            title = viewModel.getTitle();
            navibarListener = viewModel.createNavibarListener();
            itemDecoration = viewModel.getItemDecoration();
            listener = viewModel;
            loadMoreAdapter = viewModel.getAdapter();
        }
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            BindingAdapters.setOnClick(this.icon, this.clickListener);
        }
        // With a null presenter these calls still run and receive null values.
        if (n != 0L) {
            BindingAdapters.setNavibarListener(this.navBar, navibarListener);
            this.navBar.setTitle(title);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, loadMoreAdapter);
            BindingAdapters.addItemDecoration(this.refreshLayout, itemDecoration);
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
     * Field id 0 is the only observed field; other ids report no change.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.onViewModelChanged((ProductsPresenter) o, n2);
    }

    /**
     * Only variable id 37 is handled and returns true; other ids return false.
     */
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (37 == n) {
            this.setViewModel((ProductsPresenter) o);
            return b;
        }
        b = false;
        return b;
    }
}
