package com.teldanex.icy.ui.page.tab.me;

import static org.junit.Assert.assertTrue;

import com.teldanex.icy.OpenedScreens;
import com.teldanex.icy.SignIn;
import com.teldanex.icy.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 35: my space, route profile, ProfileActivity with MeFragment (user.getOwnerPage). */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private StandInServer server;
    private OpenedScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new OpenedScreens();
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        screens.close();
        server.stop();
    }

    @Test
    public void profileShowsTheSignedInUsersName() {
        SignIn.asPhoneUser(server, "13800000001");
        ProfileActivity profile = screens.open("ydicy://profile", 15);
        java.util.List<String> texts = SignIn.texts(profile.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Mia"));
    }
}
