package com.teldanex.icy.ui.page.comment.media;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

/** Job 66: the media list route shows the store's medias under their category's tab. */
@RunWith(RobolectricTestRunner.class)
public class MediaListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        Screens.login("13800000001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mediaListShowsTheCategorysMedias() {
        Activity screen = Screens.open("ydicy://media_list?categoryId=1", 30);
        assertTrue(screen.getClass().getName(), screen instanceof MediaListActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("Edits") && texts.contains("Autumn edit"));
    }
}
