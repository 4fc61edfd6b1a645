/*
 * Binds the captcha login layout to a PhoneCodeViewModel. Views are found once by mapBindings and
 * handed to the superclass. Changes to the view model, its error-message field and its
 * input-colour list set bits in mDirtyFlags and request a rebind. executeBindings then pushes only
 * the values whose bits are set. User input comes back through the small listener objects built in
 * the constructor, each carrying an integer id. The onItemClick, onItemSingleClick and
 * onItemTextChanged handlers switch on that id to call the matching view-model method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.TextChangeListener;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import ui.login.phone.PhoneCodeViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.login.view.CaptchaLay;

/**
 * Implements the three handler interfaces so that every listener created in the constructor can
 * call back into this instance with its own integer id.
 */
public class CaptchaLoginBinding extends LoginCaptchaBinding implements
        ViewClickListener.ClickHandler,
        TextChangeListener.TextChangeHandler,
        ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have no binding expressions to fixed slots 14 to 18 of the array filled by
     * mapBindings, so the constructor can reach them by index.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLineView, 14);
        sViewsWithIds.put(R.id.titleTextView, 15);
        sViewsWithIds.put(R.id.input_bg_view, 16);
        sViewsWithIds.put(R.id.inputLineLayout, 17);
        sViewsWithIds.put(R.id.captchaLayout, 18);
    }

    @NonNull
    public final View mboundView10;
    @NonNull
    public final View mboundView11;
    @NonNull
    public final View mboundView12;
    @NonNull
    public final View mboundView8;
    @NonNull
    public final View mboundView9;
    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Created lazily in executeBindings and then reused; each rebind only points it at the current
     * view model.
     */
    public GoBackClickListener clickListener;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged mCallback66;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged mCallback63;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged mCallback62;
    @Nullable
    public final DebouncedClickListener mCallback65;
    @Nullable
    public final TextViewBindingAdapter.OnTextChanged mCallback61;
    @Nullable
    public final View.OnClickListener mCallback64;
    /**
     * Bits: 0x1 error-message field, 0x2 view model replaced or changed, 0x4 colour list, 0x8
     * view-model property 6, 0x10 view-model property 1, 0x20 full rebind.
     */
    public long mDirtyFlags = -1L;

    public CaptchaLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slots 0 to 13 for bound views plus 14 to 18 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public CaptchaLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots used by updateRegistration and onFieldChange: 0
        // error field, 1 view model, 2 colour list.
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (CaptchaLay) bindings[18]
                , (AppCompatEditText) bindings[4]
                , (AppCompatEditText) bindings[5]
                , (AppCompatEditText) bindings[6]
                , (AppCompatEditText) bindings[7]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (TextView) bindings[2]
                , (View) bindings[14]
                , (TextView) bindings[15]);
        // Clears the tags that mapBindings used to locate each bound view, so the views hold no
        // binding tags afterwards.
        this.captchaImage.setTag(null);
        this.phoneInput.setTag(null);
        this.codeInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.submit.setTag(null);
        this.hint.setTag(null);
        this.agreement.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Ids route input: 2 to 5 are the phone, code, password and confirm watchers, 1 is the
        // hint click and 6 is the single click on mboundView8.
        mCallback64 = new ViewClickListener(this, 1);
        mCallback61 = new TextChangeListener(this, 5);
        mCallback63 = new TextChangeListener(this, 3);
        mCallback62 = new TextChangeListener(this, 2);
        mCallback65 = new ViewSingleClickListener(this, 6);
        mCallback66 = new TextChangeListener(this, 4);
        // Runs last, so the first bind happens only after all fields and callbacks exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Every mask tested in executeBindings includes 0x20, so one
            // pass refreshes every view.
            mDirtyFlags = 0x20L;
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
        // Only variable id 37 is accepted. Any other id returns false so the caller knows this
        // layout has no such variable.
        if (37 == variableId) {
            setViewModel((PhoneCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable PhoneCodeViewModel ItemVm) {
        // Moves observable slot 1 to the new view model and drops the previous one, so only the
        // current view model's changes reach onFieldChange.
        updateRegistration(1, ItemVm);
        this.itemVm = ItemVm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // localFieldId is the slot given to updateRegistration; the casts hold because
                // each slot only ever registers one type.
                return onChangeFieldText((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((PhoneCodeViewModel) object, fieldId);
            case 2:
                return onChangeColorList((ObservableArrayList<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeFieldText(ObservableField<String> FieldText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    public final boolean onChangeViewModel(PhoneCodeViewModel ViewModel, int fieldId) {
        // Property id 0 means the whole view model changed (bit 0x2). Ids 6 and 1 set 0x8 and
        // 0x10, which refresh only the masked phone text and the code colour.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;

    }

    public final boolean onChangeColorList(ObservableArrayList<Integer> ColorList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a change that arrives during
            // binding sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> fieldText = null;
        ObservableArrayList<Integer> colorsList = null;
        String buttonText = null;
        String phoneText = null;
        int textColor = 0;
        GoBackClickListener androidViewViewOnClickListener = null;
        Integer colorsListGetIndex0 = null;
        Integer colorsListGetIndex1 = null;
        Integer colorsListGetIndex2 = null;
        Integer colorsListGetIndex3 = null;
        PhoneCodeViewModel ViewModel = this.itemVm;

        // 0x3f is the union of every bit, so nothing is read from the view model when no flag is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x23L) != 0) {

                if (ViewModel != null) {
                    fieldText = ViewModel.getErrorMessage();
                }
                // Called even when fieldText is null, so a missing view model also drops the old
                // error field's listener.
                updateRegistration(0, fieldText);


                if (fieldText != null) {
                    buttonText = fieldText.get();
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {

                if (ViewModel != null) {
                    if (clickListener == null) {
                        clickListener = new GoBackClickListener();
                    }
                    // Gives null when the view model is null, which clears the click listener on
                    // captchaImage.
                    androidViewViewOnClickListener = clickListener.bindViewModel(ViewModel);
                }
            }
            if ((dirtyFlags & 0x26L) != 0) {

                if (ViewModel != null) {
                    colorsList = ViewModel.getInputColors();
                }
                updateRegistration(2, colorsList);


                // getFromList returns null for an index past the list's end. With a two-entry
                // list, indices 2 and 3 stay null and later unbox to colour 0.
                if (colorsList != null) {
                    colorsListGetIndex0 = ViewDataBinding.getFromList(colorsList, 0);
                    colorsListGetIndex2 = ViewDataBinding.getFromList(colorsList, 2);
                    colorsListGetIndex3 = ViewDataBinding.getFromList(colorsList, 3);
                    colorsListGetIndex1 = ViewDataBinding.getFromList(colorsList, 1);
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (ViewModel != null) {
                    textColor = ViewModel.getCodeColor();
                }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                if (ViewModel != null) {
                    phoneText = ViewModel.getMaskedPhone();
                }
            }
        }
        // The view model itself serves as the key listener for all four inputs; a null view model
        // detaches them.
        if ((dirtyFlags & 0x22L) != 0) {
            this.captchaImage.setOnClickListener(androidViewViewOnClickListener);
            this.phoneInput.setOnKeyListener(ViewModel);
            this.codeInput.setOnKeyListener(ViewModel);
            this.passwordInput.setOnKeyListener(ViewModel);
            this.confirmInput.setOnKeyListener(ViewModel);
        }
        // 0x20 is only set by invalidateAll, so listeners are attached once
        if ((dirtyFlags & 0x20L) != 0) {
            // Each input passes its own watcher as the on-text-changed callback only; before and
            // after callbacks stay null.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, this.mCallback62, null, null);
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, this.mCallback63, null, null);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, this.mCallback66, null, null);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, this.mCallback61, null, null);
            this.hint.setOnClickListener(this.mCallback64);
            BindingAdapters.setOnClickJump(this.mboundView8, this.mCallback65);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // The submit view shows the current value of the view model's error-message field.
            TextViewBindingAdapter.setText(this.submit, buttonText);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.hint.setTextColor(textColor);
            // The same code colour drives both the hint's text and its 1-pixel stroke.
            BindingAdapters.setStrokeWidthAndColor(this.hint, 1.0f, textColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.agreement, phoneText);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            // Colour list entries 0 to 3 fill mboundView9 to mboundView12 in order. A missing
            // entry becomes colour 0 through safeUnbox.
            ViewBindingAdapter.setBackground(this.mboundView10, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(colorsListGetIndex1)));
            ViewBindingAdapter.setBackground(this.mboundView11, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(colorsListGetIndex2)));
            ViewBindingAdapter.setBackground(this.mboundView12, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(colorsListGetIndex3)));
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(ViewDataBinding.safeUnbox(colorsListGetIndex0)));
        }
    }

    // Reusable listener that forwards clicks to the view model's goBack
    public static class GoBackClickListener implements View.OnClickListener {
        public PhoneCodeViewModel value;

        /**
         * Returns this only for a non-null model, so the caller can pass the result straight to
         * setOnClickListener.
         */
        public GoBackClickListener bindViewModel(PhoneCodeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.goBack(arg0);
        }
    }

    @Override
    public final void onItemSingleClick(int viewId, View view) {
        boolean itemVmJavaLangObjectNull = false;
        PhoneCodeViewModel itemVm = this.itemVm;


        // With no view model bound, the click is ignored.
        itemVmJavaLangObjectNull = (itemVm) != (null);
        if (itemVmJavaLangObjectNull) {


            itemVm.focusCurrentInput();
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        boolean itemVmJavaLangObjectNull = false;
        PhoneCodeViewModel itemVm = this.itemVm;


        itemVmJavaLangObjectNull = (itemVm) != (null);
        if (itemVmJavaLangObjectNull) {


            // There is only one plain-click listener (id 1, on hint), so viewId is not checked.
            itemVm.requestVerifyCode();
        }
    }

    @Override
    public final void onItemTextChanged(int viewId, CharSequence callbackArg_0 , int callbackArg_1 , int callbackArg_2 , int callbackArg_3) {
        CharSequence callbackArg0 = callbackArg_0;
        boolean itemVmJavaLangObjectNull = false;
        PhoneCodeViewModel itemVm = this.itemVm;


        // The watcher id picks the input index passed on: id 2 gives 0 (phone), 3 gives 1 (code),
        // 4 gives 2 (password) and 5 gives 3 (confirm). Unknown ids do nothing.
        switch (viewId) {
            case 2: {
                itemVmJavaLangObjectNull = (itemVm) != (null);
                if (itemVmJavaLangObjectNull) {


                    itemVm.onCodeTextChanged(0, callbackArg0, callbackArg_1, callbackArg_2, callbackArg_3);
                }
                break;
            }
            case 3: {
                itemVmJavaLangObjectNull = (itemVm) != (null);
                if (itemVmJavaLangObjectNull) {


                    itemVm.onCodeTextChanged(1, callbackArg0, callbackArg_1, callbackArg_2, callbackArg_3);
                }
                break;
            }
            case 4: {
                itemVmJavaLangObjectNull = (itemVm) != (null);
                if (itemVmJavaLangObjectNull) {


                    itemVm.onCodeTextChanged(2, callbackArg0, callbackArg_1, callbackArg_2, callbackArg_3);
                }
                break;
            }
            case 5: {
                itemVmJavaLangObjectNull = (itemVm) != (null);
                if (itemVmJavaLangObjectNull) {


                    itemVm.onCodeTextChanged(3, callbackArg0, callbackArg_1, callbackArg_2, callbackArg_3);
                }
                break;
            }
        }
    }
}
