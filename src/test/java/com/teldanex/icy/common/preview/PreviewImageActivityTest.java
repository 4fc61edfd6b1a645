package com.teldanex.icy.common.preview;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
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
