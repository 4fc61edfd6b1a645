package com.teldanex.icy.ui.page.community.article;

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
public class ArticleActivityTest {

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
    public void articleRouteShowsTheArticleFromTheServer() {
        Activity a = RouteOpen.open("ydicy://article_detail?articleId=4001", 20);
        assertTrue(a instanceof ArticleActivity);
        String text = RouteOpen.text(a);
        assertTrue(text, text.contains("Coat over shirt."));
    }
}
