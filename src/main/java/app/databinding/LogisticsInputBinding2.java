/*
 * Binds a logistics input dialog layout to a LogisticsInputDialog in both directions.
 * executeBindings reads the dialog's number and company ObservableFields into two edit texts, and
 * the two InverseBindingListener fields, attached as text watchers, write user edits back into
 * those same fields. The dirty bits are 0x1 for a company field change, 0x2 for a number field
 * change, 0x4 for a new dialog and 0x8 for a full rebind; each text is refreshed only when its own
 * field, the dialog or a full rebind is dirty. Two ViewSingleClickListener instances send taps on
 * the title and the divider to onItemSingleClick, which calls the dialog's confirm or background
 * handler.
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

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.detail.LogisticsInputDialog;

public class LogisticsInputBinding2 extends LogisticsInputBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The dialog body, the title text and the two logistics labels have no binding
        // expressions, so they are found by id into slots 5 to 8 and passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_main_lay, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.logisticsName, 7);
        sViewsWithIds.put(R.id.logisticsId, 8);
    }

    @NonNull
    public final AppCompatEditText inputEdit;
    @Nullable
    public final DebouncedClickListener backgroundClickHandler;
    @Nullable
    public final DebouncedClickListener confirmClickHandler;
    /**
     * Reads the text of input and stores it in the dialog's number field. If the dialog or the
     * field is null, the edit is dropped. Setting the field notifies its observers, and this
     * binding observes it under local id 1, so a rebind follows that writes the same text back.
     */
    public InverseBindingListener phoneInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to presenter.number
            String inputText = TextViewBindingAdapter.getTextString(input);
            LogisticsInputDialog presenter = dialog;
            if (presenter != null) {
                ObservableField<CharSequence> presenterNumber = presenter.getNumberField();
                if (presenterNumber != null) {
                    presenterNumber.set(inputText);
                }
            }
        }
    };
    /**
     * Mirrors phoneInputListener for inputEdit and the dialog's company field, which this binding
     * observes under local id 0.
     */
    public InverseBindingListener addressInputListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to presenter.address
            String inputEditText = TextViewBindingAdapter.getTextString(inputEdit);
            LogisticsInputDialog presenter = dialog;
            if (presenter != null) {
                ObservableField<CharSequence> presenterAddress = presenter.getCompanyField();
                if (presenterAddress != null) {
                    presenterAddress.set(inputEditText);
                }
            }
        }
    };
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 0x8.
     */
    public long mDirtyFlags = -1;

    public LogisticsInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * The dialog object itself is not observed. Only its two fields are, and executeBindings
     * registers them, so setting a dialog just sets bit 0x4 and requests a rebind.
     */
    public void setDialog(@Nullable LogisticsInputDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence addressFieldGet = null;
        ObservableField<CharSequence> addressFromPresenterAddress = null;
        CharSequence getPresenterNumber = null;
        ObservableField<CharSequence> getPresenterNumberFromPresenterNumber = null;
        LogisticsInputDialog presenter = dialog;

        // 0xf is any of the four bits.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xe is 0x2, 0x4 and 0x8 together: the number field changed, a new dialog was set or
            // a full rebind was asked for. If only 0x1 is dirty, this block is skipped and the
            // number text stays as it is.
            if ((dirtyFlags & 0xeL) != 0) {
                if (presenter != null) {
                    getPresenterNumberFromPresenterNumber = presenter.getNumberField();
                }
                // Moves observer slot 1 to the current number field, or detaches it when the field
                // is null. After a new dialog is set, the old dialog's field no longer triggers
                // rebinds.
                updateRegistration(1, getPresenterNumberFromPresenterNumber);


                if (getPresenterNumberFromPresenterNumber != null) {
                    getPresenterNumber = getPresenterNumberFromPresenterNumber.get();
                }
            }


            // 0xd is 0x1, 0x4 and 0x8 together: the company field changed, a new dialog was set or
            // a full rebind was asked for.
            if ((dirtyFlags & 0xdL) != 0) {
                if (presenter != null) {
                    addressFromPresenterAddress = presenter.getCompanyField();
                }
                // Moves observer slot 0 to the current company field, or detaches it when the
                // field is null.
                updateRegistration(0, addressFromPresenterAddress);


                if (addressFromPresenterAddress != null) {
                    addressFieldGet = addressFromPresenterAddress.get();
                }
            }
        }
        // Bit 0x8 comes only from invalidateAll, so the click handlers, backgrounds, strokes and
        // text watchers are installed once and not on every field change.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnClick(this.title, confirmClickHandler);
            BindingAdapters.setOnClick(this.divider, backgroundClickHandler);
            BindingAdapters.setRadiusSolidColor(this.input, 0f, 0xfff8f8f8);
            BindingAdapters.setStrokeWidthAndColor(this.input, 1f, 0xffeaeaea);
            // Only the inverse listener is supplied; the before, on and after callbacks are null.
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneInputListener);
            BindingAdapters.setRadiusSolidColor(this.inputEdit, 0f, 0xfff8f8f8);
            BindingAdapters.setStrokeWidthAndColor(this.inputEdit, 1f, 0xffeaeaea);
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, addressInputListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Sets the text even when the value is null, for example when the dialog has no number
            // field.
            TextViewBindingAdapter.setText(this.input, getPresenterNumber);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.inputEdit, addressFieldGet);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the company field and id 1 the number field, matching the
        // updateRegistration calls in executeBindings.
        switch (localFieldId) {
        case 0 :
            return onInputFieldChange((ObservableField<CharSequence>) object, fieldId);
        case 1 :
            return onDialogFieldChange((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }

    public final boolean onInputFieldChange(ObservableField<CharSequence> InputField, int fieldId) {
        // Only the "all properties changed" id 0 sets the bit; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDialogFieldChange(ObservableField<CharSequence> DialogField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 37 is the only id handled; others return false.
        if (37 == variableId) {
            setDialog((LogisticsInputDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public LogisticsInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots match registration indices 0 and 1. The input at slot 3 goes to the
        // superclass, while inputEdit at slot 2 is a field of this class.
        super(bindingComponent, root, 2
            , (TextView) bindings[4]
            , (View) bindings[1]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[8]
            , (AppCompatEditText) bindings[3]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[6]
            );
        this.title.setTag(null);
        this.divider.setTag(null);
        this.input.setTag(null);
        this.inputEdit = (AppCompatEditText) bindings[2];
        this.inputEdit.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 are the positions onItemSingleClick switches on: 1 for the divider
        // (background) and 2 for the title (confirm).
        backgroundClickHandler = new ViewSingleClickListener(this, 1);
        confirmClickHandler = new ViewSingleClickListener(this, 2);
        invalidateAll();
    }


    @Override
    public final void onItemSingleClick(int position, View view) {

        // A tap while no dialog is set does nothing.
        switch(position) {
            case 1: {
                LogisticsInputDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.onBackgroundClick();
                }
                break;
            }
            case 2: {
                LogisticsInputDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.onConfirmClick();
                }
                break;
            }
        }
    }
}
