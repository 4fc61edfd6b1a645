/*
 * Binds a LoginViewModel to the login screen. The phone field is two-way bound, and the error
 * message, button colour, enabled state and title follow the view model; clicks go to goBack,
 * login and openAgreement. setViewModel and the change handlers only set bits in mDirtyFlags,
 * which executeBindings snapshots, clears and matches against per-view masks. There are three
 * observable slots: 0 errorMessage, 1 the view model, 2 phone. Bit 0x20, a full invalidation, lies
 * in every mask and also attaches the fixed click handlers and the text watcher.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.login.viewmodel.LoginViewModel;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;

public class LoginBinding2 extends LoginBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler {


    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six views that have ids but no expressions get indexes 8 to 13, so mapBindings finds 14
        // views in all and hands them to LoginBinding.
        sViewsWithIds.put(R.id.titleLineView, 8);
        sViewsWithIds.put(R.id.getVipTextView, 9);
        sViewsWithIds.put(R.id.phoneEditLine, 10);
        sViewsWithIds.put(R.id.thirdLoginNameLayout, 11);
        sViewsWithIds.put(R.id.privacyLayout, 12);
        sViewsWithIds.put(R.id.radioButton, 13);
    }
    /**
     * Created lazily in executeBindings and reused on later passes; setValue only retargets them
     * at the current view model.
     */
    public GoBackClickListener goBackListener;
    public LoginClickListener loginListener;
    // writes the edited text back into viewModel.phone
    public InverseBindingListener phoneInputAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(LoginBinding2.this.phoneInput);
            LoginViewModel viewModel = LoginBinding2.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> phone = viewModel.getPhone();
                if (phone != null) {
                    phone.set(textString);
                }
            }
        }
    };
    /**
     * Bits are 0x1 errorMessage field, 0x2 view model, 0x4 phone field, 0x8 and 0x10 view model
     * property ids 30 and 12, and 0x20 full invalidation. 0x40 and 0x80 exist only in
     * executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;
    /**
     * The root RelativeLayout (index 0), which receives the login click listener; mboundView1
     * (index 7) opens the agreement.
     */
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    /**
     * ViewClickListener id 2, set on closeIcon and handled by onItemClick.
     */
    @Nullable
    public final View.OnClickListener iconClickListener;
    /**
     * ViewSingleClickListener ids 1 and 3, which onItemSingleClick sends to login and
     * openAgreement.
     */
    @Nullable
    public final DebouncedClickListener buttonClickListener;
    @Nullable
    public final DebouncedClickListener textClickListener;

    public LoginBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }


    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Slot 1, matching case 1 in onFieldChange.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public final boolean onPhoneChange(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        LoginViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.goBack(view);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginViewModel viewModel = this.mViewModel;
        int titleTextRes = 0;
        int viewModelButtonTextColor;
        boolean viewModelLoginEnabled;
        String errorMessage;
        GoBackClickListener viewModelGoBack;
        LoginClickListener viewModelLogin;
        String phone;

        // 0x3f is any stored bit. Each value is read only when its mask hits: 0x2a (0x8 plus view
        // model and invalidation) for the button colour, 0x32 (0x10 plus them) for the enabled
        // state, 0x23 for the error message, 0x26 for the phone text and 0x22 for the click
        // listeners and title.
        if ((dirtyFlags & 0x3fL) != 0L) {
            viewModelButtonTextColor = (dirtyFlags & 0x2aL) != 0L && viewModel != null ? viewModel.getButtonTextColor() : 0;
            viewModelLoginEnabled = (dirtyFlags & 0x32L) != 0L && viewModel != null ? viewModel.getLoginEnabled() : false;
            if ((dirtyFlags & 0x23L) != 0L) {
                ObservableField<String> viewModelErrorMessage;
                if (viewModel != null) {
                    // read viewModel.errorMessage
                    viewModelErrorMessage = viewModel.getErrorMessage();
                } else {
                    viewModelErrorMessage = null;
                }
                // Moves slot 0's observer to the current view model's errorMessage field, so after
                // a view model swap only the new field drives submitText.
                updateRegistration(0, viewModelErrorMessage);
                if (viewModelErrorMessage != null) {
                    errorMessage = viewModelErrorMessage.get();
                } else {
                    errorMessage = null;
                }
            } else {
                errorMessage = null;
            }
            long viewModelDirty = dirtyFlags & 0x22L;
            if (viewModelDirty != 0L) {
                boolean viewModelBindPhone = false;
                if (viewModel != null) {
                    GoBackClickListener goBack = this.goBackListener;
                    if (goBack == null) {
                        goBack = new GoBackClickListener();
                        this.goBackListener = goBack;
                    }
                    // read viewModel::goBack
                    viewModelGoBack = goBack.setValue(viewModel);
                    // read viewModel.bindPhone
                    viewModelBindPhone = viewModel.getBindPhone();
                    LoginClickListener login = this.loginListener;
                    if (login == null) {
                        login = new LoginClickListener();
                        this.loginListener = login;
                    }
                    // read viewModel::login
                    viewModelLogin = login.setValue(viewModel);
                } else {
                    viewModelGoBack = null;
                    viewModelLogin = null;
                }
                if (viewModelDirty != 0L) {
                    // Local only; records which title branch was taken.
                    dirtyFlags |= viewModelBindPhone ? 0x80L : 0x40L;
                }
                // For example, bindPhone true selects login_register_bind_title, while false or a
                // null view model selects login_register_phone_title.
                titleTextRes = viewModelBindPhone ? R.string.login_register_bind_title : R.string.login_register_phone_title;
            } else {
                viewModelGoBack = null;
                viewModelLogin = null;
            }
            if ((dirtyFlags & 0x26L) != 0L) {
                ObservableField<String> viewModelPhone;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                } else {
                    viewModelPhone = null;
                }
                updateRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    phone = viewModelPhone.get();
                } else {
                    phone = null;
                }
            } else {
                phone = null;
            }
        } else {
            phone = null;
            viewModelButtonTextColor = 0;
            viewModelLoginEnabled = false;
            viewModelGoBack = null;
            errorMessage = null;
            viewModelLogin = null;
        }
        if ((dirtyFlags & 0x22L) != 0L) {
            // Runs on a new view model or a full invalidation; with no view model both listeners
            // are null, which removes the previous handlers from avatarIcon and the root.
            this.avatarIcon.setOnClickListener(viewModelGoBack);
            this.mboundView0.setOnClickListener(viewModelLogin);
            this.titleText.setText(titleTextRes);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            // The colour int is wrapped in a drawable and used as hintText's background.
            ViewBindingAdapter.setBackground(this.hintText, Converters.convertColorToDrawable(viewModelButtonTextColor));
        }
        if ((dirtyFlags & 0x32L) != 0L) {
            this.hintText.setEnabled(viewModelLoginEnabled);
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // hintText's handler leads to login, mboundView1's to openAgreement and closeIcon's to
            // goBack. They are set only on full invalidation because these listener objects never
            // change.
            BindingAdapters.setOnClick(this.hintText, this.buttonClickListener);
            BindingAdapters.setOnClick(this.mboundView1, this.textClickListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, this.phoneInputAttrChanged);
            this.closeIcon.setOnClickListener(this.iconClickListener);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            // setText skips equal contents, so the value written back by phoneInputAttrChanged
            // does not reset the input.
            TextViewBindingAdapter.setText(this.phoneInput, phone);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            TextViewBindingAdapter.setText(this.submitText, errorMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits; because 0x20 is in every mask, the whole screen is rebound.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onErrorMessageChange((ObservableField<String>) object, fieldId);
            case 1 :
                return onViewModelChange((LoginViewModel) object, fieldId);
            case 2 :
                return onPhoneChange((ObservableField<String>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public LoginBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (ImageView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[5]
                , (View) bindings[10]
                , (AppCompatEditText) bindings[3]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[12]
                , (AppCompatCheckBox) bindings[13]
                , (LinearLayout) bindings[11]
                , (View) bindings[8]
                , (TextView) bindings[2]
                , (ImageView) bindings[6]
                );
        this.avatarIcon.setTag(null);
        this.hintText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[7];
        this.mboundView1.setTag(null);
        this.phoneInput.setTag(null);
        this.submitText.setTag(null);
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        setRootTag(root);
        // listeners
        iconClickListener = new ViewClickListener(this, 2);
        buttonClickListener = new ViewSingleClickListener(this, 1);
        textClickListener = new ViewSingleClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void onItemSingleClick(int position, View view) {
        // The position is the id given to ViewSingleClickListener: 1 from buttonClickListener
        // calls login, 3 from textClickListener calls openAgreement, and anything else is ignored.
        if (position != 1) {
            if (position == 3) {
                LoginViewModel viewModel = this.mViewModel;
                if (viewModel != null) {
                    viewModel.openAgreement();
                }
            }
        } else {
            LoginViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.login();
            }
        }
    }

    public final boolean onErrorMessageChange(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public final boolean onViewModelChange(LoginViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        // Property id 30 sets 0x8, which only the button-colour binding (mask 0x2a) tests; id 12
        // sets 0x10, tested only by the enabled-state binding (mask 0x32). Other ids return false
        // and cause no rebind.
        if (fieldId == 30) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 12) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public static class LoginClickListener implements View.OnClickListener{
        public LoginViewModel value;
        public LoginClickListener setValue(LoginViewModel value) {
            this.value = value;
            // Returns itself only when a view model is given. onClick assumes value is non-null,
            // which holds for listeners installed by executeBindings, since it calls setValue only
            // with a non-null view model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.login();
        }
    }
    public static class GoBackClickListener implements View.OnClickListener{
        public LoginViewModel value;
        public GoBackClickListener setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Hands the clicked view to goBack.
            this.value.goBack(arg0);
        }
    }
}
