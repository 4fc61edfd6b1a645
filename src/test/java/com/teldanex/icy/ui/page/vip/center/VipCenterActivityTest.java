package com.teldanex.icy.ui.page.vip.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.OpenedScreens;
import com.teldanex.icy.SignIn;
import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 52: membership centre, route vip_home, VipCenterActivity (vip.getHome). */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    private StandInServer server;
    private OpenedScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new OpenedScreens();
        server = new StandInServer();
        SignIn.asPhoneUser(server, "13800000001");
    }

    @After
    public void tearDown() {
        screens.close();
        server.stop();
    }

    @Test
    public void vipCentreShowsTheMembersPointsAndNumber() {
        VipCenterActivity vip = screens.open("ydicy://vip_home", 15);
        List<String> texts = SignIn.texts(vip.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("300") && texts.contains("NO.2001"));
    }
}
