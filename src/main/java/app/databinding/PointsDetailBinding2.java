/*
 * Binds the points-detail screen's navigation bar and pull-to-refresh list to a PointsDetailVM.
 * setViewModel stores the model and sets bit 0x1 of mDirtyFlags, and invalidateAll sets 0x4.
 * executeBindings runs for either bit (mask 0x5): it reads the model's navibar listener, load-more
 * adapter, second layout manager and presenter, and hands each to a BindingAdapters method. With a
 * null model every adapter receives null.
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
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.vip.point.viewmodel.PointsDetailVM;

public class PointsDetailBinding2 extends PointsDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because all three views are found through their layout tags and fill slots 0 to 2 of
     * the bindings array.
     */
    public static final SparseIntArray viewIdMap = null;

    @NonNull
    public final LinearLayout rootLayout;

    public PointsDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public PointsDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NavibarGradientView) bindings[1]
            , (RecyclerPtrFrameLayout) bindings[2]
            );
        // The root LinearLayout sits in slot 0. Slot 1 (navibar) and slot 2 (refreshLayout) were
        // passed to the superclass, which holds them as the navibar and refreshLayout fields.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navibar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit here is 0x4, not 0x2. It still falls inside the 0x5 mask, so
                // the first pass applies the view model's values.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts two variables: id 27 for a view and id 37 for the view model. Both return true.
        if (27 == variableId) {
            setView((View) variable);
        }
        else if (37 == variableId) {
            setViewModel((PointsDetailVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PointsDetailVM ViewModel) {
        // Registration under local field id 0 routes the model's change notifications to
        // onViewModelFieldChanged.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Stores nothing and sets no dirty bit, so setting the view variable never causes a rebind.
     */
    public void setView(@Nullable View view) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelFieldChanged((PointsDetailVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the model dirty and returns true. Other ids return false.
     */
    public final boolean onViewModelFieldChanged(PointsDetailVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so a change made during this pass sets new bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DefaultNavibarViewListener viewModelNavibarListener = null;
        RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        RecyclerView.LayoutManager viewModelLayoutManager2 = null;
        PointsDetailVM viewModel = this.viewModel;
        RefreshListener viewModelPresenter = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (viewModel != null) {
                    // read viewModel.navibarListener
                    viewModelNavibarListener = viewModel.getNavibarListener();
                    // read viewModel.loadMoreAdapter
                    viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                    // read viewModel.layoutManager2
                    viewModelLayoutManager2 = viewModel.getLayoutManager2();
                    // read viewModel.presenter
                    viewModelPresenter = viewModel.getPresenter();
                }
        }
        // The presenter is handed to refreshLayout as its loading listener. The layout manager
        // used is getLayoutManager2, not any other accessor.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarListener);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager2);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
    }
    // dirty flags: 0x1 = view model changed, 0x4 = full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
