/*
 * Contract for the phone-entry screen: LoadingView plus back, input view ids, phone validation,
 * login result, bind form, countdown and close callbacks.
 */
package app.account.bind.view;

import android.view.View;

import com.teldanex.icy.domain.model.user.UserEntity;

import d.g.a.i0.f.view.LoadingView;

/**
 * 手机号输入页面
 */
public interface BindPhoneView extends LoadingView {

    void goBack(View view);

    int[] getInputViewIds();

    boolean validatePhone(String phone);

    void showLoginResult(UserEntity userEntity);

    void showBindForm();

    void closePage();

    void showCountdown(long time);
}
