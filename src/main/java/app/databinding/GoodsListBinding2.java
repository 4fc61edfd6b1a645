/*
 * Binds a TopicCreatePresenter to a pull-to-refresh list by pushing its adapter, layout manager
 * and refresh listener into the RecyclerPtrFrameLayout through BindingAdapters. The constructor
 * locates three views with mapBindings, hands them to ListPageBinding3 and marks the binding
 * dirty. setViewModel stores the presenter in the inherited itemVm and observes it.
 * executeBindings clears the flags under the lock and reapplies all three values.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.BindingAdapters;
import app.community.search.tip.TopicCreatePresenter;

import com.teldanex.icy.R;

public class GoodsListBinding2 extends ListPageBinding3 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 2 is located by the labelLayout id; mapBindings fills slots 0 and 1 from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.labelLayout, 2);
    }

    public GoodsListBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slot 2 (LinearLayout), slot 1 (refresh layout) and slot 0 (root) to ListPageBinding3
     * with one observed local field. It then clears the tags that mapBindings used to find them.
     */
    public GoodsListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.refreshLayout.setTag(null);
        this.row.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces pending bits with 0x2 instead of OR-ing them. executeBindings tests 0x3, so this
     * and a new presenter both cause a full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 37 is handled. Other ids return false without touching state, and a value that is
     * not a TopicCreatePresenter throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the generated id of the bound variable
        if (37 == variableId) {
            setViewModel((TopicCreatePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TopicCreatePresenter ViewModel) {
        // Observes the presenter as local field 0, replacing any earlier registration, so its
        // callbacks reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.itemVm = ViewModel;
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
                return onChangeViewModel((TopicCreatePresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(TopicCreatePresenter ViewModel, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the presenter dirty. Property-specific
        // notifications return false and do not rebind.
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
        // Zeroing the flags inside the lock keeps any bit set by a change during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter itemVmAdapter = null;
        app.loadmore.listener.RefreshListener itemVmRefreshListener = null;
        app.community.search.tip.TopicCreatePresenter itemVm = this.itemVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager itemVmLayoutManager = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setViewModel on a clean binding the flags are 0x1, and 0x1 & 0x3
                // is nonzero, so the getters run. With a null presenter all three stay null, and
                // null is passed to each adapter call below.
                if (itemVm != null) {
                    // read itemVm.layoutManager
                    itemVmLayoutManager = itemVm.getLayoutManager2();
                    // read itemVm.adapter
                    itemVmAdapter = itemVm.getAdapter();
                    // read itemVm.presenter
                    itemVmRefreshListener = itemVm.getPresenter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, itemVmAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, itemVmLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, itemVmRefreshListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
