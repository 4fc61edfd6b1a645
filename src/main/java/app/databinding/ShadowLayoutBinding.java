/*
 * Binds a layout whose root is a ShadowLayout and whose points container is found by id and passed
 * to ContainerBinding2. executeBindings writes to no view and only clears dirtyFlags. Variable and
 * field changes therefore just mark flags and request a rebind with no visible effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.vip.center.ui.PointListHolder;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.custom.kotlin.ShadowLayout;

public class ShadowLayoutBinding extends ContainerBinding2 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ShadowLayout shadowLayout;

    static {
        // ll_points has no binding expression, so it is found by id and placed in slot 1. The root
        // takes slot 0, which gives the count of 2 passed to mapBindings.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_points, 1);
    }

    public ShadowLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sets bit 2, the invalidation bit. hasPendingBindings stays true until executeBindings clears
     * the mask.
     */
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return localFieldId != 0 ? false : onModelChanged((PointListHolder) object, fieldId);
    }

    public void setModel(@Nullable PointListHolder pointListHolder) {
    }

    /**
     * Only variable id 37 is accepted, cast to PointListHolder; other ids return false.
     */
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 != variableId) {
            return false;
        }
        setModel((PointListHolder) variable);
        return true;
    }

    public final boolean onModelChanged(PointListHolder pointListHolder, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * The local field count of 1 matches the single slot that onFieldChange handles. -1 marks
     * everything dirty until invalidateAll sets the mask to 2.
     */
    public ShadowLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (LinearLayout) bindings[1]);
        this.dirtyFlags = -1L;
        this.shadowLayout = (ShadowLayout) bindings[0];
        this.shadowLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
