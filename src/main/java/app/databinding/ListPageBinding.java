/*
 * Binds a catalog list fragment, used as the view model, to a page with a gradient navigation bar
 * and a pull-to-refresh list. On each pass, executeBindings takes a navigation bar listener, a
 * load-more adapter, a layout manager and a refresh listener from the fragment and hands them to
 * the gradient view and refresh layout through BindingAdapters. There are only two dirty bits, one
 * for the fragment and one for a full rebind, and either bit refreshes all four values at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.catalog.item.CatalogListFragment;
import app.navibar.NavibarListener;

import com.google.android.material.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class ListPageBinding extends FragmentNavibarBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives the three views that carry only an id slots 3, 4 and 5 of the 6-entry bindings
        // array. The scroll view id comes from the material library's R class, the other two from
        // the app's R.
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(com.teldanex.icy.R.id.emptyView, 4);
        sViewsWithIds.put(com.teldanex.icy.R.id.empty_box, 5);
    }


    /**
     * 0x1 marks a new or changed fragment and 0x2 a full rebind. After construction it is accessed
     * only under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public ListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable local id, used for the fragment itself.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (NavibarGradientView) bindings[1]
                , (RecyclerPtrFrameLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[4]
                , (ScrollView) bindings[3]
        );
        this.gradientView.setTag(null);
        this.refreshLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 37 is accepted; other ids return false and change nothing.
        if (37 == variableId) {
            setViewModel((CatalogListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CatalogListFragment viewModel) {
        // Registering under local id 0 lets the fragment's own notifications with field id 0 reach
        // onListViewModelChanged, which sets 0x1 again.
        updateRegistration(0, viewModel);
        this.navibarModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onListViewModelChanged((CatalogListFragment) object, fieldId);
        }
        return false;
    }
    public final boolean onListViewModelChanged(CatalogListFragment ListViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With no fragment, all four values stay null and are passed to the adapters as null.
        NavibarListener navibarModelCreateNavibarListener = null;
        RecyclerView.LayoutManager refreshLayoutNavibarModelGetLayoutManager2 = null;
        RefreshListener navibarModelGetPresenter = null;
        RecyclerLoadMoreAdapter refreshLayoutNavibarModelGetLoadMoreAdapter = null;
        CatalogListFragment viewModel = this.navibarModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    refreshLayoutNavibarModelGetLayoutManager2 = viewModel.getLayoutManager2();
                    navibarModelGetPresenter = viewModel.getPresenter();
                    // createNavibarListener is called on every pass that has a bit set, not only
                    // once per fragment.
                    navibarModelCreateNavibarListener = viewModel.createNavibarListener();
                    refreshLayoutNavibarModelGetLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All four are handed over again on every pass, whether the fragment changed or only a
            // full rebind was requested.
            BindingAdapters.setNavibarListener(this.gradientView, navibarModelCreateNavibarListener);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, refreshLayoutNavibarModelGetLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, refreshLayoutNavibarModelGetLayoutManager2);
            BindingAdapters.setLoadingListener(this.refreshLayout, navibarModelGetPresenter);
        }
    }
}
