/*
 * Binds one row of a shipping status list to a ButtonViewModel. It copies the model's time, date
 * and description text, the text color, the icon and the touch listener into the row's views.
 * Divider visibility, icon visibility and the title color are derived from the model's mode, icon
 * id and list size. setShippingStatus and invalidateAll set dirty bits and request a rebind, and
 * executeBindings clears those bits and applies the values. The background styling does not depend
 * on the model and is applied only on a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.talent.center.ButtonViewModel;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.talent.center.model.ShippingStatusModel;

public class ShippingStatusItemBinding extends ButtonGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    static {
        includedLayouts = null;
        // Two views that have ids but no binding expressions are captured by id into slots 8 and 9
        // of the 10-entry bindings array.
        sparseIntArray = new SparseIntArray();
        sparseIntArray.put(R.id.divider_top, 8);
        sparseIntArray.put(R.id.background, 9);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView statusIcon;

    public ShippingStatusItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 7 come from tagged views and slots 8 and 9 from the id map above, giving 10
        // in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sparseIntArray));
    }

    public ShippingStatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is declared: slot 0, used for the shippingStatus model.
        super(bindingComponent, root, 1
                , (View) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (View) bindings[5]
                , (View) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (View) bindings[8]
        );
        // Each bound view's tag is set to null once the superclass has stored its reference,
        // before setRootTag attaches this binding to the root.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.background.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[6];
        this.statusIcon.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // The first pass then runs both blocks, so the background is styled even before any model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The mask 0x3 in executeBindings includes 0x2, so a full invalidation also re-reads
            // the model, whether it is null or not.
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
        // 37 is the only accepted variable id; any other id returns false.
        if (37 == variableId) {
            setShippingStatus((ButtonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShippingStatus(@Nullable ButtonViewModel ShippingStatus) {
        // Registering in slot 0 routes the model's change events to onFieldChange case 0 and drops
        // the observer on the previous model.
        updateRegistration(0, ShippingStatus);
        this.shippingStatus = ShippingStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onShippingStatus((ButtonViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onShippingStatus(ButtonViewModel ShippingStatus, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id returns false, so no rebind is
        // requested.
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change during binding sets new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ButtonViewModel shippingStatus = this.shippingStatus;
        ShippingStatusModel shippingStatusShippingStatus = null;
        java.lang.String shippingStatusCreateTimeText = null;
        CharSequence shippingStatusDescription = null;
        int shippingStatusIconRes = 0;
        int shippingStatusDescriptionTextColor = 0;
        View.OnTouchListener shippingStatusTouchListener = null;
        java.lang.String shippingStatusCreateDateText = null;
        int shippingStatusModeTextColor = 0;
        int dividerBottomVisibility = 0;
        int dividerTopVisibility = 0;
        int statusIconVisibility = 0;

        // With a null shippingStatus every value keeps its default (size 0, mode 0, iconRes 0).
        // That gives an INVISIBLE icon, text color 0xFF999999 and an INVISIBLE bottom divider.
        // Because 0 is not -1, the top divider stays VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
                int shippingStatusMode = 0;

                if (shippingStatus != null) {
                    shippingStatusDescriptionTextColor = shippingStatus.getTextColor();
                    shippingStatusDescription = shippingStatus.getDescriptionText();
                    shippingStatusShippingStatus = shippingStatus.getShippingStatus();
                    shippingStatusCreateTimeText = shippingStatus.getCreateTimeText();
                    shippingStatusIconRes = shippingStatus.getIconRes();
                    shippingStatusTouchListener = shippingStatus.getTouchListener();
                    shippingStatusCreateDateText = shippingStatus.getCreateDateText();
                    shippingStatusMode = shippingStatus.getMode();
                }

                // A null ShippingStatusModel counts as size 0, so the last-entry test below
                // compares mode with -1 and is false.
                int shippingStatusShippingStatusSize = shippingStatusShippingStatus != null ? shippingStatusShippingStatus.getSize() : 0;
                boolean shippingStatusIconResEquals0 = (shippingStatusIconRes) == (0);
                boolean shippingStatusModeEquals1 = (shippingStatusMode) == (1);
                boolean shippingStatusModeEquals0 = (shippingStatusMode) == (0);
                if((dirtyFlags & 0x3L) != 0) {
                    if(shippingStatusIconResEquals0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(shippingStatusModeEquals1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(shippingStatusModeEquals0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // INVISIBLE keeps the icon's space in the layout, so rows with and without an icon
                // line up the same way.
                statusIconVisibility = shippingStatusIconResEquals0 ? View.INVISIBLE : View.VISIBLE;
                // Mode 1 gets the opaque 0xFF333333 and every other mode gets 0xFF999999. The same
                // color is used for both titleView and actionView.
                shippingStatusModeTextColor = shippingStatusModeEquals1 ? 0xFF333333 : 0xFF999999;
                dividerBottomVisibility = shippingStatusModeEquals0 ? View.INVISIBLE : View.VISIBLE;

                // last entry of the shipping status list
                boolean shippingStatusModeEqualsShippingStatusShippingStatusSize1 = (shippingStatusMode) == (shippingStatusShippingStatusSize - 1);
                if((dirtyFlags & 0x3L) != 0) {
                    if(shippingStatusModeEqualsShippingStatusShippingStatusSize1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                // Example: with size 3 and mode 2, the top divider is INVISIBLE, the bottom
                // divider VISIBLE and the text 0xFF999999. With mode 1, both dividers are VISIBLE
                // and the text is 0xFF333333.
                dividerTopVisibility = shippingStatusModeEqualsShippingStatusShippingStatusSize1 ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                TextViewBindingAdapter.setText(this.titleView, shippingStatusCreateTimeText);
                this.titleView.setTextColor(shippingStatusModeTextColor);
                // Unlike the title, the subtitle takes its color from the model's own
                // getTextColor, not from the mode.
                TextViewBindingAdapter.setText(this.subtitleView, shippingStatusDescription);
                this.subtitleView.setTextColor(shippingStatusDescriptionTextColor);
                BindingAdapters.setOnTouch(this.subtitleView, shippingStatusTouchListener);
                this.dividerTop.setVisibility(dividerTopVisibility);
                this.dividerBottom.setVisibility(dividerBottomVisibility);
                this.statusIcon.setVisibility(statusIconVisibility);
                // When there is no icon, setImageResource receives 0; the icon is already
                // INVISIBLE in that case.
                BindingAdapters.setImageResource(this.statusIcon, shippingStatusIconRes);
                TextViewBindingAdapter.setText(this.actionView, shippingStatusCreateDateText);
                this.actionView.setTextColor(shippingStatusModeTextColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // The fixed radius and color are applied only under bit 0x2, so setting or
                // changing the model never repeats this call.
                BindingAdapters.setRadiusSolidColor(this.background, 3.0F, 0xFFCCCCCC);
        }
    }
    /**
     * All bits start set, and the constructor's invalidateAll replaces them with 0x2 before the
     * first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shippingStatus
        flag 1 (0x2L): all bindings invalidated
        flags 2-3 (0x4L, 0x8L): mode is the last entry
        flags 4-5 (0x10L, 0x20L): iconRes == 0
        flags 6-7 (0x40L, 0x80L): mode == 1
        flags 8-9 (0x100L, 0x200L): mode == 0
    flag mapping end*/
}
