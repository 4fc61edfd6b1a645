/*
 * Binds a layout whose single root frame shows nothing from its view model. Setting the view model
 * or a change to it only touches the dirty flags, and executeBindings just clears them. The
 * constructor maps the one view, clears its tag and calls invalidateAll so a first pass is queued.
 * hasPendingBindings reports true while any flag bit remains.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import app.community.feed.NewClubBgItem;

public class PlaceholderBindingImpl extends FrameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public PlaceholderBindingImpl(
            @Nullable
                    DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a one-slot array with the frame at index 0; no included
        // layouts or id-only views are declared.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public PlaceholderBindingImpl(
            DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 1 passed up is the number of observed local fields, which matches the single case in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
        );
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites the flags rather than OR-ing them, so only the full-rebind bit 0x2
            // is left and the initial -1L is discarded.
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
        // 37 is the id of the viewModel variable
        if (37 == variableId) {
            setViewModel((NewClubBgItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // The layout binds nothing from the view model, so it is not kept.
    public void setViewModel(@Nullable NewClubBgItem ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPlaceholderChange((NewClubBgItem) object, fieldId);
        }
        return false;
    }

    public final boolean onPlaceholderChange(NewClubBgItem ViewModel, int fieldId) {
        // Only a whole-object change (BR._all) marks the binding dirty; any specific property id
        // returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view is written here, so clearing the flags is the whole pass and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
