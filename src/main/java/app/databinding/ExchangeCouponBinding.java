/*
 * Binds an exchange-coupon dialog to its views. The code input is two-way bound to the dialog's
 * coupon-code field, a text view shows the dialog's error-message field, and two views forward
 * single clicks to dismiss or confirm. setDialog and the two field callbacks set bits in
 * dirtyFlags, and executeBindings snapshots and clears them, updating only the views whose bits
 * are set. Edits in the input flow back through inputInverseListener into the coupon-code field,
 * whose change notification then marks it for rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.confirm.ExchangeCouponDialog;

public class ExchangeCouponBinding extends DialogExchangeCouponBinding implements ViewSingleClickListener.SingleClickHandler {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the two views that carry only an id their slots 5 and 6 in the 7-entry bindings array;
     * no bound layouts are included.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.title_view, 6);
    }


    /**
     * Bits: 0x1 coupon code, 0x2 error message, 0x4 new dialog, 0x8 full rebind. It starts at -1
     * but becomes 0x8 in the constructor, and after construction it is accessed only under
     * synchronized(this).
     */
    public long dirtyFlags = -1L;
    /**
     * Created once in the constructor; as dispatched by onItemSingleClick, id 1 dismisses and id 2
     * confirms.
     */
    @Nullable
    public final DebouncedClickListener clickListener1;
    @Nullable
    public final DebouncedClickListener clickListener2;

    public ExchangeCouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ExchangeCouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local ids: 0 for the coupon code and 1 for the error
        // message.
        super(bindingComponent, root, 2
                , (TextView) bindings[4]
                , (View) bindings[1]
                , (RelativeLayout) bindings[5]
                , (AppCompatEditText) bindings[2]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[6]
        );
        this.titleView.setTag(null);
        this.dividerView.setTag(null);
        this.codeInput.setTag(null);
        this.invalidView.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener1 = new ViewSingleClickListener(this, 1);
        this.clickListener2 = new ViewSingleClickListener(this, 2);
        // The full-rebind bit makes the first pass attach the click listeners, the stroke style
        // and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is inside every mask executeBindings tests, so a full rebind refreshes
                // everything.
                dirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 37 is accepted; other ids return false and change nothing.
        if (37 == variableId) {
            setDialog((ExchangeCouponDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable ExchangeCouponDialog dialog) {
        // The dialog itself is not registered as an observable. Rebinds come only from setDialog
        // or from its two registered fields.
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings; unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onInputChanged((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onHintChanged((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    public final boolean onInputChanged(ObservableField<CharSequence> Input, int fieldId) {
        // Only field id 0, which ObservableField reports from set, counts as a change.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(ObservableField<CharSequence> Hint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These stay null when their bits are clear, but each is applied only under the same mask
        // that computes it.
        CharSequence dialogCouponCodeGet = null;
        CharSequence dialogErrorMessageGet = null;
        ExchangeCouponDialog dialog = this.dialog;
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {
                        ObservableField<CharSequence> CouponCode = null;
                        if (dialog != null) {
                            CouponCode = dialog.getCouponCode();
                        }
                        // Registered on every pass that reads it, so a new dialog or a replaced
                        // field moves the listener; a null field drops it.
                        updateRegistration(0, CouponCode);

                        if (CouponCode != null) {
                            dialogCouponCodeGet = CouponCode.get();
                        }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                        ObservableField<CharSequence> ErrorMessage = null;
                        if (dialog != null) {
                            ErrorMessage = dialog.getErrorMessage();
                        }
                        updateRegistration(1, ErrorMessage);

                        if (ErrorMessage != null) {
                            dialogErrorMessageGet = ErrorMessage.get();
                        }
                }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // One-time setup. The titleView click confirms and the dividerView click dismisses,
            // the input gets a 1.0 stroke width with a fixed color, and the text watcher reports
            // edits only to inputInverseListener.
            BindingAdapters.setOnClick(this.titleView, this.clickListener2);
            BindingAdapters.setOnClick(this.dividerView, this.clickListener1);
            BindingAdapters.setStrokeWidthAndColor(this.codeInput, 1.0F, -1381654);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, inputInverseListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: typing AB runs the inverse listener, which sets the coupon-code field to
            // AB. That sets 0x1, and on the next pass this call receives AB back for the input.
            TextViewBindingAdapter.setText(this.codeInput, dialogCouponCodeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.invalidView, dialogErrorMessageGet);
        }
    }
    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        // Source 1 dismisses the dialog and source 2 calls onConfirmClick; with no dialog set,
        // both clicks do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean dialogJavaLangObjectNull = false;
                ExchangeCouponDialog dialog = this.dialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.dismiss();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean dialogJavaLangObjectNull = false;
                ExchangeCouponDialog dialog = this.dialog;

                dialogJavaLangObjectNull = (dialog) != (null);
                if (dialogJavaLangObjectNull) {
                    dialog.onConfirmClick();
                }
                break;
            }
        }
    }
    // writes the edited code back into dialog.getCouponCode()
    public InverseBindingListener inputInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the input as a String. If the dialog or its coupon-code field is null, the
            // edit is not stored.
            String inputCallbackText = TextViewBindingAdapter.getTextString(codeInput);
            ExchangeCouponDialog dialog = ExchangeCouponBinding.this.dialog;
            boolean dialogJavaLangObjectNull = false;
            boolean dialogCouponCodeJavaLangObjectNull = false;

            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {
                ObservableField<CharSequence> dialogCouponCode = dialog.getCouponCode();
                dialogCouponCodeJavaLangObjectNull = (dialogCouponCode) != (null);
                if (dialogCouponCodeJavaLangObjectNull) {
                    dialogCouponCode.set(inputCallbackText);
                }
            }
        }
    };
}
