/*
 * Binds a layout whose root ConstraintLayout holds an ICYRecyclerView found by id. Variable 37 is
 * accepted as a FashionImageListHolder. Dirty bits follow the usual pattern: bit 0x1 for a holder
 * change and bit 0x2 for invalidateAll. executeBindings clears the pending flags and writes
 * nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fashion.presenter.FashionImageListHolder;
import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.ICYRecyclerView;

public class RecyclerLayoutBinding extends RecyclerBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public RecyclerLayoutBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots: slot 0 is the root view from its tag, and slot 1 is the recyclerView looked
        // up through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, RecyclerLayoutBinding.sIncludes, RecyclerLayoutBinding.sViewsWithIds));
    }

    public RecyclerLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 1 is the count of observable local fields reserved for the holder.
        super(bindingComponent, root, 1, (ICYRecyclerView)array[1]);
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout)array[0]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        // Any variable id other than 37 returns false, so the caller knows this layout does not
        // use it.
        if (37 == n) {
            this.setModel((FashionImageListHolder)o);
            return b;
        }
        return false;
    }

    public void setModel(@Nullable final FashionImageListHolder fashionImageListHolder) {
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock makes hasPendingBindings return false until something
        // is marked dirty again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.updateModelDirty((FashionImageListHolder)o, n2);
    }

    public final boolean updateModelDirty(final FashionImageListHolder fashionImageListHolder, final int n) {
        // Only property id 0, a whole-object change, marks the holder dirty; other ids return
        // false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.recyclerView, 1);
    }
}
