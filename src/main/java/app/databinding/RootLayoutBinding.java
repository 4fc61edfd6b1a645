/*
 * Binding for a layout whose only mapped view is the root LinearLayout. It accepts a
 * GoodsSkuItemVm under variable id 37 but binds nothing from it, so executeBindings only clears
 * the dirty mask. Slot 0 and bit 0x1 route view model notifications, and bit 0x2 marks a full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cart.item.GoodsSkuItemVm;

public class RootLayoutBinding extends RootLayoutBindingBase {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1;

    public RootLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public RootLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for local id 0.
        super(bindingComponent, root, 1
        );
        // The root is the only view mapped, as index 0 of a one-element array.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings reports true from here until the next executeBindings clears the
            // mask.
            mDirtyFlags = 0x2L;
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
        // Returns true for id 37 although setViewModel stores nothing and registers no listener.
        if (37 == variableId) {
            setViewModel((GoodsSkuItemVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GoodsSkuItemVm ViewModel) {
        // This layout binds no expressions, so the view model is ignored.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 maps to onChangeViewModel, which sets bit 0x1 only for fieldId 0.
                return onChangeViewModel((GoodsSkuItemVm) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(GoodsSkuItemVm ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; only the dirty flags are cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
