/*
 * Wires an AllPrivilegesListPresenter into a navigation bar and a pull-to-refresh list through
 * static BindingAdapters calls. setVm, reached directly or through setVariable, stores and
 * registers the presenter and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings
 * later reads and clears those bits and pushes the presenter's navbar listener, load-more adapter,
 * layout manager and refresh listener into the views. mDirtyFlags is the shared state and is
 * accessed under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.navibar.NavibarListener;
import app.loadmore.listener.RefreshListener;
import app.ui.vip.privileges.page.AllPrivilegesListPresenter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class NavibarLayoutBinding extends PageLayoutBinding  {

    /**
     * Both are null: there are no included layouts and no extra id-only views for mapBindings to
     * collect.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NavibarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NavibarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot, index 0, which setVm uses for the
        // presenter.
        super(bindingComponent, root, 1
            , (NavibarGradientView) bindings[1]
            , (RecyclerPtrFrameLayout) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Tags are cleared once the views are found, and invalidateAll then marks the binding
        // dirty so a first bind runs even before any presenter is set.
        this.navibarView.setTag(null);
        this.ptrFrameLayout.setTag(null);
        this.contentLayout.setTag(null);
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
        // Only variable id 37 is handled, and other ids return false. A non-null value of another
        // type makes the cast throw ClassCastException.
        if (37 == variableId) {
            setVm((AllPrivilegesListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable AllPrivilegesListPresenter Vm) {
        // Registering at local field 0 routes the presenter's change notifications to
        // onFieldChange case 0.
        updateRegistration(0, Vm);
        this.presenter = Vm;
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
                return onVmFieldChange((AllPrivilegesListPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onVmFieldChange(AllPrivilegesListPresenter Vm, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the binding dirty; other property ids return false and cause no
            // rebind.
            case 0:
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
            // The flags are copied and cleared under the lock, so a change that arrives mid-bind
            // sets a fresh bit and is picked up in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AllPrivilegesListPresenter vm = presenter;
        // Each value is null when neither bit is set or no presenter is bound. For example, after
        // construction without setVm the flags are 0x2, and all four adapters receive null.
        final RecyclerView.LayoutManager vmLayoutManager = ((dirtyFlags & 0x3L) == 0 || (vm == null)) ? null : vm.getLayoutManager();
        final NavibarListener vmCreateNavibarListener = ((dirtyFlags & 0x3L) == 0 || (vm == null)) ? null : vm.createNavibarListener();
        final RecyclerLoadMoreAdapter vmLoadMoreAdapter = ((dirtyFlags & 0x3L) == 0 || (vm == null)) ? null : vm.getLoadMoreAdapter();
        final RefreshListener vmPresenter = ((dirtyFlags & 0x3L) == 0 || (vm == null)) ? null : vm.getPresenter();

        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.adapters.BindingAdapters.setNavibarListener(this.navibarView, vmCreateNavibarListener);
            app.binding.adapters.BindingAdapters.setLoadMoreAdapter(this.ptrFrameLayout, vmLoadMoreAdapter);
            app.binding.adapters.BindingAdapters.setLayoutManager(this.ptrFrameLayout, vmLayoutManager);
            app.binding.adapters.BindingAdapters.setLoadingListener(this.ptrFrameLayout, vmPresenter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
