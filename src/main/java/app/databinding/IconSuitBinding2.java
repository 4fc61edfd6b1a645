/*
 * Binds a grid item layout to an IconSuitItemsDelegate, taking the RecyclerView's adapter and
 * GridLayoutManager from that delegate. Setting the delegate or a whole-object change on it marks
 * bit 0x1, invalidateAll marks bit 0x2, and executeBindings reapplies both values whenever either
 * bit is set.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import d.g.a.i0.i.s.f.delegate.IconSuitItemsDelegate;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.icon.suit.adapter.IconSuitItemAdapter;

public class IconSuitBinding2 extends ItemGridBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // lineView and titleTextView carry no expressions; they take slots 2 and 3 of the
        // four-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineView, 2);
        sViewsWithIds.put(R.id.titleTextView, 3);
    }

    public long mDirtyFlags = -1L;

    public IconSuitBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public IconSuitBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; only the delegate, in slot 0, is watched.
        super(bindingComponent, root, 1
                , (View) bindings[2]
                , (RecyclerView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]);
        this.recycler.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind; 0x1 marks the delegate being replaced or changed.
            mDirtyFlags = 0x2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((IconSuitItemsDelegate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable IconSuitItemsDelegate ItemVm) {
        // Re-registers slot 0 so that property changes on the new delegate come back through
        // onFieldChange.
        updateRegistration(0, ItemVm);
        this.itemVm = ItemVm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((IconSuitItemsDelegate) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(IconSuitItemsDelegate ViewModel, int fieldId) {
        // Only property id 0, a whole-object change, triggers a rebind; other property ids return
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconSuitItemAdapter adapter = null;
        GridLayoutManager layout = null;
        IconSuitItemsDelegate ViewModel = itemVm;

        // With no delegate bound, adapter and layout stay null and the recycler is cleared.
        if ((dirtyFlags & 0x3L) != 0) {

            if (ViewModel != null) {
                layout = ViewModel.getLayoutManager();
                adapter = ViewModel.getAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter is set before the layout manager, in the same order on every rebind.
            BindingAdapters.setRecyclerAdapter(this.recycler, adapter);
            this.recycler.setLayoutManager(layout);
        }
    }
}
