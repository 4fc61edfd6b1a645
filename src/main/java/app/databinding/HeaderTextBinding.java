/*
 * Binds a PointItemViewModel to a RelativeLayout row of three TextViews by copying three strings
 * from the model into them. setModel registers the model for change callbacks in slot 0, sets
 * dirty bit 0x1 and requests a rebind, and onFieldChange sets the same bit when the model reports
 * a change. invalidateAll sets bit 0x2 for a full pass. executeBindings reads and clears the bits
 * under the object lock, then writes the texts only when bit 0x1 or 0x2 was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.points.exchange.item.PointItemViewModel;

public class HeaderTextBinding extends InfoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES =
            null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP =
            null;
    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first pass is a full one; bit 0x1 marks a model change.
     */
    public long dirtyFlags = -1L;

    public HeaderTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, EMPTY_INCLUDES, VIEW_ID_MAP));
    }

    public HeaderTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, and only slot 0, the model, is used; the base
        // class receives the text views from slots 3, 1 and 2 in that order.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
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
        // Any other id returns false so the caller knows this layout has no such variable; the
        // value is cast without a type check.
        if (37 == variableId) {
            setModel((PointItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable PointItemViewModel model) {
        // Moves the change listener from any earlier model to this one; a null model leaves
        // nothing observed and makes the next pass write null texts.
        updateRegistration(0, model);
        this.mViewModel = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onModelChanged((PointItemViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(PointItemViewModel model, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false and schedules
        // nothing.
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
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PointItemViewModel model = mViewModel;
        long dirtyFlagsModel = dirtyFlags & 0x3L;
        String modelPointText = null;
        String modelDisplayTitle;
        String modelDateText;
        if (dirtyFlagsModel != 0L && model != null) {
            modelPointText = model.getPointText();
            modelDisplayTitle = model.getDisplayTitle();
            modelDateText = model.getDateText();
        } else {
            modelDateText = null;
            modelDisplayTitle = null;
        }

        if (dirtyFlagsModel != 0L) {
            // The date text goes to titleText, the point text to subtitleText and the display
            // title to priceText.
            TextViewBindingAdapter.setText(this.titleText, modelDateText);
            TextViewBindingAdapter.setText(this.subtitleText, modelPointText);
            TextViewBindingAdapter.setText(this.priceText, modelDisplayTitle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
