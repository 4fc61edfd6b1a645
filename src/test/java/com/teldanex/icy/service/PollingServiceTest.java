package com.teldanex.icy.service;

import static org.junit.Assert.assertEquals;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class PollingServiceTest {

    /**
     * Job 6: with the app running and a notification of today, notify.polling's unread count becomes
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
}
