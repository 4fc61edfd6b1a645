package com.teldanex.icy.ui.page.comment.media;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.media.MediaActivity;

/** Job 66: the media list route shows the store's medias of its category; a media opens its page. */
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
    public void mediaListShowsTheCategorysMediasAndOpensOne() {
        Activity screen = Screens.open("ydicy://media_list?categoryId=1", 30);
        assertTrue(screen.getClass().getName(), screen instanceof MediaListActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("Autumn edit"));

        TextView title = findText(screen.getWindow().getDecorView(), "Autumn edit");
        ((View) title.getParent()).performClick();
        Activity media = Screens.follow(screen, 30);
        assertTrue(media.getClass().getName(), media instanceof MediaActivity);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
