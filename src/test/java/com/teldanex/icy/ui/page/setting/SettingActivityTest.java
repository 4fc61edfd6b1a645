/*
 * Drives the settings screen for a logged-in user: logging out through its confirm dialog, each
 * settings row starting the screen it names, and the notification page's third switch being turned
 * off and stored on the server. Rows are reached by touching their label text, and started screens
 * are read from the application's started-activity queue or followed with Screens.follow.
 */
package com.teldanex.icy.ui.page.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.consignee.MyConsigneeActivity;
import com.teldanex.icy.ui.page.login.LoginActivity;
import com.teldanex.icy.ui.page.login.account.AccountManagerActivity;
import com.teldanex.icy.ui.page.personal.PersonalActivity;
import com.teldanex.icy.ui.page.setting.feedback.FeedbackActivity;

import app.databinding.SettingsNavibarBinding;
import app.databinding.SwitchItemBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import com.teldanex.icy.Screens;

/** Settings, route setting, SettingActivity; logging out clears user and session. */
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
        // The confirm label is read by raw resource id and then found as text in the dialog.
        String confirm = setting.getString(2131624261);
        Screens.find(dialog.getWindow().getDecorView(), confirm).performClick();
        // Follows, without a source screen, to the login screen that the logout opens.
        LoginActivity login = Screens.follow(null, 5);
        assertNotNull(login);
        // the phone user is gone; the login screen brings up a new anonymous user
        assertNotEquals("1001", ICYApplication.getUserId());
        assertNotEquals(session, ICYApplication.getSession());
    }

    @Test
    public void eachRowOpensTheScreenItsLabelNames() {
        Screens.login("13800000001");
        SettingActivity setting = Screens.open("ydicy://setting", 10);
        // Each row pairs the string resource of a label with the activity class that tapping it
        // must start.
        Object[][] rows = {{R.string.account_bind, AccountManagerActivity.class}, {R.string.setting_address, MyConsigneeActivity.class},
                {R.string.setting_feedback, FeedbackActivity.class}, {R.string.setting_personal_info, PersonalActivity.class},
                {R.string.setting_push_notification, SettingNotificationActivity.class}};
        for (Object[] row : rows) {
            // Clearing the queue first makes the read below return this row's start, not one left
            // over from an earlier row.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Screens.touch(setting.getWindow().getDecorView(), setting.getString((Integer) row[0]));
            StandInServer.settle(2);
            assertEquals(((Class<?>) row[1]).getName(),
                    Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theThirdNotificationSwitchTurnsOffAndIsStored() throws Exception {
        Screens.login("13800000001");
        SettingActivity setting = Screens.open("ydicy://setting", 10);
        Screens.tap(setting, setting.getString(R.string.setting_push_notification));
        SettingNotificationActivity notification = Screens.follow(setting, 10);
        // The switch is reached through the page's binding: the navibar binding's third item, then
        // its switch view.
        android.view.View switchView = ((SwitchItemBinding) ((SettingsNavibarBinding) notification.binding).thirdItem).switchView;
        Screens.shown(notification);
        // A switch with no height would not be seen on a device, so its height is checked before
        // the click.
        assertTrue("the switch is seen", switchView.getHeight() > 0);
        switchView.performClick();
        StandInServer.settle(10);
        // opened again, the page shows the stored state: the third channel is off
        Screens.tap(setting, setting.getString(R.string.setting_push_notification));
        SettingNotificationActivity again = Screens.follow(setting, 10);
        // A fresh notification page reads the stored state; the third switch maps to the view
        // model's SMS flag, which must now be false.
        assertFalse(again.viewModel.getSmsEnabled().get());
        JsonObject stored = Screens.call("notify.getAntiDisturb").getAsJsonObject("data");
        // Bit 8 of the stored switch mask must be set after the tap: a mask of 9 gives 9 & 8 = 8
        // and passes, while a mask of 7 gives 0 and fails; the other bits are not checked.
        assertEquals(8, stored.get("switch").getAsInt() & 8);
        // the tap keeps the fetched quiet hours
        assertEquals(22, stored.get("startTime").getAsInt());
        assertEquals(8, stored.get("endTime").getAsInt());
    }
}
