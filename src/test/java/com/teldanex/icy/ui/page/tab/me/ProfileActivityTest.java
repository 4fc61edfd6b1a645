package com.teldanex.icy.ui.page.tab.me;

import static org.junit.Assert.assertTrue;

import com.teldanex.icy.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

/** Job 35: my space, route profile, ProfileActivity with MeFragment (user.getOwnerPage). */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void profileShowsTheSignedInUsersName() {
        Screens.login("13800000001");
        ProfileActivity profile = Screens.open("ydicy://profile", 15);
        java.util.List<String> texts = Screens.shown(profile.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Mia"));
    }
}
