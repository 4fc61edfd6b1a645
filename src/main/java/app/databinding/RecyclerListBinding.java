/*
 * Binds a page with a navibar and a refresh layout to a BargainDetailFragment held in mViewModel.
 * On each pass the navibar gets a listener created by the model. The refresh layout gets the
 * model's load-more adapter, its layout manager and its presenter as the loading listener.
 * setModel and observed changes set dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * reads and clears these bits under the lock before doing any work.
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

import app.bargain.detail.viewmodel.BargainDetailFragment;
import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.navibar.NavibarListener;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class RecyclerListBinding extends RecyclerListBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id-only views, mapBindings fills its three slots from binding tags alone: 0 is the
     * content layout, 1 the navibar and 2 the refresh layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public RecyclerListBinding(@Nullable DataBindingComponent mBindingComponent, @NonNull View root) {
        this(mBindingComponent, root, mapBindings(mBindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (NavibarGradientView) bindings[1]
            , (RecyclerPtrFrameLayout) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the binding tags on all three mapped views once they are stored in the base
        // class.
        this.navibar.setTag(null);
        this.refreshLayout.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 37 is the only one handled, and its value must be a BargainDetailFragment or
        // the cast throws.
        if (37 == variableId) {
            setModel((BargainDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
@Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((BargainDetailFragment) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(BargainDetailFragment Model
, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshListener modelPresenter = null;
        NavibarListener modelCreateNavibarListener = null;
        RecyclerView.LayoutManager modelLayoutManager2 = null;
        RecyclerLoadMoreAdapter modelLoadMoreAdapter = null;
        BargainDetailFragment model = mViewModel;
        long dirtyFlagsAndBr_all = dirtyFlags & 0x3L;
        // With a null model every value stays null, and null is passed to all four adapters below.
        if (dirtyFlagsAndBr_all != 0) {




            if (model != null) {
                modelLayoutManager2 = model.getLayoutManager2();
                modelLoadMoreAdapter = model.getLoadMoreAdapter();
                modelPresenter = model.getPresenter();
                // createNavibarListener is called again on every pass where bit 0x1 or 0x2 is set,
                // not just once.
                modelCreateNavibarListener = model.createNavibarListener();
            }
        }
        if ((dirtyFlagsAndBr_all) != 0) {

            BindingAdapters.setNavibarListener(this.navibar, modelCreateNavibarListener);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, modelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, modelLayoutManager2);
            BindingAdapters.setLoadingListener(this.refreshLayout, modelPresenter);
        }
    }
    public void setModel(@Nullable BargainDetailFragment Model) {
        // Registers the model as observable local field 0, then stores it, sets bit 0x1, notifies
        // id 37 and requests a rebind, so executeBindings runs again later.
        updateRegistration(0, Model);
        this.mViewModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
}
