/*
 * Phone-login screen that takes a number, gates the app on a stored privacy-agreement flag, and
 * hands code entry to LoginValidateActivity. launch keeps at most one copy started through a
 * static flag, which onDestroy and showVerifyResult clear. The agreement flag lives in AppStorage
 * under one key and is written by the checkbox, the agreement row and the privacy dialog, and each
 * path that agrees also calls initLibrary. When LoginValidateActivity returns RESULT_OK for
 * request 11, this screen passes RESULT_OK on to its own caller and finishes.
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
import com.teldanex.icy.ui.base.MvvmActivity;
import com.teldanex.icy.ui.page.login.viewmodel.LoginViewModel;
import com.teldanex.icy.util.UIUtils;

import app.core.ActivityStack;
import app.core.AppStorage;
import app.core.EventLogger;
import app.databinding.LoginBinding;
import app.main.core.media.Logger;
import app.account.bind.view.BindCodeView;
import com.jude.swipbackhelper.SwipeBackHelper;

public class LoginActivity extends MvvmActivity<LoginBinding, LoginViewModel> implements BindCodeView {
    /**
     * reset to 0 in onDestroy and not otherwise written in this class
     */
    public static long lastStartTime;
    /**
     * set true by launch after starting the page and checked by it before starting another;
     * cleared in onDestroy and just before showVerifyResult relaunches
     */
    public static boolean isActivityRunning;
    public boolean skipToMe = true;
    public boolean isBindPhone = false;
    public boolean canBack = true;
    /**
     * last number a code was sent to, with spaces removed, used to tell LoginValidateActivity
     * whether the number changed
     */
    public String lastPhone;
    public String userId = "";
    public String session = "";

    /**
     * shorthand with bind mode off and no request code, so the caller gets no result back
     */
    public static void start(Context context, boolean canBack, boolean skipToMe) {
        start(context, canBack, skipToMe, false, null);
    }

    public static void start(Context context, boolean canBack, boolean skipToMe, boolean bindPhone, Integer requestCode) {
        launch(context, canBack, skipToMe, bindPhone, false, requestCode, "", "");
    }

    /**
     * logs an error and starts nothing while an earlier launch has not been destroyed, so two
     * login screens cannot stack; a request code is only used when the context is an Activity,
     * otherwise it is dropped and the page starts plainly
     */
    public static void launch(Context context, boolean canBack, boolean skipToMe, boolean bindPhone, boolean isGetVip, Integer requestCode, String userId, String session) {
        if (isActivityRunning) {
            Logger.error(LoginActivity.class.getSimpleName(), new Throwable("LoginActivity should be single instance mode"));
            return;
        }

        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("can_back", canBack);
        intent.putExtra("skipToMe", skipToMe);
        intent.putExtra("isBindPhone", bindPhone);
        intent.putExtra("isGetVip", isGetVip);
        intent.putExtra("userId", userId);
        intent.putExtra("session", session);
        if (requestCode != null && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }

        isActivityRunning = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // can_back defaults to true, so callers that omit it get a page that can be left
        this.canBack = getIntent().getBooleanExtra("can_back", true);
        this.skipToMe = getIntent().getBooleanExtra("skipToMe", false);
        this.isBindPhone = getIntent().getBooleanExtra("isBindPhone", false);
        this.userId = getIntent().getStringExtra("userId");
        this.session = getIntent().getStringExtra("session");
        // reads the same isBindPhone extra again; when true the close icon and submit area are
        // hidden
        boolean fromMine = getIntent().getBooleanExtra("isBindPhone", false);
        boolean isGetVip = getIntent().getBooleanExtra("isGetVip", false);
        // when the page cannot be left, swipe-back is turned off and avatar and divider are
        // hidden, in step with onBackPressed
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(canBack);
        binding.avatarIcon.setVisibility(canBack ? View.VISIBLE : View.INVISIBLE);
        binding.divider.setVisibility(canBack ? View.VISIBLE : View.INVISIBLE);
        binding.titleText.setVisibility(isGetVip ? View.VISIBLE : View.INVISIBLE);
        EventLogger.log("", "", "clickLogin");
        if (fromMine) {
            binding.closeIcon.setVisibility(View.INVISIBLE);
            binding.submitLayout.setVisibility(View.INVISIBLE);
        }
        boolean privacyCheck = AppStorage.getInstance().getBoolean("key_agree_privacy_dialog");
        binding.agreeCheckBox.setChecked(privacyCheck);

        // the dialog is posted 200 ms later instead of shown inside onCreate; it tests
        // privacyCheck as read above, so a change in the meantime does not stop it
        binding.getRoot().postDelayed(() -> {
            if (!privacyCheck) {
                showPrivacyDialog();
            }

        }, 200);

        // every change is stored, and initLibrary is called even when the box is unticked;
        // initLibrary itself only acts while canInit is false
        binding.agreeCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AppStorage.getInstance().putBoolean("key_agree_privacy_dialog", isChecked);
            initLibrary();
        });
        binding.agreementLayout.setOnClickListener(view -> {
            binding.agreeCheckBox.setChecked(!binding.agreeCheckBox.isChecked());
            AppStorage.getInstance().putBoolean("key_agree_privacy_dialog", binding.agreeCheckBox.isChecked());
            initLibrary();
        });
        // with no stored user id, the main activity, if on the stack, is switched to tab 0 and a
        // user is initialised
        if (TextUtils.isEmpty(ICYApplication.getUserId())) {
            if (ActivityStack.getInstance().getMainActivity() != null) {
                ActivityStack.getInstance().getMainActivity().selectTab(0);
            }
            ICYApplication.baseContext.initUser();
        }
    }

    @Override
    public void showPrivacyDialog() {
        PrivacyDialogFragment fragment = PrivacyDialogFragment.companion.newInstance("");
        // confirming stores agreement and initialises the SDKs; cancelling stores false and
        // unticks the box so the screen matches the flag
        fragment.setListener(new PrivacyDialogFragment.PrivacyDialogListener() {
            @Override
            public void onConfirm() {
                AppStorage.getInstance().putBoolean("key_agree_privacy_dialog", true);
                initLibrary();
            }

            @Override
            public void onCancel() {
                AppStorage.getInstance().putBoolean("key_agree_privacy_dialog", false);
                binding.agreeCheckBox.setChecked(false);
            }
        });
        fragment.show(getSupportFragmentManager(), LoginActivity.class.getSimpleName());
    }

    @Override
    public void closePage() {
        UIUtils.hideSoftKeyboard(this, binding.phoneInput);
    }

    @Override
    public void showCodeSent() {
        // returns without navigating when the view model holds no number
        String phoneNumber = viewModel.getPhone().get();
        if (TextUtils.isEmpty(phoneNumber)) {
            return;
        }

        phoneNumber = phoneNumber.replace(" ", "");
        // also true on the first send, since lastPhone starts null; passed as
        // LoginValidateActivity's modifyPhone flag
        boolean differentUser = !phoneNumber.equals(lastPhone);
        lastPhone = phoneNumber;
        // request code 11 is the one onActivityResult checks before finishing this page
        LoginValidateActivity.launch(this, phoneNumber, skipToMe, isBindPhone, differentUser, 11, userId, session);
    }

    @Override
    public void showVerifyResult(String userId, String session) {
        // launch refuses while the flag is set, so it is cleared first to let this page start a
        // new copy of itself in bind mode, unable to go back and carrying the verified userId and
        // session
        isActivityRunning = false;
        launch(LoginActivity.this, false, skipToMe, true, false, null, userId, session);
        overridePendingTransition(R.anim.slide_stay, R.anim.slide_bottom_out);
    }

    @Override
    public void onBackPressed() {
        // when canBack is false the press is swallowed and the page stays
        if (canBack) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // clears the single-instance guard so launch works again
        isActivityRunning = false;
        lastStartTime = 0;
        super.onDestroy();
    }

    @Override
    public LoginViewModel getViewModel() {
        // builds a new view model on every call
        return new LoginViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // only a successful result for request 11 is forwarded; any other result leaves this page
        // open
        if (requestCode == 11 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 初始化SDK
     */
    public void initLibrary() {
        // initSDK runs only while canInit is false
        if (!ICYApplication.canInit) {
            ICYApplication.baseContext.initSDK();
        }
    }
}
