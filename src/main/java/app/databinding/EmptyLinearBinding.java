/*
 * Binds an EmptyItemVm to a linear layout root without pushing any of its values into views. The
 * model arrives through setVariable with id 37. A field change for local slot 0 only raises a
 * dirty bit, and executeBindings just clears the mask, so a bind pass has no visible effect.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cart.item.EmptyItemVm;

public class EmptyLinearBinding extends BaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    // The model is accepted but not bound to any view.
    public void setLinearModel(@Nullable app.cart.item.EmptyItemVm linearModel) {
    }

    /**
     * Starts as all ones. The constructor's invalidateAll replaces it with 2, so
     * hasPendingBindings reports work until the first pass clears it.
     */
    public long dirtyFlags = -1L;

    public EmptyLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 covers only the root layout at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public EmptyLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            // setLinearModel discards the value, so the cast is the only check this call performs.
            setLinearModel((EmptyItemVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only field id 0 raises bit 0x1; any other id returns false.
                return onLinearModelChanged((EmptyItemVm) object, fieldId);
        }
        return false;
    }

    public final boolean onLinearModelChanged(EmptyItemVm linearModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings return false after a pass even though
        // no view changes.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
