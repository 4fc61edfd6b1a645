/*
 * Binds a pull-to-refresh list page to a PointListFragment. executeBindings reads the fragment's
 * load-more adapter, layout manager and presenter and hands all three to the
 * RecyclerPtrFrameLayout through BindingAdapters. Setting the fragment, or a whole-object change
 * notification from it, sets bit 0 of mDirtyFlags, and invalidateAll sets bit 1. Either bit
 * triggers the same three calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.points.page.PointListFragment;

import com.teldanex.icy.BR;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public class RecyclerListBinding5 extends ListPageContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 and 3 are found by id and carry no bound expressions. Slots 0 and 1 are found by
        // binding tag, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_frame, 2);
        sViewsWithIds.put(R.id.top_banner, 3);
    }
    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    public RecyclerListBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has four slots, 0 to 3, matching the casts in the second constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public RecyclerListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Only slot 0, the fragment, is ever
        // registered.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (RecyclerPtrFrameLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (View) bindings[3]
            );
        this.contentFrame.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 passes the 0x3 mask, so the first pass after construction runs the three
                // calls even before setViewModel. When no fragment is set, each call receives
                // null.
                mDirtyFlags = 0x2L;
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
        if (37 == variableId) {
            setViewModel((PointListFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PointListFragment viewModel) {
        // Registering in slot 0 replaces the previous fragment's registration, so only
        // notifications from the current fragment reach onFieldChange.
        updateRegistration(0, viewModel);
        this.model = viewModel;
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
                return onChangeViewModel((PointListFragment) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(PointListFragment ViewModel, int fieldId) {
        // Only BR._all marks the page dirty. A notification for a specific property id returns
        // false.
        if (fieldId == BR._all) {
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
            // The flags are taken and zeroed atomically, so bits set by a change during this pass
            // survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            RecyclerView.LayoutManager viewModelGetLayoutManager2 = null;
            RecyclerLoadMoreAdapter viewModelGetLoadMoreAdapter = null;
            PointListFragment viewModel = model;
            RefreshListener viewModelPresenter = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // All three values come from the same fragment in one pass. When the fragment is
                // null, all three remain null.
                if (viewModel != null) {
                    // read viewModel.getLayoutManager2()
                    viewModelGetLayoutManager2 = viewModel.getLayoutManager2();
                    // read viewModel.getLoadMoreAdapter()
                    viewModelGetLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                    // read viewModel.presenter
                    viewModelPresenter = viewModel.getPresenter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The presenter is handed over as the layout's loading listener. With no fragment,
            // null goes to all three calls.
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelGetLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelGetLayoutManager2);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
    }
}
