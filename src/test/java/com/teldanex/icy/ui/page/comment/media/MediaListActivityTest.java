package com.teldanex.icy.ui.page.comment.media;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.media.MediaActivity;

/** The media list route shows the store's medias of its category; a media opens its page. */
@RunWith(RobolectricTestRunner.class)
public class MediaListActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void mediaListShowsTheCategorysMediasAndOpensOne() {
        Activity screen = Screens.open("ydicy://media_list?categoryId=1", 30);
        assertTrue(screen.getClass().getName(), screen instanceof MediaListActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("Autumn edit"));

        TextView title = Screens.find(screen.getWindow().getDecorView(), "Autumn edit");
        ((View) title.getParent()).performClick();
        Activity media = Screens.follow(screen, 30);
        assertTrue(media.getClass().getName(), media instanceof MediaActivity);
    }

    /** The title bar's back arrow takes a finger's tap (the list's first row lay over it) and leaves the page. */
    @Test
    public void aFingerOnTheBackArrowLeavesThePage() {
        Activity screen = Screens.open("ydicy://media_list?categoryId=1", 30);
        Screens.touch(screen.getWindow().getDecorView(), screen.findViewById(com.teldanex.icy.R.id.imageViewLeft));
        assertTrue(screen.isFinishing());
    }

    /** The title bar's share button opens the share dialog with the list's share info. */
    @Test
    public void theShareButtonOpensTheShareDialog() {
        Activity screen = Screens.open("ydicy://media_list?categoryId=1", 30);
        Screens.touch(screen.getWindow().getDecorView(), screen.findViewById(com.teldanex.icy.R.id.imageViewRight));
        StandInServer.settle(5);
        assertTrue(((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("share") != null);
    }
}
