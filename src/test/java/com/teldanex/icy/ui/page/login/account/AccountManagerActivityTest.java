package com.teldanex.icy.ui.page.login.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.domain.model.user.UserEntity;

import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.AboutUsBinding;
import com.teldanex.icy.Screens;

/** Job 37: account bindings, route account_manager, AccountManagerActivity (user.getUserInfo). */
@RunWith(RobolectricTestRunner.class)
public class AccountManagerActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void accountManagerShowsTheBoundPhoneMasked() {
        Screens.login("13800000001");
        AccountManagerActivity account = Screens.open("ydicy://account_manager", 15);
        List<String> texts = Screens.shown(account.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(account.viewModel.maskPhoneNumber("13800000001")));
    }

    @Test
    public void confirmingTheUnbindDialogUnbindsWeChat() throws Exception {
        JsonObject weChat = Screens.call("user.initByAccessToken", "platform", "weixin", "thirdPartyUserId", "wx1").getAsJsonObject("data");
        UserEntity user = new UserEntity();
        user.userId = weChat.get("userId").getAsLong();
        user.session = weChat.get("session").getAsString();
        ICYApplication.setUser(user);
        AccountManagerActivity account = Screens.open("ydicy://account_manager", 15);
        // a user without a phone is offered to bind one
        assertTrue(Screens.shown(account).contains("绑定手机号"));
        ((AboutUsBinding) account.binding).rightIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.find(dialog.getWindow().getDecorView(), account.getString(R.string.unbind_dialog_confirm)).performClick();
        StandInServer.settle(10);
        assertEquals(0, Screens.call("user.getUserInfo").getAsJsonObject("data").get("bindType").getAsInt() & 2);
    }
}
