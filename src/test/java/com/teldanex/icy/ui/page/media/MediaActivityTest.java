package com.teldanex.icy.ui.page.media;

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
public class MediaActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void routeShowsWhatTheServerHolds() {
        Activity screen = Screens.open("ydicy://media_info?mediaId=m1", 30);
        assertTrue(screen.getClass().getName(), screen instanceof MediaActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("Autumn edit"));
        // its rows, a video and a picture, and the all-goods bar
        java.util.List<?> rows = ((MediaActivity) screen).getAdapter().getDataList();
        assertTrue(rows.stream().anyMatch(r -> r instanceof com.teldanex.icy.ui.page.media.model.VideoModel));
        assertTrue(rows.stream().anyMatch(r -> r instanceof media.list.BannerItem));
        assertTrue(screen.findViewById(com.teldanex.icy.R.id.all_goods_text_view).isShown());
    }

    /** The title bar's back arrow takes a finger's tap (the list's first row lay over it) and leaves the page. */
    @Test
    public void aFingerOnTheBackArrowLeavesThePage() {
        Activity screen = Screens.open("ydicy://media_info?mediaId=m1", 30);
        Screens.touch(screen.getWindow().getDecorView(), screen.findViewById(com.teldanex.icy.R.id.imageViewLeft));
        assertTrue(screen.isFinishing());
    }

    /** The video row's start button takes a finger's tap (the player's mute button lay over the whole video): the playing video pauses. */
    @Test
    public void aFingerOnTheVideosStartButtonPausesIt() {
        Activity screen = Screens.open("ydicy://media_info?mediaId=m1", 30);
        android.view.View start = screen.findViewById(com.teldanex.icy.R.id.start);
        com.teldanex.icy.video.StandardICYVideoPlayer player = (com.teldanex.icy.video.StandardICYVideoPlayer) start.getParent();
        assertTrue(player.isPlaying());
        Screens.touch(screen.getWindow().getDecorView(), start);
        assertTrue(player.isPaused());
    }
}
