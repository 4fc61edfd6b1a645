package com.teldanex.icy.ui.page.goods.card;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.goods.GoodsTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MelteVioActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = GoodsTestSupport.startWithNewUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void goodsListCardRouteListsTheCardsGoods() throws Exception {
        Activity card = GoodsTestSupport.open("ydicy://goodsListCard?type=1&cardId=12");
        assertTrue(card instanceof MelteVioActivity);
        assertTrue(GoodsTestSupport.shows(card, "Wool coat"));
        assertFalse(GoodsTestSupport.shows(card.getWindow().getDecorView(), "Linen shirt"));
    }
}
