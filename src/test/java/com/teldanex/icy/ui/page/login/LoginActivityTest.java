/*
 * Robolectric tests of the phone-code login flow: LoginActivity takes a phone number and starts
 * LoginValidateActivity, where four boxes take the code. askForCode consents, types the number and
 * taps the hint text, then follows the newly started screen. typeCode fills the boxes and settles
 * the server. The tests read the expected code from the server's getValidateCode, so the result
 * can be checked through ICYApplication.getUserId. Other tests cover resending, a wrong code, a
 * malformed number, the privacy dialog and labels.
 */
package com.teldanex.icy.ui.page.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;

import app.databinding.CaptchaLoginBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

/** Phone code login, route login, LoginActivity then LoginValidateActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800000001";

    @Rule
    public final StandInServer server = new StandInServer();

    /** Consents, enters the number, asks for the code; returns the code screen. */
    private LoginValidateActivity askForCode(String phone) {
        LoginActivity login = Screens.open("ydicy://login", 10);
        // The agreement box is checked first; the tap on the hint text is expected to lead to the
        // code screen only after this consent.
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.phoneInput.setText(phone);
        login.binding.hintText.performClick();
        // Screens.follow with null is handed no source screen and yields the screen that was
        // started next.
        return Screens.follow(null, 10);
    }

    /**
     * Every one of the four boxes takes one character, so code must be at least four characters
     * long, or substring throws.
     */
    private static void typeCode(LoginValidateActivity validate, String code) {
        int[] boxes = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) validate.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        StandInServer.settle(10);
    }

    @Test
    public void theCodeFromTheServerLogsInAsThatPhonesUser() {
        LoginValidateActivity validate = askForCode(PHONE);
        typeCode(validate, server.server.getValidateCode(PHONE));
        assertEquals("1001", ICYApplication.getUserId());
        assertTrue(validate.isFinishing());
    }

    @Test
    public void aFingerOnTheCodeBoxesTypesTheCodeSideBySideAndSignsIn() {
        LoginValidateActivity validate = askForCode(PHONE);
        View root = validate.getWindow().getDecorView();
        // a finger on the boxes puts the caret in the box to fill next; each digit moves it on
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0; // the user's tap comes later than the debounce
        Screens.touch(root, ((CaptchaLoginBinding) validate.binding).mboundView8);
        String code = server.server.getValidateCode(PHONE);
        int[] boxes = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
        int right = 0;
        // Only three boxes are checked in the loop; the fourth is filled after it. Each pass
        // confirms that focus has moved to the next box id in order.
        for (int i = 0; i < 3; i++) {
            EditText box = (EditText) root.findFocus();
            assertEquals(boxes[i], box.getId());
            box.setText(code.substring(i, i + 1));
            // the boxes stand side by side, none lying over another
            int[] at = new int[2];
            box.getLocationInWindow(at);
            // right holds the previous box's right edge. For example, a box at x 100 that is 200
            // px wide makes the next box start at 300 or later.
            assertTrue(at[0] >= right && box.getWidth() > 0);
            right = at[0] + box.getWidth();
        }
        ((EditText) root.findFocus()).setText(code.substring(3));
        StandInServer.settle(10);
        assertEquals("1001", ICYApplication.getUserId());
    }

    @Test
    public void theCodePageResendsTheCodeAndGoesBackByAFinger() {
        LoginValidateActivity validate = askForCode(PHONE);
        View root = validate.getWindow().getDecorView();
        // the countdown over, 获取验证码 asks for a new code and counts down again
        validate.updateSendButton(true, 0);
        Screens.touch(root, validate.getString(R.string.login_get_code));
        StandInServer.settle(5);
        // After the resend, the hint restarts from 60S.
        assertEquals("60S", validate.binding.hint.getText().toString());
        Screens.touch(root, validate.binding.captchaImage);
        assertTrue(validate.isFinishing());
    }

    @Test
    public void aWrongCodeIsRefusedByTheServer() {
        LoginValidateActivity validate = askForCode(PHONE);
        String code = server.server.getValidateCode(PHONE);
        // Adding one and taking the result modulo 10000 always changes the code but keeps four
        // digits. For example, "0427" becomes "0428", and "9999" becomes "0000".
        typeCode(validate, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        assertEquals("验证码错误", validate.binding.submit.getText().toString());
        assertNotEquals("1001", ICYApplication.getUserId());
    }

    @Test
    public void aMalformedPhoneNumberIsRefused() {
        LoginActivity login = Screens.open("ydicy://login", 10);
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.phoneInput.setText("1380000");
        login.binding.hintText.performClick();
        StandInServer.settle(10);
        assertEquals("手机号格式不正确", login.binding.submitText.getText().toString());
        // A null result means no code screen was started after the seven-digit number was refused.
        assertEquals(null, Screens.follow(null, 3));
    }

    @Test
    public void agreeingInThePrivacyDialogStoresTheAgreement() {
        LoginActivity login = Screens.open("ydicy://login", 10);
        StandInServer.settle(5);
        // The privacy dialog is found by the tag "LoginActivity" once settling has let it appear.
        PrivacyDialogFragment dialog = (PrivacyDialogFragment) login.getSupportFragmentManager().findFragmentByTag("LoginActivity");
        android.view.View panel = dialog.getDialog().getWindow().getDecorView();
        assertTrue(Screens.shown(panel).contains("不同意"));
        Screens.find(panel, "同意并继续").performClick();
        // The agreement is read back from AppStorage under the key key_agree_privacy_dialog, which
        // shows the tap was stored and not only shown.
        assertTrue(app.core.AppStorage.getInstance().getBoolean("key_agree_privacy_dialog"));
    }

    @Test
    public void theLoginScreenLabelsItsInputAndItsButtons() {
        LoginActivity login = Screens.open("ydicy://login", 10);
        assertEquals(login.getString(R.string.login_register_phone_hint), String.valueOf(login.binding.phoneInput.getHint()));
        java.util.List<String> shown = Screens.shown(login);
        assertTrue(shown.toString(), shown.contains(login.getString(R.string.login_get_code)) && shown.contains(login.getString(R.string.login_privacy)));
    }
}
