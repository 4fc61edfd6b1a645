/*
 * Binds a designer-space object's background drawable onto the root linear layout, the only view
 * in this layout. setColor and field-0 change notifications set bit 0x1, and invalidateAll sets
 * bit 0x2. executeBindings swaps the flags to zero under the lock and, if either bit is set,
 * applies the background read from the object.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.share.media.designer.DesignerSpaceBinder;

public class ColorBackgroundBinding extends IconCardBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mRootLayout;
    // dirty flag
    public long mDirtyFlags = -1L;

    public ColorBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The single-slot array holds just the root; sViewsWithIds is null because no view needs
        // lookup by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ColorBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root is passed through, so the superclass gets no extra view references.
        super(bindingComponent, root, 1);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 alone makes the next executeBindings pass apply the background, since
            // that pass tests the mask 0x3.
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
        // Variable id 37 is the only one accepted; the value must be a DesignerSpaceBinder, or the
        // cast throws ClassCastException.
        if (37 == variableId) {
            setColor((DesignerSpaceBinder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColor(@Nullable DesignerSpaceBinder Color) {
        // Slot 0 registration makes changes on the bound object arrive in onFieldChange with local
        // field id 0.
        updateRegistration(0, Color);
        this.model = Color;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onChangeColor((DesignerSpaceBinder) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeColor(DesignerSpaceBinder Color, int fieldId) {
        // Only the whole-object id 0 marks the background dirty; other property ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The swap under the lock keeps bits set during the view write for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DesignerSpaceBinder color = this.model;
        ColorDrawable colorBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // When no object is set, colorBackground stays null and the null drawable is still
                // applied, which clears any earlier background.
                if (color != null) {
                    // read color.background
                    colorBackground = color.getBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mRootLayout, colorBackground);
        }
    }
}
