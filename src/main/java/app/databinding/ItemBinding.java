/*
 * Binds a layout whose only mapped child is a placeholder view to an ArticleModelViewModel
 * variable, but no view reads from it: setItem ignores its argument, and executeBindings only
 * clears the dirty flags. invalidateAll and field changes still set bits, and executeBindings
 * clears them, so hasPendingBindings reports whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.community.article.content.ArticleModelViewModel;
import com.teldanex.icy.R;

public class ItemBinding extends PlaceholderBinding2  {
    @Nullable
    public final static ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the placeholder's id to binding slot 1 so that mapBindings puts it there. The double
     * braces build an anonymous SparseIntArray subclass whose instance initializer adds the entry.
     */
    @Nullable
    public final static SparseIntArray sViewsWithIds = new SparseIntArray()
    {{
        put(R.id.placeholderView, 1);
    }
    };

    // views
    @NonNull
    public final ConstraintLayout root;

    public long mDirtyFlags = -1;
    public ItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is the placeholder passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (View) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules a pass, and that pass only resets the flags.
        invalidateAll();
    }

    public void setItem(@Nullable ArticleModelViewModel Item) {
        // Nothing in this layout is bound to the item.
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 37 is accepted and reported as set, even though setItem keeps nothing.
        if (37 == variableId) {
            setItem((ArticleModelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemFieldChange((ArticleModelViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 sets 0x1 and asks for a rebind; any other field id returns false.
     */
    public final boolean onItemFieldChange(ArticleModelViewModel Item, int fieldId) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
}
