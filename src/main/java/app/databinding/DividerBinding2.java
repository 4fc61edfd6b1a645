package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.teldanex.icy.R;

import d.g.a.i0.f.viewmodel.DividerViewModel;

/**
 * The layout binds no expressions. The model is accepted only so that setVariable returns true for
 * id 37.
 */
public class DividerBinding2 extends DividerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES =
            null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // One view is found by resource id and stored at index 1 of a two-slot bindings array.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.dividerView, 1);
    }

    public long dirtyFlags = -1L;

    public DividerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, EMPTY_INCLUDES, VIEW_ID_MAP));
    }

    public DividerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the id-mapped view and bindings[0] is the root LinearLayout.
        super(bindingComponent, root, 1
                , (View) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the variable value for {@code model}.
     *
     * @param variableId The variable identifier to set the value to
     * @param variable The new value to assign to the variable
     * @return false if the variable ID could not be mapped to a variable name
     * or {@code model} is not supported in this layout. Otherwise, return true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((DividerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The layout binds no expressions, so the model is not kept
    public void setModel(@Nullable DividerViewModel model) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onModelChanged((DividerViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(DividerViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // No view depends on the model, so a pass only clears every pending bit, and
        // hasPendingBindings then reports false.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value only makes hasPendingBindings true until the requested pass clears it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
