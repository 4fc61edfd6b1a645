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

    /** Job 6: notify.polling's unread count becomes the count the navigation bar's badge shows. */
    @Test
    public void pollingSetsTheUnreadNotifyCount() throws Exception {
        StandInServer server = new StandInServer();
        Screens.login("13800000001"); // the seed's user with one unread notification
        ICYApplication.NOTIFY_COUNT = 0;

        Robolectric.buildService(PollingService.class).create().startCommand(0, 1);
        StandInServer.settle(20);

        assertEquals(1, ICYApplication.NOTIFY_COUNT);
        server.stop();
    }
}
