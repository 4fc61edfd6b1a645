/*
 * Code-entry screen for a phone login or bind, opened by LoginActivity for a result. showCountdown
 * disables the send button and counts it down once a second on the main thread through an Rx
 * interval, enabling it again at zero, while showBindForm shows the captcha with the button
 * enabled. On success showLoginResult stores the user in ICYApplication and locally, posts a
 * LOGIN_SUCCESS event carrying skipToMe, and finishes with RESULT_OK. A static flag set by launch
 * and cleared in onDestroy keeps to a single instance.
 */
package com.teldanex.icy.ui.page.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.domain.model.user.UserEntity;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.util.UIUtils;

import app.databinding.LoginCaptchaBinding;
import app.event.StatusEvent;
import app.main.core.media.Logger;
import app.account.bind.view.BindPhoneView;
import ui.login.phone.PhoneCodeViewModel;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class LoginValidateActivity extends MvvmActivity<LoginCaptchaBinding, PhoneCodeViewModel> implements BindPhoneView {
    /**
     * set by launch after starting the page, cleared in onDestroy
     */
    public static boolean isActive;
    public boolean skipToMe;
    /**
     * subscription of the running countdown; disposed at zero and in onDestroy so ticks stop once
     * the page is gone
     */
    public Disposable countdownDisposable;

    @Override
    public int getLayoutId() {
        return R.layout.login_validate_activity;
    }

    @Override
    public int[] getInputViewIds() {
        // input ids come from the captcha only while it is visible, otherwise null
        return binding.captcha.getVisibility() == View.VISIBLE ? binding.captcha.getCaptchaArr() : null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.skipToMe = getIntent().getBooleanExtra("skipToMe", false);
        // the captcha is sized to the screen width less the dp_46 dimension
        binding.captcha.setContentWidth((int) (app.util.ScreenUtils.getScreenWidth() - getResources().getDimension(R.dimen.dp_46)));
    }

    @Override
    public void onDestroy() {
        isActive = false;
        super.onDestroy();
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public PhoneCodeViewModel getViewModel() {
        return new PhoneCodeViewModel();
    }

    /**
     * enabled shows the get-code text; disabled shows the seconds left, so t = 42 gives "42S"
     */
    public final void updateSendButton(boolean enable, long t) {
        if (enable) {
            binding.hint.setClickable(true);
            binding.hint.setEnabled(true);
            binding.hint.setText(R.string.login_get_code);
        } else {
            binding.hint.setClickable(false);
            binding.hint.setEnabled(false);
            binding.hint.setText(String.valueOf(t + "S"));
        }
    }

    @Override
    public void closePage() {
        UIUtils.hideSoftKeyboard(this, binding.title);
    }

    @Override
    public void showLoginResult(UserEntity userEntity) {
        // the result is set before finish so LoginActivity's onActivityResult sees RESULT_OK; user
        // id and session are stored before the event is posted
        setResult(RESULT_OK);
        ICYApplication.setUserId(userEntity.userId);
        ICYApplication.setSession(userEntity.session);
        userEntity.saveToLocal();
        ICYApplication.setUser(userEntity);
        dismissLoadingDialog();
        org.greenrobot.eventbus.EventBus.getDefault().post(new StatusEvent(EventID.LOGIN_SUCCESS, skipToMe));
        closePage();
        finish();
    }

    @Override
    public void showBindForm() {
        showCaptcha(true);
        updateSendButton(true, 0L);
    }

    @Override
    public void showCountdown(long countdown) {
        int t = 60;
        // the countdown is capped at 60 seconds: 90 becomes 60, 45 stays 45
        final int code = (int) (countdown > t ? t : countdown);
        showCaptcha(false);
        updateSendButton(false, code);
        viewModel.setCodeState(code);
        // the first tick comes after one second with aLong 0, so for code 3 the button reads 3S at
        // once, then 3S, 2S, 1S, and at aLong 3 shows 0S and is enabled again, the subscription
        // disposing itself through the field
        countdownDisposable = Observable.interval(1, TimeUnit.SECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(aLong -> {
            viewModel.setCodeState((int) (code - aLong));
            updateSendButton(false, code - aLong);
            if (aLong >= code) {
                updateSendButton(true, 0);
                countdownDisposable.dispose();
            }
        });
    }

    @Override
    public boolean validatePhone(String phoneNumber) {
        // the hint is replaced and true returned only for a non-empty number that differs from its
        // current text
        if (!TextUtils.isEmpty(phoneNumber) && !binding.hint.getText().equals(phoneNumber)) {
            binding.hint.setText(phoneNumber);
            return true;
        }

        return false;
    }

    public final void showCaptcha(boolean visable) {
        binding.captcha.setVisibility(visable ? View.VISIBLE : View.GONE);
        if (visable) {
            // the captcha gets the number held by the view model before it loads its data
            binding.captcha.setPhoneNumber(viewModel.getPhoneNumber());
            binding.captcha.getCaptchaData();
            UIUtils.hideSoftKeyboard(this, binding.agreement);
        }
    }

    /**
     * logs an error and starts nothing while isActive is set; fromChat is stored under
     * isBindPhone; a request code is only used with an Activity context
     */
    public static void launch(Context context, String phoneNumber, boolean skipToMe, boolean fromChat, boolean modifyPhone, Integer requestCode, String userId, String session) {
        if (isActive) {
            Logger.error(LoginValidateActivity.class.getSimpleName(), new Throwable("LoginValidateActivity should be single instance module"));
            return;
        }

        Intent intent = new Intent(context, LoginValidateActivity.class);
        intent.putExtra("skipToMe", skipToMe);
        intent.putExtra("isBindPhone", fromChat);
        intent.putExtra("phoneNumber", phoneNumber);
        intent.putExtra("isModifyPhone", modifyPhone);
        intent.putExtra("userId", userId);
        intent.putExtra("session", session);
        if (requestCode != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }

        isActive = true;
    }
}
