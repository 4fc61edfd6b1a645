/*
 * Binding for a simple card layout with a top bar, an app bar view, a title and a back icon, none
 * of which takes a value from code. A view model can be passed by id through setVariable, and
 * change notifications set a dirty bit. executeBindings only clears the dirty bits, so the views
 * keep their inflated state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;

import d.g.a.i0.f.viewmodel.CollapsibleViewModel;

public class ItemCardBinding3 extends SimpleCardBinding {

    /**
     * No included layouts, so mapBindings only resolves ids.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views with ids but no expressions, stored at slots 1 to 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_base_top_bar, 1);
        sViewsWithIds.put(R.id.vw_app_bar, 2);
        sViewsWithIds.put(R.id.tv_ti_tle, 3);
        sViewsWithIds.put(R.id.iv_base_back, 4);
    }

    public long mDirtyFlags;

    public ItemCardBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ItemCardBinding3.sIncludes, ItemCardBinding3.sViewsWithIds));
    }

    /**
     * The super call takes the slots in a different order than their numbers: 4 is the back
     * ImageView, 2 the app bar View, 3 the title TextView, 0 the root ConstraintLayout and 1 the
     * top bar TextView. The 1 is the single observed field handled in onFieldChange.
     */
    public ItemCardBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[4], (View) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[1]);
        // All bits are set so the binding counts as dirty until invalidateAll replaces the value
        // with 2.
        this.mDirtyFlags = -1L;
        this.root.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks bit 0x1 only for a whole-object change (property id 0); other property ids are ignored
     * and return false.
     */
    public final boolean onViewModelChanged(final CollapsibleViewModel viewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable final CollapsibleViewModel viewModel) {
    }

    /**
     * Clearing the flags is the entire pass, which is what lets hasPendingBindings return false
     * again.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Sets the full-rebind bit and schedules a pass, which then clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * Field id 0 is the only observed field; any other id reports no change.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.onViewModelChanged((CollapsibleViewModel) o, n2);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        if (37 == n) {
            this.setViewModel((CollapsibleViewModel) o);
            return b;
        }
        b = false;
        return b;
    }
}
