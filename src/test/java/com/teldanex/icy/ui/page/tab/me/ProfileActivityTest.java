package com.teldanex.icy.ui.page.tab.me;

import static org.junit.Assert.assertTrue;

import com.teldanex.icy.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

/** Job 35: my space, route profile, ProfileActivity with MeFragment (user.getOwnerPage). */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profileShowsTheSignedInUsersName() {
        Screens.login("13800000001");
        ProfileActivity profile = Screens.open("ydicy://profile", 15);
        java.util.List<String> texts = Screens.shown(profile.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Mia"));
    }
}
