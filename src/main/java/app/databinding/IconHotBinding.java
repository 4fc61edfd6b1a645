/*
 * Binds a card holding a RecyclerView and a title text to a HotHolder. The holder provides the
 * grid layout manager, the sub-adapter and a hot model whose title fills the text view. setModel
 * registers the holder at local field 0, so a whole-object change marks bit 0x1; invalidateAll
 * marks bit 0x2. Either bit makes executeBindings re-apply the adapter, the layout manager and the
 * title together.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import icon.search.presenter.HotHolder;
import com.teldanex.icy.ui.page.icon.search.adapter.IconHotSubAdapter;
import com.teldanex.icy.ui.page.icon.search.model.IconHotModel;

public class IconHotBinding extends RecyclerCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public IconHotBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // All 3 views come from tags in the layout, with no includes and no id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, IconHotBinding.sIncludes, IconHotBinding.sViewsWithIds));
    }

    public IconHotBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 1 is the count of observable local fields (the holder); slot 2 becomes list, slot 0
        // root and slot 1 emptyText.
        super(bindingComponent, root, 1, (RecyclerView)array[2], (ConstraintLayout)array[0], (TextView)array[1]);
        this.mDirtyFlags = -1L;
        this.list.setTag((Object)null);
        this.root.setTag((Object)null);
        this.emptyText.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        if (37 != n) {
            return false;
        }
        this.setModel((HotHolder)o);
        return b;
    }

    public void setModel(@Nullable final HotHolder recyclerModel) {
        // Registration at slot 0 replaces any earlier holder, so onFieldChange hears only the
        // current one.
        this.updateRegistration(0, recyclerModel);
        this.recyclerModel = recyclerModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = null;
        final HotHolder recyclerModel = this.recyclerModel;
        bind: {
            GridLayoutManager gridLayoutManager = null;
            IconHotSubAdapter iconHotSubAdapter = null;
            // With neither bit 0x1 nor bit 0x2 set, nothing is read or applied.
            if ((mDirtyFlags & 0x3L) == 0x0L) {
                break bind;
            }
            IconHotModel hotModel;
            // A null holder leaves the adapter, layout manager and title null, and those nulls are
            // applied below.
            if (recyclerModel != null) {
                gridLayoutManager = recyclerModel.getLayoutManager();
                iconHotSubAdapter = recyclerModel.getSubAdapter();
                hotModel = recyclerModel.getHotModel();
            }
            else {
                hotModel = null;
            }
            if (hotModel != null) {
                title = hotModel.getTitle();
            }
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                // The adapter and layout manager are replaced in the same pass, so the list always
                // shows the pair from one holder.
                BindingAdapters.setRecyclerAdapter(this.list, iconHotSubAdapter);
                this.list.setLayoutManager((RecyclerView.LayoutManager)gridLayoutManager);
                TextViewBindingAdapter.setText(this.emptyText, (CharSequence)title);
            }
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
            // Bit 0x2 alone is enough for the first pass to apply everything.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only local field 0, the holder, is observed.
        if (n != 0) {
            return false;
        }
        return this.updateModelDirty((HotHolder)o, n2);
    }

    public final boolean updateModelDirty(final HotHolder hotHolder, final int n) {
        // Only property id 0, a whole-object change, marks the holder dirty; other property ids
        // return false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
