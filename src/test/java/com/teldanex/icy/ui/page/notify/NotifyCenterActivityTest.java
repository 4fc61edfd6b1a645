package com.teldanex.icy.ui.page.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.RouteOpen;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NotifyCenterActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
        RouteOpen.loginAsMia();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void notifyCenterRouteShowsTheOrderMessagesOnTheBuyTab() {
        Activity a = RouteOpen.open("ydicy://notify_center", 20);
        assertTrue(a instanceof NotifyCenterActivity);
        ((NotifyCenterActivity) a).binding.tabLayout.setCurrentTab(2);
        StandInServer.settle(20);
        RouteOpen.dump((a).getWindow().getDecorView(), "DBG ");
        String text = RouteOpen.text(a);
        assertTrue(text, text.contains("Your order has shipped"));
    }
}
