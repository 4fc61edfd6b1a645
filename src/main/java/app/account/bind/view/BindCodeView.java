/*
 * Contract for the code-entry screen: LoadingView plus back, privacy dialog, code-sent,
 * verification-result and close callbacks.
 */
package app.account.bind.view;

import android.view.View;

import d.g.a.i0.f.view.LoadingView;

/**
 * 验证码输入页面
 */
public interface BindCodeView extends LoadingView {

    void goBack(View view);

    void showPrivacyDialog();

    void showCodeSent();

    void showVerifyResult(String phoneNumber, String verifyCode);

    void closePage();
}
