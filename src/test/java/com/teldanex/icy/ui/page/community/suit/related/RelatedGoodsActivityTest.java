package com.teldanex.icy.ui.page.community.suit.related;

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
public class RelatedGoodsActivityTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void relatedGoodsOfAPostComeFromTheGraphQlQuery() {
        RelatedGoodsActivity.launch(RouteOpen.host(), 4001L);
        Activity a = RouteOpen.started(20);
        String text = RouteOpen.text(a);
        assertTrue(text, text.contains("Wool coat") && text.contains("Linen shirt"));
    }
}
