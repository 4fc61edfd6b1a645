/*
 * Wires a list page's navigation bar and pull-to-refresh recycler to a ShareListPresenter. Setting
 * the presenter, or a field id 0 notice from it, sets bit 0x1, and invalidateAll sets bit 0x2.
 * Either bit makes executeBindings read the presenter's layout manager, adapter and navibar
 * listener. It passes them, with the presenter itself as the loading listener, to BindingAdapters.
 * A null presenter hands null to all four adapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import d.g.a.i0.i.s.f.delegate.ShareListPresenter;
import app.navibar.NavibarListener;

public class DesignerListBinding extends NavibarRecyclerBinding7 {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    public long dirtyFlags = -1;


    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public DesignerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three bound views: index 0 is the LinearLayout root, 1 the
        // NavibarGradientView and 2 the RecyclerPtrFrameLayout, as the next constructor casts
        // them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public DesignerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (NavibarGradientView) bindings[1], (RecyclerPtrFrameLayout) bindings[2],
                (LinearLayout) bindings[0]);
        this.navibar.setTag(null);
        this.recyclerLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataSourceChanged((ShareListPresenter) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean variableSet = true;
        // 37 is the only variable id handled. The cast throws ClassCastException for a value that
        // is not a ShareListPresenter.
        if (37 == variable) {
            setDataSource((ShareListPresenter) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDataSource(@Nullable ShareListPresenter viewModel) {
        // Moving slot 0 to the new presenter stops notices from the old one from reaching
        // onDataSourceChanged.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; 0x2 alone passes the 0x3 mask, so the next pass still
            // rebinds everything.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        NavibarListener dataSourceNavibarVisit = null;
        ShareListPresenter dataSource = this.viewModel;
        RefreshListener dataSourceRefreshVisit = null;
        RecyclerLoadMoreAdapter dataSourceAdapter = null;
        RecyclerView.LayoutManager dataSourceRecyclerVisit = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // The presenter is passed as the RefreshListener itself. createNavibarListener is
                // called again on every pass that reaches here, so the navibar receives the result
                // of each new call.
                if (dataSource != null) {
                    // read dataSource.layoutManager
                    dataSourceRecyclerVisit = dataSource.getLayoutManager();
                    // read dataSource.adapter
                    dataSourceAdapter = dataSource.getAdapter();
                    // read dataSource.refreshListener
                    dataSourceRefreshVisit = dataSource;
                    // read dataSource.navibarListener
                    dataSourceNavibarVisit = dataSource.createNavibarListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All four adapters run under one mask, so a notice from the presenter re-applies the
            // adapter and layout manager along with the listeners.
            BindingAdapters.setNavibarListener(this.navibar, dataSourceNavibarVisit);
            BindingAdapters.setLoadMoreAdapter(this.recyclerLayout, dataSourceAdapter);
            BindingAdapters.setLayoutManager(this.recyclerLayout, dataSourceRecyclerVisit);
            BindingAdapters.setLoadingListener(this.recyclerLayout, dataSourceRefreshVisit);
        }
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true. Other ids return false and schedule nothing.
     */
    public final boolean onDataSourceChanged(ShareListPresenter dataSource, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
