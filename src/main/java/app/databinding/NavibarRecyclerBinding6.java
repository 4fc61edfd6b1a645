/*
 * Binds a screen made of a gradient navigation bar and a pull-to-refresh list container to an
 * EvaluatePresenter. setViewModel or invalidateAll sets bit 0x1 or 0x2 and requests a rebind.
 * executeBindings then takes a layout manager, a load-more adapter, a refresh listener and a
 * navigation bar listener from the presenter and hands them to BindingAdapters for the two views.
 * This binding has no click listeners of its own; the presenter's values are the only things it
 * wires into the views.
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

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.order.evaluate.page.EvaluatePresenter;
import app.navibar.NavibarListener;

public class NavibarRecyclerBinding6 extends NavibarRecyclerBinding5 {
  
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * With no id map, mapBindings fills the three slots only from views that carry binding tags.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = null;
   
    /**
     * Starts with every bit set, so the binding is pending until the constructor's invalidateAll
     * sets it to 0x2. Bit 0x1 marks a new or changed presenter.
     */
    public long dirtyFlags = -1L;

    public NavibarRecyclerBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public NavibarRecyclerBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NavibarGradientView) bindings[1]
            , (RecyclerPtrFrameLayout) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.navibar.setTag(null);
        this.refreshLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is taken; any other id returns false.
        if (37 == variableId) {
            setViewModel((EvaluatePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable EvaluatePresenter ViewModel) {
        // Registers the presenter as observed source 0, which is the only case onFieldChange
        // handles.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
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
                // Bit 0x2 alone satisfies the 0x3 mask in executeBindings, so every adapter call
                // runs on the next pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((EvaluatePresenter) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the dirty bit; any other field id returns false and schedules nothing.
     */
    public final boolean onViewModelChanged(EvaluatePresenter ViewModel, int fieldId) {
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
        // Copying and then clearing under the lock keeps changes made during the pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecyclerView.LayoutManager viewModelLayoutManager2GridLayoutManager = null;
        RefreshListener viewModelPresenter = null;
        RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        NavibarListener viewModelCreateNavibarListenerNavibarListener = null;
        EvaluatePresenter viewModel = model;

        if ((dirtyFlags & 0x3L) != 0) {




                // With no presenter bound, all four values stay null and are still passed to the
                // adapters below. createNavibarListener is called again on every pass that reaches
                // this point, so each rebind gives the navigation bar the result of a fresh call.
                if (viewModel != null) {
                    // read viewModel.layoutManager2
                    viewModelLayoutManager2GridLayoutManager = viewModel.getLayoutManager2();
                    // read viewModel.loadMoreAdapter
                    viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                    // read viewModel.presenter
                    viewModelPresenter = viewModel.getPresenter();
                    // read viewModel.createNavibarListener()
                    viewModelCreateNavibarListenerNavibarListener = viewModel.createNavibarListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // The navigation bar listener goes to the bar. The load-more adapter, layout
                // manager and loading listener all go to the same refresh layout, in that order.
                BindingAdapters.setNavibarListener(this.navibar, viewModelCreateNavibarListenerNavibarListener);
                BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
                BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager2GridLayoutManager);
                BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
    }
}
