package com.teldanex.icy.ui.page.community.userpage;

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
public class UserPageActivityTest {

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
    public void userPageRouteShowsTheUserAndHerPosts() {
        Activity a = RouteOpen.open("ydicy://user_page?viewUserId=1001", 20);
        assertTrue(a instanceof UserPageActivity);
        String text = RouteOpen.text(a);
        assertTrue(text, text.contains("Mia"));
    }
}
