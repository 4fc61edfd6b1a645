/*
 * Binds a pull-to-refresh recycler container to a DesignerMediaListPresenter. setListModel stores
 * the presenter in the inherited ptrModel field, registers for its change notifications and sets
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings then passes the presenter's adapter and
 * layout manager, and the presenter itself as the refresh listener, to refreshLayout through
 * BindingAdapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.ui.share.media.designer.DesignerMediaListPresenter;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public class PtrRecyclerBinding extends PtrListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. Slot 0 for the root layout and slot 1 for the refresh layout
     * come from layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final RelativeLayout mboundView0;
    public long mDirtyFlags = -1;

    public PtrRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public void setListModel(@Nullable DesignerMediaListPresenter listModel) {
        // Observes the presenter under local id 0. A null presenter detaches the previous one.
        updateRegistration(0, listModel);
        this.ptrModel = listModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DesignerMediaListPresenter listModel = ptrModel;
        RecyclerView.LayoutManager listModelLayoutManager = null;
        RecyclerLoadMoreAdapter listModelAdapter = null;
        RefreshListener listModelRefreshListener = null;

        // 0x3 means a new presenter or a full rebind. Each of those reapplies all three values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no presenter, all three locals stay null and null is passed to each adapter
                // call.
                if (listModel != null) {
                    listModelLayoutManager = listModel.getLayoutManager();
                    listModelAdapter = listModel.getAdapter();
                    // The presenter itself serves as the refresh listener; the assignment compiles
                    // because DesignerMediaListPresenter is a RefreshListener.
                    listModelRefreshListener = listModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter, layout manager and loading listener all go to the same
            // RecyclerPtrFrameLayout, in this order.
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, listModelAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, listModelLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, listModelRefreshListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onListModelChange((DesignerMediaListPresenter) object, fieldId);
        }
        return false;
    }

    public final boolean onListModelChange(DesignerMediaListPresenter listModel, int fieldId) {
        // Only the "all properties changed" id 0 triggers a rebind. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 37 is the only one handled; other ids return false.
        if (37 == variableId) {
            setListModel((DesignerMediaListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public PtrRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot matches registration index 0. Slot 1 becomes the superclass
        // refreshLayout.
        super(bindingComponent, root, 1
            , (RecyclerPtrFrameLayout) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first bind, so refreshLayout is bound even before a
        // presenter is set.
        invalidateAll();
    }

}
