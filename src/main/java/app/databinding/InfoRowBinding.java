/*
 * Binds a title row to a PointTitleItemViewModel. The model's top and bottom values become margins
 * of the container layout, and its type label becomes the title text. setItemModel stores the
 * model in the inherited statusModel field, registers for its change notifications and sets dirty
 * bit 0x1. invalidateAll sets bit 0x2, and executeBindings rebinds all three values when either
 * bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.points.exchange.item.PointTitleItemViewModel;

public class InfoRowBinding extends StatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. mapBindings fills both slots, 0 for the container and 1 for
     * the title, from layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView titleView;
    public long mDirtyFlags = -1;

    public InfoRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public void setItemModel(@Nullable PointTitleItemViewModel itemModel) {
        // Observes the model under local id 0 so its change notifications reach onFieldChange. A
        // null model detaches the previous one.
        updateRegistration(0, itemModel);
        this.statusModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so an update arriving mid-pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no model these defaults stay in place: both margins are set to 0 and the title gets
        // null.
        int itemModelTopMargin = 0;
        int itemModelBottomMargin = 0;
        String itemModelTitle = null;
        PointTitleItemViewModel itemModel = statusModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, getPaddingTop 12 and getPaddingBottom 8 lead to
                // setTopMargin(containerLayout, 12) and setBottomMargin(containerLayout, 8).
                if (itemModel != null) {
                    itemModelTopMargin = itemModel.getPaddingTop();
                    itemModelTitle = itemModel.getTypeLabel();
                    itemModelBottomMargin = itemModel.getPaddingBottom();
                }
        }
        // Mask 0x3 means a new model or a full rebind. Each of those reapplies all three values
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setTopMargin(this.containerLayout, itemModelTopMargin);
            BindingAdapters.setBottomMargin(this.containerLayout, itemModelBottomMargin);
            TextViewBindingAdapter.setText(this.titleView, itemModelTitle);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onItemModelChange((PointTitleItemViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onItemModelChange(PointTitleItemViewModel itemModel, int fieldId) {
        // Only the "all properties changed" id 0 triggers a rebind. Other field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 37 is the only one handled. Any other id returns false and leaves the row
        // unchanged.
        if (37 == variableId) {
            setItemModel((PointTitleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public InfoRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot matches the single registration index 0 used for the item model.
        super(bindingComponent, root, 1
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first bind, so a row with no model still gets zero
        // margins.
        invalidateAll();
    }

}
