package com.teldanex.icy.ui.page.chat;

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
public class ContactSellerChatActivityTest {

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
    public void chatRouteOpensTheSellersChat() {
        Activity a = RouteOpen.open("ydicy://icy_chat?sellerId=2001", 20);
        assertTrue(a instanceof ContactSellerChatActivity);
        String text = RouteOpen.text(a);
        assertTrue(text, text.contains("Atelier Nord"));
    }
}
