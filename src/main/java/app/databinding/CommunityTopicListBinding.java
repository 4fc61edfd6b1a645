/*
 * Wires a three-view topic list layout to its parent binding and accepts an ICYTopicViewModel
 * through variable id 37, while executeBindings only clears the dirty bits. The constructor maps
 * the layout into an array, passes the views up, then calls invalidateAll to set bit 0x2 and
 * request a rebind. hasPendingBindings is true for any set bit, so it stays true from construction
 * until the first executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.ICYTopicViewModel;

public class CommunityTopicListBinding extends CommunityTopicBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The number is the slot in the array filled by mapBindings, so icy_topic lands in
        // bindings[1] and recycler_view in bindings[2], matching the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icy_topic, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public void setViewModel(@Nullable ICYTopicViewModel ViewModel) {
        // The view model is neither stored nor bound to any view here.
    }

    public CommunityTopicListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at index 0 plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public CommunityTopicListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (com.teldanex.icy.base.recyclerview.CommunityTopicRecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the all-ones start value of mDirtyFlags and any
                // earlier bits are replaced by 0x2 alone.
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
        if (37 == variableId) {
            setViewModel((ICYTopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ICYTopicViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel( ICYTopicViewModel ViewModel, int fieldId) {
        // Field id 0 is the id data binding uses for a change to all properties; only it marks bit
        // 0x1, and any other field id returns false with the flags untouched.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
