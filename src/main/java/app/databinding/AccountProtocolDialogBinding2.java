/*
 * Binds the account protocol dialog layout to an AccountProtocolDialog. The constructor collects
 * the views, wraps each clickable one in a ViewSingleClickListener that carries a source id, and
 * invalidates everything. Setting the dialog, or a change in one of its three observed
 * ObservableField<Integer> values, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose mask
 * overlaps them. Clicks come back through onItemSingleClick, which routes each source id to a
 * dialog method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.me.AccountProtocolDialog;

public class AccountProtocolDialogBinding2 extends AccountProtocolDialogBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = ((ViewDataBinding.IncludedLayouts)null);
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.protocol_title_view, 13);
        viewIds.put(R.id.agree_tv, 14);
        viewIds.put(R.id.refuse_tv, 15);
        viewIds.put(R.id.protocol_item_1, 16);
        viewIds.put(R.id.protocol_item_2, 17);
        viewIds.put(R.id.protocol_item_3, 18);
        viewIds.put(R.id.divider_container, 19);
        viewIds.put(R.id.agree_text, 20);
    }

    /**
     * Dirty bits: 0x1 is buttonBackground, 0x2 is checkBoxBg, 0x4 is tipVisible, 0x8 is the dialog
     * variable and 0x10 is full invalidation. The starting value of -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final View checkBoxContainer;
    @NonNull
    public final View protocolContainer;
    @NonNull
    public final View tipContainer;
    @NonNull
    public final View confirmContainer;
    // listeners
    @Nullable
    public final DebouncedClickListener mCheckBoxContainerClick;
    @Nullable
    public final DebouncedClickListener mProtocolTitleClick;
    @Nullable
    public final DebouncedClickListener mCheckIconClick;
    @Nullable
    public final DebouncedClickListener mDividerClick;
    @Nullable
    public final DebouncedClickListener mAgreeTextClick;
    @Nullable
    public final DebouncedClickListener mRefuseTextClick;
    @Nullable
    public final DebouncedClickListener mCloseIconClick;
    @Nullable
    public final DebouncedClickListener mAgreeLayoutClick;

    public AccountProtocolDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, covering slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIds));
    }
    public AccountProtocolDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching ids 0 to 2 in onFieldChange. The order of
        // the casts must match the superclass constructor's parameters.
        super(bindingComponent, root, 3
            , (TextView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (ImageView) bindings[7]
            , (ImageView) bindings[3]
            , (TextView) bindings[11]
            , (View) bindings[1]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[13]
            , (View) bindings[19]
            , (TextView) bindings[9]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[12]
            , (TextView) bindings[20]
        );
        // Clearing the tags removes the markers mapBindings used to find these views, so no view
        // keeps a leftover tag.
        this.protocolTitle.setTag(null);
        this.closeIcon.setTag(null);
        this.checkIcon.setTag(null);
        this.agreeText.setTag(null);
        this.divider.setTag(null);
        this.agreeLayout.setTag(null);
        this.checkBoxContainer = (View) bindings[10];
        this.checkBoxContainer.setTag(null);
        this.protocolContainer = (View) bindings[4];
        this.protocolContainer.setTag(null);
        this.tipContainer = (View) bindings[5];
        this.tipContainer.setTag(null);
        this.confirmContainer = (View) bindings[6];
        this.confirmContainer.setTag(null);
        this.refuseText.setTag(null);
        this.confirmLayout.setTag(null);
        this.cancelLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCheckBoxContainerClick = new ViewSingleClickListener(this, 7);
        mProtocolTitleClick = new ViewSingleClickListener(this, 5);
        mCheckIconClick = new ViewSingleClickListener(this, 3);
        mDividerClick = new ViewSingleClickListener(this, 1);
        mAgreeTextClick = new ViewSingleClickListener(this, 8);
        mRefuseTextClick = new ViewSingleClickListener(this, 6);
        mCloseIconClick = new ViewSingleClickListener(this, 4);
        mAgreeLayoutClick = new ViewSingleClickListener(this, 2);
        // Sets only bit 0x10, so the first executeBindings attaches the listeners and background
        // shapes as well as reading the dialog fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is part of every mask in executeBindings, so
                // this bit alone forces every block to run.
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 37 is accepted. Any other id sets nothing and returns false, so the caller
     * can tell the variable was unknown.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setDialog((AccountProtocolDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The dialog itself is not registered as an observable; only its three fields are, when
     * executeBindings reads them. Bit 0x8 makes all three field blocks run again (0x8 & 0x19 =
     * 0x8), but not the listener block (0x8 & 0x10 = 0).
     */
    public void setDialog(@Nullable AccountProtocolDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is
        // buttonBackground, 1 is checkBoxBg and 2 is tipVisible. Any other slot is ignored and
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onButtonBackgroundChanged((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onCheckBoxBgChanged((ObservableField<Integer>) object, fieldId);
            case 2 :
                return onTipVisibleChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onButtonBackgroundChanged(ObservableField<Integer> ButtonBackground, int fieldId) {
        // Only fieldId 0 marks the binding dirty. Any other id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckBoxBgChanged(ObservableField<Integer> CheckBoxBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTipVisibleChanged(ObservableField<Integer> TipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being updated then sets fresh bits for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer dialogButtonBackground = null;
        int dialogCheckBoxBgGet = 0;
        Integer dialogCheckBoxBg = null;
        Integer dialogTipVisibleGet = null;
        ObservableField<Integer> dialogCheckBoxBg1 = null;
        ObservableField<Integer> dialogTipVisible = null;
        ObservableField<Integer> dialogButtonBackground1 = null;
        int dialogTipVisibleGet1 = 0;
        AccountProtocolDialog dialog = mDialog;

        // 0x1f is the union of the three masks below, so all field reads are skipped when none of
        // those bits is set.
        if ((dirtyFlags & 0x1fL) != 0) {
        if ((dirtyFlags & 0x19L) != 0) {
                    if (dialog != null) {
                        // read dialog.buttonBackground
                        dialogButtonBackground1 = dialog.getButtonBackground();
                    }
                    // Slot 0 is registered again on each pass, so the binding follows whichever
                    // ObservableField the current dialog returns.
                    updateRegistration(0, dialogButtonBackground1);
                if (dialogButtonBackground1 != null) {
                    // read dialog.buttonBackground.get()
                    dialogButtonBackground = dialogButtonBackground1.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                    if (dialog != null) {
                        // read dialog.checkBoxBg
                        dialogCheckBoxBg1 = dialog.getCheckBoxBg();
                    }
                    updateRegistration(1, dialogCheckBoxBg1);
                if (dialogCheckBoxBg1 != null) {
                    // read dialog.checkBoxBg.get()
                    dialogCheckBoxBg = dialogCheckBoxBg1.get();
                }


                // read safeUnbox(dialog.checkBoxBg.get())
                dialogCheckBoxBgGet = ViewDataBinding.safeUnbox(dialogCheckBoxBg);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                    if (dialog != null) {
                        // read dialog.tipVisible
                        dialogTipVisible = dialog.getTipVisible();
                    }
                    updateRegistration(2, dialogTipVisible);
                if (dialogTipVisible != null) {
                    // read dialog.tipVisible.get()
                    dialogTipVisibleGet = dialogTipVisible.get();
                }


                // read safeUnbox(dialog.tipVisible.get())
                dialogTipVisibleGet1 = ViewDataBinding.safeUnbox(dialogTipVisibleGet);
        }
        }
        // Runs only on full invalidation. The listeners and shapes depend on no variable, so they
        // are set once rather than on every dialog or field change.
        if ((dirtyFlags & 0x10L) != 0) {
            BindingAdapters.setOnClick(this.protocolTitle, this.mProtocolTitleClick);
            BindingAdapters.setOnClick(this.closeIcon, this.mCloseIconClick);
            BindingAdapters.setOnClick(this.checkIcon, this.mCheckIconClick);
            BindingAdapters.setOnClick(this.agreeText, this.mAgreeTextClick);
            BindingAdapters.setOnClick(this.divider, this.mDividerClick);
            BindingAdapters.setOnClick(this.agreeLayout, this.mAgreeLayoutClick);
            BindingAdapters.setOnClick(this.checkBoxContainer, this.mCheckBoxContainerClick);
            // All three containers get the same radius, 3.0, and the same fill color.
            BindingAdapters.setRadiusSolidColor(this.protocolContainer, 3.0F, -13421773);
            BindingAdapters.setRadiusSolidColor(this.tipContainer, 3.0F, -13421773);
            BindingAdapters.setRadiusSolidColor(this.confirmContainer, 3.0F, -13421773);
            BindingAdapters.setOnClick(this.refuseText, this.mRefuseTextClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The checkBoxBg value is applied as a background resource to closeIcon.
            BindingAdapters.setBackgroundRes(this.closeIcon, dialogCheckBoxBgGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // buttonBackground is treated as a color int and wrapped in a drawable; a null value
            // unboxes to 0.
            ViewBindingAdapter.setBackground(this.agreeText, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(dialogButtonBackground)));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // tipVisible is passed straight to setVisibility, so it must hold a View visibility
            // constant. A null value becomes 0, which is View.VISIBLE.
            this.cancelLayout.setVisibility(dialogTipVisibleGet1);
        }
    }

    @Override
    public final void onItemSingleClick(int sourceId , View view) {
        AccountProtocolDialog dialog = mDialog;
        boolean dialogNotNull = false;



        switch(sourceId) {
            // Source ids 1 (divider) and 3 (checkIcon) both dismiss the dialog.
            case 1: {

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.dismiss();
                }
                break;
            }
            // Id 2 comes from agreeLayout.
            case 2: {

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.onBackgroundClick();
                }
                break;
            }
            case 3: {

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.dismiss();
                }
                break;
            }
            // Ids 4, 5 and 7 (closeIcon, protocolTitle and checkBoxContainer) all call
            // onCheckBoxClick.
            case 4: {

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.onCheckBoxClick();
                }
                break;
            }
            case 5: {

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.onCheckBoxClick();
                }
                break;
            }
            // Id 6 comes from refuseText.
            case 6: {

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.onProtocolClick();
                }
                break;
            }
            case 7: {

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.onCheckBoxClick();
                }
                break;
            }
            // Id 8 comes from agreeText.
            case 8: {

                dialogNotNull = (dialog) != (null);
                if (dialogNotNull) {



                    dialog.onConfirmClick();
                }
                break;
            }
        }
    }
}
