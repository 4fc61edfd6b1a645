/*
 * Binds a horizontal RecyclerView to a VipBenefitsBinder. Whenever the binder is set, sends a
 * whole-object change, or a full rebind is requested, executeBindings reads the binder's adapter
 * and layout manager and installs both on the list. Bit 0 of mDirtyFlags tracks binder changes and
 * bit 1 a full rebind. Both bits lead to exactly the same work, since no view here has fixed
 * styling.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.adapters.BindingAdapters;
import com.app.core.base.recycler.model.ListItem;
import app.vip.center.ui.VipBenefitsBinder;

import com.teldanex.icy.BR;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.widget.HorizontalRecyclerView;

public class HorizontalListBinding2 extends HorizontalListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout listContainer;
    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    /**
     * mapBindings collects two views by binding tag. Index 0 is the root LinearLayout, kept as
     * listContainer. Index 1 is the HorizontalRecyclerView, passed to the superclass as list.
     */
    public HorizontalListBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public HorizontalListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (HorizontalRecyclerView) bindings[1]
            );
        this.listContainer = (LinearLayout) bindings[0];
        this.listContainer.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone passes the 0x3 mask in executeBindings, so a full rebind rereads the
                // binder even though bit 0 is not set.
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
            setViewModel((VipBenefitsBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VipBenefitsBinder viewModel) {
        // Slot 0 observes the binder. The value is stored in the superclass field model, which is
        // the field executeBindings reads.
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
                return onChangeViewModel((VipBenefitsBinder) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(VipBenefitsBinder ViewModel, int fieldId) {
        // Only BR._all notifications set bit 0. A notification for a single property id returns
        // false and schedules nothing.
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
        // Copying and zeroing the flags under the lock lets a change made during this pass
        // schedule a new pass rather than be lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            LinearLayoutManager viewModelGetLayoutManager = null;
            RecyclerAdapter<ListItem> viewModelGetAdapter = null;
            VipBenefitsBinder viewModel = model;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null binder both locals stay null, and null is passed for both the
                // adapter and the layout manager.
                if (viewModel != null) {
                    // read viewModel.getLayoutManager()
                    viewModelGetLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.getAdapter()
                    viewModelGetAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // These calls repeat on every pass with either bit set. The list then holds whatever
            // getAdapter and getLayoutManager return at that pass.
            BindingAdapters.setRecyclerAdapter(this.list, viewModelGetAdapter);
            this.list.setLayoutManager(viewModelGetLayoutManager);
        }
    }
}
