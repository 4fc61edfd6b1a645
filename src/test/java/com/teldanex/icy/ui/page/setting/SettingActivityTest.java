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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.teldanex.icy.Screens;

/** Job 38: settings, route setting, SettingActivity; logging out clears user and session. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logoutClearsUserAndSessionAndReturnsToLogin() {
        Screens.login("13800000001");
        String session = ICYApplication.getSession();
        SettingActivity setting = Screens.open("ydicy://setting", 10);
        setting.viewModel.logout();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String confirm = setting.getString(2131624261);
        click(dialog.getWindow().getDecorView(), confirm);
        LoginActivity login = Screens.follow(null, 5);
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
