/*
 * Wraps a layout whose only bound view is a root LinearLayout, accepting a title holder as model
 * under variable id 37 without binding anything from it. invalidateAll sets dirty bit 0x2 and
 * requests a rebind, and executeBindings only clears the flags, so a pass leaves the view
 * unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ObservableLinearBinding extends ContainerBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first, then reduced to 0x2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {

        sIncludes = null;

        sViewsWithIds = null;
    }

    public ObservableLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot, holding the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
                sIncludes, sViewsWithIds));
    }

    public ObservableLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, id 0, which onFieldChange maps to the model.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[0]
        );
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only id 37; a value of another type fails at the cast before setModel runs.
        if (37 == variableId) {
            setModel((icon.search.presenter.TitleHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable icon.search.presenter.TitleHolder Model) {
        // Nothing in this layout is bound to the model.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((icon.search.presenter.TitleHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(icon.search.presenter.TitleHolder Model, int fieldId) {
        // A whole-object change at field id 0 sets bit 0x1 and returns true, but the next pass
        // only clears that bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report false until something sets a bit
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
