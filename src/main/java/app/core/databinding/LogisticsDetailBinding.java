/*
 * Passes the logistics list presenter's navigation bar listener and list setup to a navigation bar
 * and a pull-to-refresh list. A dirty flag is raised by setVariable and invalidateAll and lowered
 * when a pass runs, and it is the only pending state. Each pass reads four values from the view
 * model and hands them to BindingAdapters.
 */
package app.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.binding.adapters.BindingAdapters;
import app.databinding.NavibarRefreshBinding;
import app.order.logistics.LogisticsListPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

/**
 * Binding of layout/logistics_detail_layout: the navigation bar (binding_1) and the refresh layout
 * (binding_2) of NavibarRefreshBinding, set up from the LogisticsListPresenter view model.
 */
public class LogisticsDetailBinding extends NavibarRefreshBinding {

    public LogisticsDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots with no includes: index 1 is the navigation bar and index
        // 2 the refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    /** Set when the view model changes, cleared once it is bound. */
    private boolean dirty = true;

    private LogisticsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (NavibarGradientView) bindings[1], (RecyclerPtrFrameLayout) bindings[2]);
        // Clears the tags that mapBindings used to find these views.
        navibar.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model (variable id 37) is bound.
        if (variableId != 37) {
            return false;
        }
        // A value of another type throws ClassCastException here.
        mViewModel = (LogisticsListPresenter) variable;
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the calls below, so a variable set while they run raises it
        // again instead of being lost.
        dirty = false;
        LogisticsListPresenter viewModel = mViewModel;
        // With no view model, the pass only clears the flag, and the views keep whatever was bound
        // before.
        if (viewModel != null) {
            BindingAdapters.setNavibarListener(navibar, viewModel.createNavibarListener());
            BindingAdapters.setLoadMoreAdapter(refreshLayout, viewModel.getLoadMoreAdapter());
            BindingAdapters.setLayoutManager(refreshLayout, viewModel.getLayoutManager2());
            BindingAdapters.setLoadingListener(refreshLayout, viewModel.getPresenter());
        }
    }
}
