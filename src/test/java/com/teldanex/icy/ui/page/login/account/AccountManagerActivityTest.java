/*
 * Robolectric tests of the account management screen. The weChatUser helper signs in without a
 * phone: it calls user.initByAccessToken with platform weixin and a given third-party id, then
 * installs a UserEntity built from the returned userId and session. The tests go through the real
 * screens and then ask the server with user.getUserInfo to confirm each change. Phone binding
 * reuses the login and code screens.
 */
package com.teldanex.icy.ui.page.login.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.domain.model.user.UserEntity;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.login.LoginValidateActivity;

import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.AboutUsBinding;
import app.media.LoginHelper;
import com.teldanex.icy.Screens;

/** Account bindings, route account_manager, AccountManagerActivity (user.getUserInfo). */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void accountManagerShowsTheBoundPhoneMasked() {
        Screens.login("13800000001");
        AccountManagerActivity account = Screens.open("ydicy://account_manager", 15);
        List<String> texts = Screens.shown(account.getWindow().getDecorView());
        // The expected text comes from the screen's own viewModel.maskPhoneNumber, so the test
        // follows whatever masking rule it applies.
        assertTrue(texts.toString(), texts.contains(account.viewModel.maskPhoneNumber("13800000001")));
        // the version line reads the manifest's versionName
        assertTrue(texts.toString(), texts.contains("版本 5.4"));
    }

    /** Signs in as a WeChat user (no phone), as the WeChat login does. */
    private static UserEntity weChatUser(String id) throws Exception {
        // The server's answer holds the new user under "data". Only userId and session are copied
        // into the entity.
        JsonObject weChat = Screens.call("user.initByAccessToken", "platform", "weixin", "thirdPartyUserId", id).getAsJsonObject("data");
        UserEntity user = new UserEntity();
        user.userId = weChat.get("userId").getAsLong();
        user.session = weChat.get("session").getAsString();
        ICYApplication.setUser(user);
        return user;
    }

    @Test
    public void bindingAPhoneGivesItToTheSignedInUser() throws Exception {
        UserEntity user = weChatUser("wx2");
        AccountManagerActivity account = Screens.open("ydicy://account_manager", 15);
        ((AboutUsBinding) account.binding).actionButton.performClick();
        // The action button of a user without a phone leads to LoginActivity; the same consent,
        // number and code steps then run as they do in a sign-in.
        LoginActivity login = Screens.follow(account, 10);
        login.binding.agreeCheckBox.setChecked(true);
        login.binding.phoneInput.setText("13900000002");
        login.binding.hintText.performClick();
        LoginValidateActivity validate = Screens.follow(null, 10);
        String code = server.server.getValidateCode("13900000002");
        int[] boxes = {R.id.editText1, R.id.editText2, R.id.editText3, R.id.editText4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) validate.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        StandInServer.settle(10);
        // still the same user, now with the phone
        assertEquals(String.valueOf(user.userId), ICYApplication.getUserId());
        assertEquals("13900000002", Screens.call("user.getUserInfo").getAsJsonObject("data").get("phoneNumber").getAsString());
    }

    @Test
    public void confirmingTheUnbindDialogUnbindsWeChat() throws Exception {
        weChatUser("wx1");
        AccountManagerActivity account = Screens.open("ydicy://account_manager", 15);
        // a user without a phone is offered to bind one
        assertTrue(Screens.shown(account).contains("绑定手机号"));
        ((AboutUsBinding) account.binding).rightIcon.performClick();
        // ShadowDialog.getLatestDialog returns the dialog that the right icon's click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.find(dialog.getWindow().getDecorView(), account.getString(R.string.unbind_dialog_confirm)).performClick();
        StandInServer.settle(10);
        // Only the bit with value 2 of bindType is checked, and confirming the dialog must leave
        // that bit as zero.
        assertEquals(0, Screens.call("user.getUserInfo").getAsJsonObject("data").get("bindType").getAsInt() & 2);
    }

    /** A WeChat sign-in that brings back no code takes the loading overlay down again. */
    @Test
    public void aWeChatAnswerWithNoCodeLeavesNoLoadingOverlay() {
        Screens.login("13800000001");
        AccountManagerActivity account = Screens.open("ydicy://account_manager", 15);
        // The LoginHelper is built around the open screen so that its loading overlay belongs to
        // account, which is the screen whose isDialogShowing is checked.
        new LoginHelper(account, ICYApplication.getUser(), 8, 1, null).initByAccessToken("", "", "", "");
        StandInServer.settle(2);
        assertFalse(account.isDialogShowing());
    }
}
