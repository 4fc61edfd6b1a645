package com.teldanex.icy.ui.page.community.search;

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
public class TopicSearchActivityTest {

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
    public void topicSearchRouteListsTopics() {
        Activity a = RouteOpen.open("ydicy://topic_search", 20);
        assertTrue(a instanceof TopicSearchActivity);
        RouteOpen.dump(a.getWindow().getDecorView(), "DBG ");
        String text = RouteOpen.text(a);
        assertTrue(text, text.contains("Autumn looks"));
    }
}
