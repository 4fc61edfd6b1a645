package com.teldanex.icy.ui.page.vip.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldanex.icy.StandInServer;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;

/** Job 52: membership centre, route vip_home, VipCenterActivity (vip.getHome). */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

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
    public void vipCentreShowsTheMembersPointsAndNumber() {
        VipCenterActivity vip = Screens.open("ydicy://vip_home", 15);
        List<String> texts = Screens.shown(vip.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("300") && texts.contains("NO.2001"));
    }
}
