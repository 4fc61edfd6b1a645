package com.teldanex.icy.ui.page.community.discussion;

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
public class DiscussionDetailActivityTest {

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
    public void discussionRouteShowsTheClub() {
        Activity a = RouteOpen.open("ydicy://community_discussion?discussionId=6001", 20);
        assertTrue(a instanceof DiscussionDetailActivity);
        String text = RouteOpen.text(a);
        assertTrue(text, text.contains("Which coat?"));
    }
}
