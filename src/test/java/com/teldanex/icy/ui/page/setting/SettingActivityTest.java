package com.teldanex.icy.ui.page.setting;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.login.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.teldanex.icy.Screens;

/** Job 38: settings, route setting, SettingActivity; logging out clears user and session. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void logoutClearsUserAndSessionAndReturnsToLogin() {
        Screens.login("13800000001");
        String session = ICYApplication.getSession();
        SettingActivity setting = Screens.open("ydicy://setting", 10);
        setting.viewModel.logout();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String confirm = setting.getString(2131624261);
        Screens.find(dialog.getWindow().getDecorView(), confirm).performClick();
        LoginActivity login = Screens.follow(null, 5);
        assertNotNull(login);
        // the phone user is gone; the login screen brings up a new anonymous user
        assertNotEquals("1001", ICYApplication.getUserId());
        assertNotEquals(session, ICYApplication.getSession());
    }
}
