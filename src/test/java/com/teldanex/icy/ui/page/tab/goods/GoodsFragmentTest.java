package com.teldanex.icy.ui.page.tab.goods;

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
public class GoodsFragmentTest {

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
    public void goodsTabShowsTheCategoriesAndTheGoodsList() throws Exception {
        Activity main = GoodsTestSupport.open("ydicy://goods_tab");
        StandInServer.settle(20);
        assertTrue(GoodsTestSupport.shows(main, "Tops"));
        assertTrue(GoodsTestSupport.shows(main, "Wool coat"));
    }
}
