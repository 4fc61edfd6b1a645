/*
 * Concrete binding for the VIP center screen. It maps three views, then hands the
 * VipCenterViewModel's navigation listener, load-more adapter, grid layout manager and refresh
 * listener to the navigation bar and refresh frame. Setting the view model, or its field-0 change,
 * sets bit 0x1 and invalidateAll sets 0x2; because both checks in executeBindings use mask 0x3,
 * either bit reapplies all four values. There is no click callback and no included layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;

public class VipCenterBinding2 extends VipCenterBinding {

    /**
     * There are no includes and no id-only views, so mapBindings receives null for both tables.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    /**
     * Three slots: the relative root at 0, the refresh frame at 1 and the navigation bar at 2.
     */
    public VipCenterBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 2 and 1 go to the parent as navibar and refreshLayout; the 1 is the count of observed
     * local fields, used by slot 0 for the view model.
     */
    public VipCenterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.teldanex.icy.ui.page.navibar.NavibarGradientView) bindings[2]
            , (com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navibar.setTag(null);
        this.refreshLayout.setTag(null);
        // Sets the binding as the root view's tag so it can be found from the view.
        setRootTag(root);
        // Sets 0x2, so the first pass binds from whatever view model is present, or null values if
        // none is set.
        invalidateAll();
    }

    /**
     * Overwrites pending bits with 0x2; since every group here uses mask 0x3, this re-applies all
     * four values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains unconsumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 37 is handled, and it is routed to setViewModel; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.teldanex.icy.ui.page.vip.center.viewmodel.VipCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the view model in slot 0, stores it, sets 0x1, notifies property 37 and schedules
     * a rebind.
     */
    public void setViewModel(@Nullable com.teldanex.icy.ui.page.vip.center.viewmodel.VipCenterViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((com.teldanex.icy.ui.page.vip.center.viewmodel.VipCenterViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1; other ids return false and trigger no rebind.
     */
    public final boolean onViewModelChanged(com.teldanex.icy.ui.page.vip.center.viewmodel.VipCenterViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock lets changes made during binding queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldanex.icy.ui.page.vip.center.viewmodel.VipCenterViewModel viewModel = this.viewModel;
        com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter viewModelAdapter = null;
        RefreshListener viewModelRefreshListener = null;
        com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener viewModelNavibarListener = null;
        androidx.recyclerview.widget.GridLayoutManager viewModelLayoutManager = null;

        // Both blocks share mask 0x3, so values are read and applied together; a null view model
        // leaves all four locals null, and each adapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                // The view model itself is used as the refresh listener with no getter call, so
                // its type must be a RefreshListener.
                if (viewModel != null) {
                    // read viewModel.getAdapter()
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.getRefreshListener()
                    viewModelRefreshListener = viewModel;
                    // read viewModel.getNavibarListener()
                    viewModelNavibarListener = viewModel.getNavibarListener();
                    // read viewModel.getLayoutManager()
                    viewModelLayoutManager = viewModel.getLayoutManager();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The navigation bar gets its listener first, then the refresh frame receives adapter,
            // layout manager and loading listener in that order.
            BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarListener);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelRefreshListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
