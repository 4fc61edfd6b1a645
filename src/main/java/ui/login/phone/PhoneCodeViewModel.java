/*
 * Drives a four-field verification-code screen for phone login or phone binding, holding the typed
 * digits, per-field colours and an error message that data binding observes. attach reads the
 * phone number and mode from the launching Intent, collects the four EditText fields, and either
 * requests a code at once or resumes a running countdown. Typing moves focus forward through
 * onCodeTextChanged, while the delete key in onKey moves it back. Filling the fourth field calls
 * submitLogin, which builds a UserEntity and calls loginWithCode. A successful login may then
 * merge data from the previous account through requestSessionSwitch.
 */
package ui.login.phone;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.SuccessModel;
import com.teldanex.icy.domain.exception.ICYNetException;
import com.teldanex.icy.domain.model.user.UserEntity;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.util.UIUtils;

import app.event.LoginStateEvent;
import app.api.ApiObserver;
import app.api.PhoneApi;
import app.api.UserApi;
import d.g.a.i0.f.viewmodel.BasePresenter;
import d.g.a.i0.f.view.LoadingView;
import app.account.bind.view.BindPhoneView;
import app.media.Logger2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PhoneCodeViewModel extends BasePresenter<BindPhoneView> implements View.OnKeyListener {
    /**
     * Text shown under the fields. An empty string clears it, as after a successful code request.
     */
    public ObservableField<String> errorMessage = new ObservableField<>("");
    /**
     * Colour of each field's underline, at the same index as its EditText in codeInputs. attach
     * fills both lists in the same order.
     */
    public ObservableArrayList<Integer> inputColors = new ObservableArrayList();
    public final List<EditText> codeInputs = new ArrayList();
    /**
     * Digits typed so far, appended and deleted in step with the fields. resetCodeInputs empties
     * it.
     */
    public final StringBuffer codeBuffer = new StringBuffer("");
    public int focusIndex;
    /**
     * True only while resetCodeInputs clears the fields, so onCodeTextChanged ignores those text
     * changes and leaves codeBuffer alone.
     */
    public boolean isResetting;
    /**
     * Read by getCodeColor: a value above zero selects the active colour.
     */
    public int inputState;
    public boolean isBindPhone;
    public String phoneNumber = "";
    /**
     * Picks the template in getMaskedPhone. The code-request callbacks set it to true on success
     * and false on failure.
     */
    public boolean maskPhone = true;
    public String userId = "";
    public String session = "";
    /**
     * Pending code request, disposed in detach.
     */
    public Disposable requestDisposable;

    public final ObservableField<String> getErrorMessage() {
        return this.errorMessage;
    }

    public final ObservableArrayList<Integer> getInputColors() {
        return this.inputColors;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only a delete key-down is handled. The event is consumed by returning true, and every
        // other key falls through with false.
        if (keyCode == KeyEvent.KEYCODE_DEL && event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
            int currentIndex = CollectionsKt.indexOf(this.codeInputs, v);
            this.inputColors.set(currentIndex, ContextCompat.getColor(this.getActivity(), R.color.line_grey_lighter));
            EditText currentInput = CollectionsKt.getOrNull(this.codeInputs, currentIndex);
            // An empty field means its digit is already gone, so the delete moves back one field.
            // From the first field the index becomes -1, and getOrNull then yields null, so
            // nothing is focused or cleared.
            if (TextUtils.isEmpty(currentInput != null ? currentInput.getText() : null)) {
                --currentIndex;
            }
            this.focusInput(CollectionsKt.getOrNull(this.codeInputs, currentIndex));
            EditText inputSelected = CollectionsKt.getOrNull(this.codeInputs, currentIndex);
            if (inputSelected != null) {
                // Clearing a one-character field reports before 1 and count 0, which is the
                // deletion branch of onCodeTextChanged.
                inputSelected.setText("");
            }
            return true;
        }
        return false;
    }

    public final void resetCodeInputs() {
        if (this.getActivity() == null) {
            return;
        }
        this.isResetting = true;
        List<EditText> inputlist = this.codeInputs;

        // Sets isResetting first so the setText("") calls below do not reach codeBuffer. The first
        // field gets the highlight colour and the others get grey.
        for (int i = inputlist.size() - 1; i >= 0; --i) {
            inputlist.get(i).setText("");
            this.inputColors.set(i, i > 0 ? ContextCompat.getColor(this.getActivity(), R.color.line_grey_lighter) : ContextCompat.getColor(this.getActivity(), R.color.nightly));
        }

        this.isResetting = false;
        // The buffer is cleared only after the fields, so no text change can delete from it in
        // between.
        this.codeBuffer.delete(0, this.codeBuffer.length());
        this.focusIndex = 0;
        this.focusInput(CollectionsKt.getOrNull(this.codeInputs, this.focusIndex));
    }

    public final void goBack(View v) {
        this.getView().goBack(v);
    }

    public final void submitLogin() {
        if (TextUtils.isEmpty(this.phoneNumber)) {
            this.errorMessage.set(this.getActivity().getString(R.string.login_empty_phonenumber));
        } else if (TextUtils.isEmpty(this.codeBuffer)) {
            this.errorMessage.set(this.getActivity().getString(R.string.login_empty_authcode));
        } else {
            BindPhoneView view = this.getView();
            if (view != null) {
                view.closePage();
            }
            this.hideLoading();
            UserEntity user = ICYApplication.getUser();
            if (user == null) {
                user = new UserEntity();
                ICYApplication.setUser(user);
            }

            user.userEmail = ICYApplication.baseContext.generateAnoyUserEmail();
            user.userNickName = ICYApplication.baseContext.generateMobileAnoyUserNickname();
            user.phoneNumber = this.phoneNumber;
            user.validateCode = this.codeBuffer.toString();
            // Binding uses type 3 and login uses type 1. The same flag picks state 1 or 0 for
            // loginWithCode.
            user.type = this.isBindPhone?3:1;
            this.loginWithCode(user, this.isBindPhone?1:0, this.userId, this.session);
        }
    }

    @Bindable
    public final String getMaskedPhone() {
        StringBuffer sb = new StringBuffer();
        CharSequence phone = this.phoneNumber;

        // Characters at indices 3 to 6 become '*', so "13812345678" becomes "138****5678". A
        // number shorter than four characters is left as it is.
        for (int i = 0; i < phone.length(); ++i) {
            char chc = phone.charAt(i);
            if (3 <= i && 6 >= i) {
                sb.append('*');
            } else {
                sb.append(chc);
            }
        }

        // Stays null when there is no activity.
        String maskedText = null;
        if (this.maskPhone) {
            Context context = this.getActivity();
            if (context != null) {
                maskedText = context.getString(R.string.hint_input_phone_number, sb.toString());
            }
        } else {
            Context context = this.getActivity();
            if (context != null) {
                maskedText = context.getString(R.string.code_send_failed_phone, sb.toString());
            }
        }

        return maskedText;
    }

    public final void requestVerifyCode() {
        // trims characters <= ' ' from both ends of the phone number
        CharSequence phone = this.phoneNumber;
        // The loop first advances startIndex past characters at or below ' ', then walks endIndex
        // back the same way. For " 123 " it yields "123". For an empty or all-blank number,
        // startIndex passes endIndex and the substring is empty.
        int startIndex = 0;
        int endIndex = phone.length() - 1;
        boolean startFound = false;

        boolean match;
        while (startIndex <= endIndex) {
            match = phone.charAt(!startFound ? startIndex : endIndex) <= ' ';
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    ++startIndex;
                }
            } else {
                if (!match) {
                    break;
                }

                --endIndex;
            }
        }

        String trimmedPhone = phone.subSequence(startIndex, endIndex + 1).toString();
        if (TextUtils.isEmpty(trimmedPhone)) {
            this.errorMessage.set(this.getActivity().getString(R.string.login_empty_phonenumber));
        } else if (this.getView() != null && Intrinsics.areEqual((Object) this.getView().validatePhone(this.getActivity() != null?this.getActivity().getString(R.string.invalid_phone_number):null), Boolean.valueOf(true))) {
            BindPhoneView view = this.getView();
            final int[] inputIds = view.getInputViewIds();
            ApiObserver<HashMap<?, ?>> observer;
            PhoneApi.getValidateCode(trimmedPhone, this.isBindPhone?3:1, inputIds, (Class<HashMap<?, ?>>) (Class) HashMap.class).subscribeOn(AndroidSchedulers.mainThread()).subscribeWith(observer = new ApiObserver<HashMap<?, ?>>() {
                @Override
                public void onNext(HashMap<?, ?> hashMap) {
                    PhoneCodeViewModel.this.resetCodeInputs();
                    // Success needs a "success" key whose value is the Boolean true. A missing
                    // key, any other type or false all take the failure branch.
                    if (hashMap.containsKey("success") && hashMap.get("success") instanceof Boolean && Intrinsics.areEqual(hashMap.get("success"), Boolean.valueOf(true))) {
                        // attach reads this time to resume the 60-second countdown when the screen
                        // is reopened.
                        LoginActivity.lastStartTime = System.currentTimeMillis();
                        BindPhoneView view = PhoneCodeViewModel.this.getView();
                        if (view != null) {
                            view.showCountdown(60L);
                        }
                        PhoneCodeViewModel.this.getErrorMessage().set("");
                        PhoneCodeViewModel.this.maskPhone = true;
                        // Re-evaluates bound properties after maskPhone changes, so the
                        // masked-phone text switches template.
                        PhoneCodeViewModel.this.notifyPropertyChanged(6);
                    } else {
                        PhoneCodeViewModel.this.maskPhone = false;
                        PhoneCodeViewModel.this.notifyPropertyChanged(6);
                        PhoneCodeViewModel.this.getErrorMessage().set(PhoneCodeViewModel.this.getActivity().getString(R.string.login_invalid_validatecode));
                    }

                }

                @Override
                public void onError(Throwable e) {
                    if (PhoneCodeViewModel.this.getView() != null && PhoneCodeViewModel.this.getActivity() != null) {
                        PhoneCodeViewModel.this.resetCodeInputs();
                        PhoneCodeViewModel.this.maskPhone = false;
                        PhoneCodeViewModel.this.notifyPropertyChanged(6);
                        BindPhoneView view = PhoneCodeViewModel.this.getView();
                        if (view != null) {
                            view.validatePhone(PhoneCodeViewModel.this.getActivity() != null?PhoneCodeViewModel.this.getActivity().getString(R.string.send_code_failed):null);
                        }
                        if (e instanceof ICYNetException) {
                            // A result of 7906 also shows the bind form, and the message handling
                            // below still runs.
                            if (((ICYNetException)e).getResponse().getResult() == 7906) {
                                PhoneCodeViewModel.this.getView().showBindForm();
                            }

                            String message = ((ICYNetException)e).getResponse().getMsg().getMessage();
                            // Without input view ids the server message, or a fallback text, goes
                            // into errorMessage. Otherwise it is shown as a toast.
                            if (inputIds == null){
                                if (!TextUtils.isEmpty(message)){
                                    PhoneCodeViewModel.this.getErrorMessage().set(message);
                                }else{
                                    PhoneCodeViewModel.this.getErrorMessage().set(PhoneCodeViewModel.this.getActivity().getString(R.string.login_invalid_validatecode));
                                }
                            }else {
                                UIUtils.showToast(message);
                            }
                        } else {
                            // Errors of any other type get the base observer's default handling.
                            super.onError(e);
                        }

                    }
                }
            });
            // Kept so detach can dispose the request and stop these callbacks from touching a
            // detached view.
            this.requestDisposable = (Disposable) observer;
        }
    }

    @Bindable
    public final int getCodeColor() {
        // Returns 0 when there is no activity. Otherwise a positive inputState picks the active
        // colour and zero or less picks the disabled one.
        return this.getActivity() == null? 0:(this.inputState > 0? ContextCompat.getColor(this.getActivity(), R.color.nightly_sub_color):ContextCompat.getColor(this.getActivity(), R.color.disable_text_color));
    }

    public final void focusCurrentInput() {
        // Only indices 0 to 3 exist, so focusIndex 4 or more focuses nothing.
        if(this.focusIndex < 4)
            this.focusInput(CollectionsKt.getOrNull(this.codeInputs, this.focusIndex));
    }

    public final void onCodeTextChanged(int index, CharSequence s, int start, int before, int count) {
        if (!this.isResetting) {
            Logger2.log("onTextChanged " + index + ' ' + s + ' ' + start + ' ' + before + ' ' + count);
            // Typing one character reports before 0 and count 1. Focus advances to the next field
            // but stays at index 3 for the last field, so entering a digit in field 1 moves focus
            // to field 2 and colours both.
            if (before == 0 && count == 1) {
                this.focusIndex = index + 1 < 4? index + 1:this.focusIndex;
                this.focusInput(this.codeInputs.get(this.focusIndex));
                this.inputColors.set(index, ContextCompat.getColor(this.getActivity(), R.color.nightly));
                this.inputColors.set(this.focusIndex, ContextCompat.getColor(this.getActivity(), R.color.nightly));
                // Appends the field's whole text, which is the single typed character here.
                this.codeBuffer.append(s);
                // The fourth digit completes the code and submits it at once.
                if (index == 3) {
                    this.submitLogin();
                    return;
                }
            } else if (before == 1 && count == 0 && index >= 0) {
                this.focusIndex = index;
                this.inputColors.set(index, ContextCompat.getColor(this.getActivity(), R.color.line_grey_lighter));
                if (this.focusIndex < this.codeBuffer.length()) {
                    this.codeBuffer.deleteCharAt(this.focusIndex);
                }
            }

        }
    }

    public final void focusInput(EditText editText) {
        if (editText != null && this.getActivity() != null) {
            editText.requestFocus();
            UIUtils.showSoftKeyboard(this.getActivity(), editText);
        }
    }

    public final void setCodeState(int state) {
        this.inputState = state;
        // Notifies bound views, including the one for getCodeColor, which depends on inputState.
        this.notifyPropertyChanged(1);
    }

    @Override
    public void detach() {
        // Cancels an in-flight code request so its callbacks do not run on a detached view.
        if (this.requestDisposable != null) {
            this.requestDisposable.dispose();
        }
        this.requestDisposable = null;
        super.detach();
    }

    @Override
    public void attach(final BindPhoneView mvvmView, Bundle savedState) {
        super.attach(mvvmView, savedState);
        // The mode, phone number, user id and session all come from the launching Intent extras.
        this.isBindPhone = this.getActivity().getIntent().getBooleanExtra("isBindPhone", false);
        this.phoneNumber = this.getActivity().getIntent().getStringExtra("phoneNumber");
        this.userId = this.getActivity().getIntent().getStringExtra("userId");
        this.session = this.getActivity().getIntent().getStringExtra("session");

        // The order of these fields defines the indices used by every other method and must match
        // inputColors below.
        this.codeInputs.add(this.getActivity().findViewById(R.id.editText1));
        this.codeInputs.add(this.getActivity().findViewById(R.id.editText2));
        this.codeInputs.add(this.getActivity().findViewById(R.id.editText3));
        this.codeInputs.add(this.getActivity().findViewById(R.id.editText4));
        this.inputColors.add(ContextCompat.getColor(this.getActivity(), R.color.nightly));
        this.inputColors.add(ContextCompat.getColor(this.getActivity(), R.color.line_grey_lighter));
        this.inputColors.add(ContextCompat.getColor(this.getActivity(), R.color.line_grey_lighter));
        this.inputColors.add(ContextCompat.getColor(this.getActivity(), R.color.line_grey_lighter));

        Intent intent;
        Boolean isModifyPhone;
        if (this.getActivity() != null && (intent = this.getActivity().getIntent()) != null) {
            isModifyPhone = intent.getBooleanExtra("isModifyPhone", false);
        } else {
            isModifyPhone = null;
        }
        // isModifyPhone is null without an activity or intent, and areEqual then treats it as
        // false.
        if (Intrinsics.areEqual(isModifyPhone, Boolean.valueOf(true))) {
            this.requestVerifyCode();
        } else {
            // Seconds left in the 60-second window since the last code request. For a request 15 s
            // ago this gives 60 - 15 = 45, and showCountdown(45) is called. A result outside 1 to
            // 59, such as after a minute has passed, shows no countdown.
            long mobiledelay = 60 - (System.currentTimeMillis() - LoginActivity.lastStartTime) / 1000;
            if (1L <= mobiledelay && 59 >= mobiledelay) {
                BindPhoneView view = this.getView();
                if (view != null) {
                    view.showCountdown(mobiledelay);
                }
            }
            EditText firstInput = CollectionsKt.getOrNull(this.codeInputs, 0);
            if (firstInput != null) {
                // Focus and the keyboard are requested after 300 ms, not during attach.
                firstInput.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        PhoneCodeViewModel.this.focusInput(CollectionsKt.getOrNull(PhoneCodeViewModel.this.codeInputs, 0));
                    }
                }, 300L);
            }
            UIUtils.showToast(this.getActivity() != null?this.getActivity().getString(R.string.phone_bind_success):null);
        }
    }

    public final void loginWithCode(UserEntity userEntity, int state, String userId, String session) {
        this.hideLoading();
        // The current account's id and session are captured before registerMerge replaces them.
        // requestSessionSwitch can then compare them with the account after login.
        final String fromUserId = ICYApplication.getUserId();
        final String fromUserSession = ICYApplication.getSession();
        UserApi.registerMerge(userEntity, state, userId, session, UserEntity.class).subscribe(new ApiObserver<UserEntity>() {
            @Override
            public void onNext(UserEntity userEntity) {
                super.onNext(userEntity);
                BindPhoneView view = PhoneCodeViewModel.this.getView();
                if (view != null) {
                    view.showLoginResult(userEntity);
                }
                // Called after the view shows the result, passing the credentials captured before
                // the request.
                PhoneCodeViewModel.this.requestSessionSwitch(fromUserId, fromUserSession);
            }

            @Override
            public void onError(Throwable e) {
                if (PhoneCodeViewModel.this.getView() != null && PhoneCodeViewModel.this.getActivity() != null) {
                    String message;
                    if (e instanceof ICYNetException) {
                        message = ((ICYNetException)e).getResponse().getMsg().getMessage();
                        // An empty server message falls back to the generic login-failed text.
                        if (!TextUtils.isEmpty(message)) {
                            PhoneCodeViewModel.this.getErrorMessage().set(message);
                        } else {
                            PhoneCodeViewModel.this.getErrorMessage().set(PhoneCodeViewModel.this.getActivity().getString(R.string.login_failed));
                        }
                    } else {
                        super.onError(e);
                    }

                    LoadingView loadingView = PhoneCodeViewModel.this.getView();
                    if (loadingView != null) {
                        loadingView.dismissLoadingDialog();
                    }
                    // The entered code is discarded so the user can type a new one.
                    PhoneCodeViewModel.this.resetCodeInputs();
                    // The login-failed event is posted only in login mode, not when binding a
                    // phone.
                    if (!PhoneCodeViewModel.this.isBindPhone) {
                        EventBus.getDefault().post(new LoginStateEvent(EventID.LOGIN_FAILED, null));
                    }

                }
            }
        });
    }

    public final void requestSessionSwitch(String userId, String session) {
        // The merge runs only when the earlier account differs from the current one and both its
        // id and session are non-empty, for example after an anonymous user logs in to another
        // account.
        if (!Intrinsics.areEqual(userId, ICYApplication.getUserId()) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(session)) {
            UserApi.INSTANCE.dataMergeIn(userId, session, SuccessModel.class).subscribe(new ApiObserver<SuccessModel>() {
                @Override
                public void onError(Throwable e) {
                    LoadingView loadingView = PhoneCodeViewModel.this.getView();
                    if (loadingView != null) {
                        loadingView.dismissLoadingDialog();
                    }
                }
            });
        }
    }
}
