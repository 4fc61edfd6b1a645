/*
 * Binds a row of two shape buttons to a TaoCodeCountItem. The primary button shows the valid count
 * and the secondary button the will-invalid count, each with text, fill and stroke colours taken
 * from the item by index 0 or 1. Taps go through two debounced listeners to onItemSingleClick,
 * which sets the item's type to 0 or 1. dirtyFlags uses bit 1 for a new or changed item and bit 2
 * for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.talent.code.item.TaoCodeCountItem;
import app.ui.listener.ViewSingleClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.code.model.TaoCodeCount;
import com.teldanex.icy.widget.ShapeTextView;

public class TaoCodeCountBinding extends ActionBarBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final DebouncedClickListener validCountClickListener;
    @Nullable
    public final DebouncedClickListener willInvalidCountClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.lineView, 3);
    }

    /**
     * There are four slots: the root, the two buttons tagged 1 and 2, and lineView, which is found
     * by id and placed in slot 3.
     */
    public TaoCodeCountBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    @Override // app.ui.listener.ViewSingleClickListener.SingleClickHandler
    public final void onItemSingleClick(int id, View view) {
        if (id != 1) {
            if (id == 2) {
                TaoCodeCountItem taoCodeCountItem = this.mViewModel;
                boolean z = taoCodeCountItem != null;
                if (z) {
                    taoCodeCountItem.setType(1);
                }
            }
        } else {
            TaoCodeCountItem taoCodeCountItem2 = this.mViewModel;
            boolean z2 = taoCodeCountItem2 != null;
            if (z2) {
                taoCodeCountItem2.setType(0);
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TaoCodeCountItem taoCodeCountItem = this.mViewModel;
        // Both bit 1 and bit 2 pass this mask, so a full invalidation also refreshes the texts and
        // colours.
        long itemFlags = 3L & dirtyFlags;
        TaoCodeCount taoCodeCount = null;
        String validCountDesc = null;
        int willInvalidStrokeColor;
        int validSolidColor;
        int willInvalidSolidColor;
        int willInvalidTextColor;
        int validTextColor;
        int validStrokeColor;
        String willInvalidCountDesc;
        if (itemFlags != 0L) {
            if (taoCodeCountItem != null) {
                // The values land as follows: getTextColor feeds the stroke, getStatusColor the
                // fill and getTypeColor the text colour. Index 0 is the primary button and index 1
                // the secondary.
                validStrokeColor = taoCodeCountItem.getTextColor(0);
                willInvalidStrokeColor = taoCodeCountItem.getTextColor(1);
                validSolidColor = taoCodeCountItem.getStatusColor(0);
                willInvalidSolidColor = taoCodeCountItem.getStatusColor(1);
                taoCodeCount = taoCodeCountItem.getModel();
                willInvalidTextColor = taoCodeCountItem.getTypeColor(1);
                validTextColor = taoCodeCountItem.getTypeColor(0);
            } else {
                // With no item, every colour is 0 and the model stays null, so both counts fall to
                // 0 below.
                validStrokeColor = 0;
                willInvalidStrokeColor = 0;
                validSolidColor = 0;
                willInvalidSolidColor = 0;
                validTextColor = 0;
                willInvalidTextColor = 0;
            }
            int willInvalidCount;
            int validCount;
            if (taoCodeCount != null) {
                willInvalidCount = taoCodeCount.getWillInvalidCount();
                validCount = taoCodeCount.getValidCount();
            } else {
                validCount = 0;
                willInvalidCount = 0;
            }
            // Counts are formatted into the string resources even when zero. For example,
            // validCount 3 gives tao_code_valid_button formatted with 3, and a missing model gives
            // both strings formatted with 0.
            willInvalidCountDesc = getRoot().getContext().getString(R.string.tao_code_will_invalid_button, Integer.valueOf(willInvalidCount));
            validCountDesc = getRoot().getContext().getString(R.string.tao_code_valid_button, Integer.valueOf(validCount));
        } else {
            willInvalidCountDesc = null;
            validStrokeColor = 0;
            willInvalidStrokeColor = 0;
            validSolidColor = 0;
            willInvalidSolidColor = 0;
            validTextColor = 0;
            willInvalidTextColor = 0;
        }
        if (itemFlags != 0L) {
            TextViewBindingAdapter.setText(this.primaryButton, validCountDesc);
            this.primaryButton.setTextColor(validTextColor);
            BindingAdapters.setShapeSolidColor(this.primaryButton, validSolidColor);
            BindingAdapters.setStrokeColor(this.primaryButton, validStrokeColor);
            TextViewBindingAdapter.setText(this.secondaryButton, willInvalidCountDesc);
            this.secondaryButton.setTextColor(willInvalidTextColor);
            BindingAdapters.setShapeSolidColor(this.secondaryButton, willInvalidSolidColor);
            BindingAdapters.setStrokeColor(this.secondaryButton, willInvalidStrokeColor);
        }
        // Click wiring depends only on bit 2, which only invalidateAll sets. The listeners are
        // therefore attached on full invalidation, not on every item change.
        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setOnClick(this.primaryButton, this.validCountClickListener);
            BindingAdapters.setOnClick(this.secondaryButton, this.willInvalidCountClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // Sets bit 2. Because itemFlags masks with 3, this also redoes the item-driven texts and
        // colours.
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, which is the item registered in setCountModel.
        return localFieldId != 0 ? false : onCountModelChanged((TaoCodeCountItem) object, fieldId);
    }

    public void setCountModel(@Nullable TaoCodeCountItem taoCodeCountItem) {
        // Registering the item as local field 0 lets its change notifications reach
        // onCountModelChanged and set bit 1.
        updateRegistration(0, taoCodeCountItem);
        this.mViewModel = taoCodeCountItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 != variableId) {
            return false;
        }
        setCountModel((TaoCodeCountItem) variable);
        return true;
    }

    public final boolean onCountModelChanged(TaoCodeCountItem taoCodeCountItem, int fieldId) {
        // Only field id 0 sets bit 1 and returns true to request a rebind; any other property id
        // is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public TaoCodeCountBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // -1 marks everything dirty until invalidateAll narrows the mask to 2. The listeners are
        // built before invalidateAll, so the first bit-2 pass attaches them.
        super(dataBindingComponent, view, 1, (View) bindings[3], (ShapeTextView) bindings[1], (ShapeTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(view);
        this.validCountClickListener = new ViewSingleClickListener(this, 1);
        this.willInvalidCountClickListener = new ViewSingleClickListener(this, 2);
        invalidateAll();
    }
}
