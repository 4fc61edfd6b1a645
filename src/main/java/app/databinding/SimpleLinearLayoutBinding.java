/*
 * Binds a layout whose only bound view is its root LinearLayout and which has no expressions to
 * evaluate. It accepts variable id 35 but discards the value, registers no observables, and
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SimpleLinearLayoutBinding extends EmptyBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public SimpleLinearLayoutBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: bindings[0] is the root LinearLayout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    public SimpleLinearLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root, Object[] bindings) {
        // 0 local observable ids, and the superclass receives no views.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this, hasPendingBindings returns true until executeBindings runs and clears
            // the bit.
            dirtyFlags = 0x2L;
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
        // Id 35 returns true even though setSubtitle stores nothing, so callers see the variable
        // as accepted; any other id returns false.
        if (35 == variableId) {
            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        // The subtitle is not used by any binding expression of this layout.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this is never asked to rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing is the whole pass; no view depends on the flags, so they are not read
            // first.
            this.dirtyFlags = 0;
        }
    }
}
