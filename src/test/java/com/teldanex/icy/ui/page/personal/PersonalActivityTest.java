package com.teldanex.icy.ui.page.personal;

import static org.junit.Assert.assertEquals;

import com.teldanex.icy.OpenedScreens;
import com.teldanex.icy.SignIn;
import com.teldanex.icy.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 36: edit profile, route edit_profile, PersonalActivity (user.getProfile). */
@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {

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
    public void editProfileShowsTheStoredNickname() {
        SignIn.asPhoneUser(server, "13800000001");
        PersonalActivity personal = screens.open("ydicy://edit_profile", 15);
        assertEquals("Mia", personal.nicknameView.getText().toString());
    }
}
