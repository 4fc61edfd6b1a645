package com.teldanex.icy.ui.page.community.discussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;
import com.teldanex.icy.ui.page.community.article.ArticleActivityTest;

@RunWith(RobolectricTestRunner.class)
public class DiscussionDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    @Test
    public void discussionRouteShowsTheClub() {
        Activity a = Screens.open("ydicy://community_discussion?discussionId=6001", 20);
        assertTrue(a instanceof DiscussionDetailActivity);
        String text = Screens.texts(a);
        // the club's header and its two posts
        assertTrue(text, text.contains("Which coat?") && text.contains("Coat over shirt.") && text.contains("Beige with white sneakers."));
        // a post opens with its comments, each under its author's name
        Screens.tap(a, "Coat over shirt.");
        Activity post = Screens.follow(a, 20);
        assertEquals("Mia", ArticleActivityTest.author(post, "Love it"));
    }
}
