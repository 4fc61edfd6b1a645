/*
 * Binds the points exchange screen, a gradient navigation bar above a pull-to-refresh list, to a
 * PointsExchangeVM. setViewModel stores the view model in the inherited viewModel field, registers
 * it as observed source 0, sets bit 0x1 and requests a rebind; invalidateAll sets the full-rebind
 * bit 0x2 and requests a rebind too. executeBindings then reads the grid layout manager, load-more
 * adapter, refresh listener and navigation bar listener from the view model. It passes them
 * through BindingAdapters to the navigation bar and the refresh layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.vip.point.viewmodel.PointsExchangeVM;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;

public class PointsExchangeBinding2 extends PointsExchangeBinding {
  
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With a null id map, all three views are found through their binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;
   
    /**
     * The outer LinearLayout from slot 0, which this class holds itself instead of passing it to
     * the superclass constructor.
     */
    @NonNull
    public final LinearLayout container;
    /**
     * Starts with every bit set, so the binding is pending until invalidateAll narrows it to 0x2.
     * Bit 0x1 marks a new or changed view model.
     */
    public long dirtyFlags = -1L;

    public PointsExchangeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public PointsExchangeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NavibarGradientView) bindings[1]
            , (RecyclerPtrFrameLayout) bindings[2]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.navibar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 37 is the only one accepted; every other id returns false.
        if (37 == variableId) {
            setViewModel((PointsExchangeVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PointsExchangeVM ViewModel) {
        updateRegistration(0, ViewModel);
        // The view model is stored in viewModel, the field executeBindings reads back, while the
        // registration above routes its notifications to onFieldChange case 0.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so the next pass reapplies all four values.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((PointsExchangeVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 dirties the binding; any other field id returns false and schedules nothing.
     */
    public final boolean onViewModelChanged(PointsExchangeVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0:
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
        // Taking a snapshot and clearing under the lock keeps bits set during the pass for the
        // pass that follows.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GridLayoutManager viewModelLayoutManager10GridLayoutManager = null;
        PointsExchangeVM viewModel = this.viewModel;
        RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        DefaultNavibarViewListener viewModelNavibarListenerViewModelNavibarListener = null;
        RefreshListener viewModelPresenter = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null view model leaves all four values null, and they are still handed to the
                // adapters. Removing the view model therefore passes null for each one.
                if ((viewModel) != (null)) {



                    // read viewModel.layoutManager10
                    viewModelLayoutManager10GridLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.loadMoreAdapter
                    viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                    // read viewModel.presenter
                    viewModelPresenter = viewModel.getPresenter();
                    // read viewModel.navibarListener
                    viewModelNavibarListenerViewModelNavibarListener = viewModel.getNavibarListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The navigation bar listener goes to the bar; the other three values all go to
                // the same refresh layout.
                BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarListenerViewModelNavibarListener);
                BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
                BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager10GridLayoutManager);
                BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
    }
}
