/*
 * Binds one text view's background colour to a BargainButtonHolder. setColorModel, or setVariable
 * with id 37, stores the holder, registers it for change callbacks at local slot 0 and sets a
 * dirty bit. Field changes that arrive through onFieldChange set the same bit. executeBindings
 * then copies and clears the bit mask under the instance lock, reads the holder's button
 * background and applies it as a colour drawable.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bargain.detail.viewmodel.BargainButtonHolder;

public class ColorBannerBinding extends TextBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new or changed holder and bit 0x2 a full rebind. The value starts as all
     * ones until the constructor's invalidateAll sets it to 2.
     */
    public long dirtyFlags = -1L;

    public ColorBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root layout and index 1 is the text view
        // passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ColorBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
        );
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        rootLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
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
        // Any other id returns false, so the caller learns this binding has no such variable.
        if (37 == variableId) {
            setColorModel((BargainButtonHolder) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setColorModel(@Nullable BargainButtonHolder ColorModel) {
        // Slot 0 pairs with case 0 in onFieldChange, so later notifications from this holder reach
        // onColorModelChanged.
        updateRegistration(0, ColorModel);
        this.mData = ColorModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onColorModelChanged((BargainButtonHolder) object, fieldId);
        }
        return false;
    }

    public final boolean onColorModelChanged(BargainButtonHolder ColorModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the holder dirty; any other id returns false and no rebind is
            // requested.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is copied and zeroed under the lock, so a change that arrives while the views
        // are updating sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int colorModelButtonBackgroundInt0 = 0;
        app.bargain.detail.viewmodel.BargainButtonHolder colorModel = this.mData;

        // Mask 0x3 matches either a new holder (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

            if (colorModel != null) {
                // read colorModel.buttonBackground
                colorModelButtonBackgroundInt0 = colorModel.getButtonBackground();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null holder the colour stays 0, which gives a transparent drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.textView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorModelButtonBackgroundInt0));
        }
    }
}
