/*
 * Binds a gift card dialog to a layout with a top divider, a close image, a text input, a submit
 * text and a hint text. Setting the dialog marks bit 0x2, a change in the dialog's observable
 * submit-enabled flag marks bit 0x1, and invalidateAll marks bit 0x4. executeBindings reads the
 * submit-enabled flag and registers it for observation whenever any of those three bits is set. It
 * attaches the click listeners, hint visibility and span text only on a full refresh. Clicks route
 * through onItemClick by source id to close, redeemCard or onProtocolClick, and the divider's
 * single-click handler also calls close.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import com.google.android.material.textfield.TextInputEditText;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.gift.order.GiftCardDialog;
import com.teldanex.icy.ui.page.tab.me.MePresenter;

public class GiftCardDialogBinding2 extends GiftCardDialogBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView mboundView3;

    /**
     * Source id 4, attached to the hint text and routed to onProtocolClick.
     */
    @Nullable
    public final View.OnClickListener mCallback44;

    /**
     * Source id 2, attached to the close image and routed to close.
     */
    @Nullable
    public final View.OnClickListener mCallback42;

    /**
     * Source id 3, attached to the submit text and routed to redeemCard.
     */
    @Nullable
    public final View.OnClickListener mCallback43;
    /**
     * Built as a ViewSingleClickListener with source id 1, so its clicks reach onItemSingleClick
     * rather than onItemClick.
     */
    @Nullable
    public final DebouncedClickListener mCallback41;

    // monitor those view variables.
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Views that have ids but no bound expression are mapped to slots 5 to 8 so the base class
        // can hold them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_main_lay, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.editText, 7);
        sViewsWithIds.put(R.id.placeHolderView, 8);
    }

    public GiftCardDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 root layout, 1 divider, 2 close image, 3 submit text, 4 hint text, and 5
        // to 8 the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public GiftCardDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (View) bindings[1]
                , (ConstraintLayout) bindings[5]
                , (TextInputEditText) bindings[7]
                , (TextView) bindings[3]
                , (View) bindings[8]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[6]
                );
        // The tags used to locate bound views during mapping are cleared once the views have been
        // found.
        this.dividerTop.setTag(null);
        this.submitText.setTag(null);
        this.mboundView3 = (ImageView) bindings[2];
        this.mboundView3.setTag(null);
        this.hintText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new ViewClickListener(this, 4);
        mCallback42 = new ViewClickListener(this, 2);
        mCallback43 = new ViewClickListener(this, 3);
        mCallback41 = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full refresh bit is set, yet the 0x7 checks in executeBindings include
                // it, so the flag is read again as well.
                mDirtyFlags = 0x4L;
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
            setDialog((GiftCardDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable GiftCardDialog Dialog) {
        // The dialog itself is not registered for observation, so its values are refreshed only
        // when this setter replaces it; only its submit-enabled observable is watched.
        this.mGiftCardDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Reached through slot 0, which executeBindings registers with the dialog's submit-enabled
     * observable.
     */
    public final boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Source ids match the listeners built in the constructor; any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                GiftCardDialog dialog = mGiftCardDialog;
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.close();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                GiftCardDialog dialog = mGiftCardDialog;
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.redeemCard();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                GiftCardDialog dialog = mGiftCardDialog;
                boolean dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onProtocolClick();
                }
                break;
            }
        }
    }
    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        GiftCardDialog dialog = mGiftCardDialog;
        // The dialog is read into a local once, so the null check and the call use the same
        // object; with no dialog the click is dropped.
        boolean dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
            dialog.close();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GiftCardDialog dialog = mGiftCardDialog;
        ObservableBoolean dialogEnabled = null;
        boolean dialogEnabledGet = false;
        int accountStatusVisibility;
        if ((dirtyFlags & 0x4L) != 0) {
                // read MePresenter.getAccountStatus() != 0
                boolean hasAccountStatus = MePresenter.getAccountStatus() != 0;
                if((dirtyFlags & 0x4L) != 0) {
                    if(hasAccountStatus) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                accountStatusVisibility = ((hasAccountStatus) ? (View.INVISIBLE) : (View.VISIBLE));
        } else {
            // This value is never applied, because the hint visibility is set only when 0x4 is
            // present.
            accountStatusVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
                if (dialog != null) {
                    // read dialog.submitEnabled
                    dialogEnabled = dialog.getSubmitEnabled();
                }
                // With no dialog or no flag, null is registered, which drops the earlier
                // observable from slot 0, so an old dialog's flag no longer triggers rebinds.
                updateRegistration(0, dialogEnabled);
                if (dialogEnabled != null) {
                    // read dialog.enabled.get()
                    dialogEnabledGet = dialogEnabled.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners and span text depend on nothing that changes, so they are set only on a
            // full refresh.
            BindingAdapters.setOnClick(this.dividerTop, mCallback41);
            BindingAdapters.setOnClickJump(this.submitText, mCallback43);
            BindingAdapters.setOnClickJump(this.mboundView3, mCallback42);
            this.hintText.setVisibility(accountStatusVisibility);
            BindingAdapters.setOnClickJump(this.hintText, mCallback44);
            BindingAdapters.setSpanText(this.hintText, getRoot().getContext().getString(R.string.gift_card_protocol), 0xFFFF966B, 9, 19);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Submit follows the observable on every pass that touches any of bits 0x1 to 0x4; for
            // example, replacing the dialog with null disables it.
            this.submitText.setEnabled(dialogEnabledGet);
        }
    }
}
