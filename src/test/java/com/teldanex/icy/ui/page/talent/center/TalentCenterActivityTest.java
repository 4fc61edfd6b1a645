package com.teldanex.icy.ui.page.talent.center;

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
public class TalentCenterActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void talentCenterRouteShowsTheEarningsFromTheServer() {
        Activity screen = Screens.open("ydicy://talent_center", 30);
        assertTrue(screen instanceof TalentCenterActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("Mia"));
        assertTrue(texts, texts.contains("fund_remain 40"));
    }
}
