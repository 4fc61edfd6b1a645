/*
 * Header binding that accepts a HelpCountItemHolder under variable id 37 but never stores or reads
 * it; executeBindings only clears the dirty flags. The constructor maps the views, hands three of
 * them to SimpleTextBinding2, tags the root and requests one pass through invalidateAll.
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

import app.bargain.detail.viewmodel.HelpCountItemHolder;

import com.teldanex.icy.R;

public class ListHeaderBinding extends SimpleTextBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three ids fill slots 1 to 3 of the four-slot bindings array; slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_end_line, 1);
        sViewsWithIds.put(R.id.img_circle_represents_end, 2);
        sViewsWithIds.put(R.id.tv_help_count, 3);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ListHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ListHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 2, 1 and 3 in that order, so the view arguments do not
        // follow slot numbering.
        super(bindingComponent, root, 1
            , (View) bindings[2]
            , (View) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; with no bindings to run, the pass just clears it.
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
                setItem((HelpCountItemHolder) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * This method is empty: the holder is not registered, stored or bound. setVariable therefore
     * reports success for id 37 while the views stay as inflated.
     */
    public void setItem(@Nullable HelpCountItemHolder Item) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((HelpCountItemHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(HelpCountItemHolder Item, int fieldId) {
        // This sets 0x1 for fieldId 0, which only schedules another pass that clears it again.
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
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
