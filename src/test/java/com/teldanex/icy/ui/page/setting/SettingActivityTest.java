package com.teldanex.icy.ui.page.setting;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.OpenedScreens;
import com.teldanex.icy.SignIn;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 38: settings, route setting, SettingActivity; logging out clears user and session. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StandInServer server;
    private OpenedScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new OpenedScreens();
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        screens.close();
        server.stop();
    }

    @Test
    public void logoutClearsUserAndSessionAndReturnsToLogin() {
        SignIn.asPhoneUser(server, "13800000001");
        String session = ICYApplication.getSession();
        SettingActivity setting = screens.open("ydicy://setting", 10);
        setting.viewModel.logout();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String confirm = setting.getString(2131624261);
        click(dialog.getWindow().getDecorView(), confirm);
        LoginActivity login = screens.follow(5);
        assertNotNull(login);
        // the phone user is gone; the login screen brings up a new anonymous user
        assertNotEquals("1001", ICYApplication.getUserId());
        assertNotEquals(session, ICYApplication.getSession());
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
