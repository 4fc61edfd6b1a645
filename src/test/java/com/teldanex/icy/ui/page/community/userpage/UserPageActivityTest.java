package com.teldanex.icy.ui.page.community.userpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class UserPageActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    @Test
    public void userPageRouteShowsTheUserAndHerPosts() {
        Activity a = Screens.open("ydicy://user_page?viewUserId=1001", 20);
        assertTrue(a instanceof UserPageActivity);
        String text = Screens.texts(a);
        assertTrue(text, text.contains("Mia") && text.contains("Coat over shirt.") && text.contains("Beige with white sneakers."));
    }
}
