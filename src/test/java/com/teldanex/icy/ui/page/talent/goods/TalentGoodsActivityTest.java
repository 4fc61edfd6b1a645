package com.teldanex.icy.ui.page.talent.goods;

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
public class TalentGoodsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void routeShowsWhatTheServerHolds() {
        Activity screen = Screens.open("ydicy://talent_goods_list?type=0", 30);
        assertTrue(screen.getClass().getName(), screen instanceof TalentGoodsActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("Linen shirt"));
        // The price resource is formatted with the float 399f, so the test looks for the same text
        // the screen builds.
        assertTrue(texts, texts.contains(screen.getString(com.teldanex.icy.R.string.price, 399f)));
    }
}
