package com.teldanex.icy.ui.page.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TalentDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void oldTalentPageShowsTheTalentFromTheServer() {
        Activity screen = Screens.open("ydicy://talent_info?talentId=8001", 30);
        assertTrue(screen.getClass().getName(), screen instanceof TalentDetailActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("Mia"));
    }

    /** The follow button follows, the server keeps it (a page opened again shows it), and a second tap unfollows. */
    @Test
    public void followButtonTogglesTheFollowTheServerKeeps() {
        Activity screen = Screens.open("ydicy://talent_info?talentId=8001&type=1", 30);
        assertTrue(screen.getClass().getName(), screen instanceof TalentDetailNewActivity);
        ImageView follow = screen.findViewById(R.id.follow_button);
        follow.performClick();
        StandInServer.settle(10);
        assertEquals(R.mipmap.guanzhu_checked, Shadows.shadowOf(follow.getDrawable()).getCreatedFromResId());

        Activity again = Screens.open("ydicy://talent_info?talentId=8001&type=1", 30);
        ImageView followAgain = again.findViewById(R.id.follow_button);
        followAgain.performClick();
        StandInServer.settle(10);
        assertEquals(R.mipmap.guanzhu, Shadows.shadowOf(followAgain.getDrawable()).getCreatedFromResId());
    }
}
