/*
 * Binds a category list layout whose only bound views are a ConstraintLayout root and a
 * RecyclerView handed to RecyclerBinding3. The ScrollCategoryListVM variable is accepted by
 * setVariable, but setViewModel keeps nothing, so executeBindings has no view to update and only
 * clears mDirtyFlags. Its dirty-flag flow (invalidateAll, then requestRebind, then
 * executeBindings) is what lets hasPendingBindings turn false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;

public class ScrollCategoryBinding2 extends RecyclerBinding3 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The RecyclerView is found by its id instead of a binding tag and placed at index 1 of
        // the views array, which the constructor passes to the superclass.
        sViewsWithIds.put(R.id.rv, 1);
    }
    // 0x1: view model changed, 0x2: rebind everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public ScrollCategoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 array slots: the root layout at index 0 and the RecyclerView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ScrollCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit; the first executeBindings clears it, so hasPendingBindings
        // reports false from then on.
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
            // Reports variable 37 as set even though setViewModel keeps nothing, so the caller
            // sees it as accepted while no view changes.
            if (37 == variableId) {
                setViewModel((com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryListVM) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryListVM ViewModel) {
        // the layout binds nothing from the view model
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryListVM) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel.ScrollCategoryListVM ViewModel, int fieldId) {
        // Field id 0 stands for a change of the whole object; the bit set here is cleared by the
        // next executeBindings without any view being touched.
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
}
