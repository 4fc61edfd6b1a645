package com.teldanex.icy.common.preview;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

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
    public void previewRouteShowsTheServersImages() {
        Activity screen = Screens.open("ydicy://preview_image?groupId=1&time=0", 30);
        assertTrue(screen.getClass().getName(), screen instanceof PreviewImageActivity);
        // the stand-in answers with one picture per goods in its store (three)
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("1 / 3"));
    }
}
