/*
 * Binds a horizontal suit-goods list: the delegate supplies a layout manager and an item adapter,
 * which are installed on the RecyclerView. setViewModel sets bit 1 and invalidateAll sets bit 2,
 * and either one makes executeBindings install the delegate's current pair. The spacer and title
 * views are only located by id for the superclass, and this binding writes nothing to them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import d.g.a.i0.i.s.f.delegate.IconSuitGoodsDelegate;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.icon.suit.adapter.IconSuitGoodsItemAdapter;

public class IconSuitListBinding extends RecyclerListBinding6 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    // bit 1: view model changed, bit 2: full rebind pending
    public long mDirtyFlags = -1;

    public IconSuitListBinding(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 is the list, and 2 and 3 are the spacer
        // and title from viewIds.
        this(bindable, root, IconSuitListBinding.mapBindings(bindable, root, 4, includes, viewIds));
    }

    public IconSuitListBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // The spacer, the list, the root and the title are passed to the superclass in that order;
        // only the list and the root are set up further here.
        super(bindable, root, 1, ((View) bindings[2]), ((RecyclerView) bindings[1]), ((ConstraintLayout) bindings[0]), ((TextView) bindings[3]));
        this.list.setTag((Object) null);
        this.root.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no included layouts, a full invalidation just sets bit 2 and requests a rebind.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 maps to the delegate; other ids return false.
        if (37 == variableId) {
            this.setViewModel((IconSuitGoodsDelegate) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable IconSuitGoodsDelegate viewModel) {
        // Registering the delegate at slot 0 routes its change notifications into onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onViewModelChanged((IconSuitGoodsDelegate) object, fieldId);
    }

    public final boolean onViewModelChanged(IconSuitGoodsDelegate viewModel, int fieldId) {
        boolean changed;
        // Field id 0 sets bit 1; any other field id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the flags under the lock keeps changes that arrive mid-bind for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        IconSuitGoodsDelegate viewModel = this.mViewModel;
        LinearLayoutManager layoutManager = null;
        IconSuitGoodsItemAdapter adapter = null;
        // Both values are read only when a bit is set and the delegate exists. With a null
        // delegate, null is installed for both the adapter and the layout manager.
        if ((dirtyFlags & 3) != 0L && viewModel != null) {
            layoutManager = viewModel.getLayoutManager();
            adapter = viewModel.getAdapter();
        }

        if ((dirtyFlags & 3) != 0L) {
            // The adapter goes through the shared binding adapter, while the layout manager is set
            // directly on the RecyclerView.
            BindingAdapters.setRecyclerAdapter(this.list, adapter);
            this.list.setLayoutManager(layoutManager);
        }

    }

    static {
        includes = null;
        // The slot numbers in this map (2 and 3) must match the casts in the constructor.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.space, 2);
        viewIds.put(R.id.tvTitle, 3);
    }
}
