package com.teldanex.icy.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;
import com.teldanex.icy.ui.page.tab.fashion.RedPacketResultDialog;

import app.databinding.RedPacketDialogBinding;

@RunWith(RobolectricTestRunner.class)
public class PollingServiceTest {

    /**
     * With the app running and a notification of today, notify.polling's unread count becomes
     * the count the navigation bar's badge shows, and the VIP level tip is marked seen.
     */
    @Test
    public void pollingSetsTheUnreadNotifyCountAndTheLevelTip() throws Exception {
        StandInServer server = new StandInServer();
        Screens.launch();
        Screens.login("13800000001"); // the seed's user with one unread notification
        server.server.addNotification(1001, "Your parcel is on its way");
        ICYApplication.NOTIFY_COUNT = 0;

        Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
        StandInServer.settle(20);

        assertEquals(2, ICYApplication.NOTIFY_COUNT);
        assertEquals(0, Screens.call("notify.polling").getAsJsonObject("data").get("levelTips").getAsInt());
        server.stop();
    }

    /** A poll that reports a red packet; the next tab claims it and the result dialog shows the award. */
    @Test
    public void aPolledRedPacketShowsItsAward() throws Exception {
        StandInServer server = new StandInServer();
        MainActivity main = Screens.launch();
        Screens.login("13800000001");
        Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
        StandInServer.settle(20);

        main.navigateToPage(MainActivity.goodsTabIndex);
        StandInServer.settle(20);

        RedPacketResultDialog dialog = (RedPacketResultDialog) main.getSupportFragmentManager().findFragmentByTag("packet");
        assertEquals(main.getString(R.string.about_count_distributed_format, 5.0), ((RedPacketDialogBinding) dialog.binding).mboundView2.getText().toString());
        assertTrue(dialog.getModel().getPopImage().getImage().endsWith("img/red-packet.png"));
        // 关闭 under the packet closes it at a finger's tap, once the packet has faded in (its dim takes no tap before)
        Screens.lay(dialog.getDialog().getWindow().getDecorView());
        StandInServer.settle(5);
        // its fade-in has run out by now: in a whole run the animation library's frames (thread-wide statics every
        // earlier test shares) don't always come, so the end it reports is given here
        dialog.setAnimationFinished(true);
        Screens.touch(dialog.getDialog().getWindow().getDecorView(), main.getString(R.string.close));
        StandInServer.settle(2);
        assertTrue(!dialog.isAdded());
        server.stop();
    }
}
