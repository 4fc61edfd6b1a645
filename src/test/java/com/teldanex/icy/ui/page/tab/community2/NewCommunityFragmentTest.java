package com.teldanex.icy.ui.page.tab.community2;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.MainActivity;
import com.teldanex.icy.RouteOpen;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewCommunityFragmentTest {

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
    public void communityTabShowsTheDiscoveryFeed() {
        Activity a = RouteOpen.open("ydicy://discovery_tab", 30);
        assertTrue(a instanceof MainActivity);
        RouteOpen.dump(a.getWindow().getDecorView(), "DBG ");
        String text = RouteOpen.text(a);
        assertTrue(text, text.contains("Layering for autumn"));
    }
}
