package com.teldanex.icy.ui.page.tab.goods.fragment.search;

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
public class SearchGoodsActivityTest {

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
    public void searchGoodsRouteWithAKeywordShowsTheMatchingGoods() throws Exception {
        Activity search = GoodsTestSupport.open("ydicy://search_goods?keyword=coat");
        assertTrue(search instanceof SearchGoodsActivity);
        assertTrue(GoodsTestSupport.shows(search, "Wool coat"));
        assertFalse(GoodsTestSupport.shows(search.getWindow().getDecorView(), "Canvas bag"));
    }

    @Test
    public void searchGoodsRouteWithoutAKeywordShowsTheHotWords() throws Exception {
        Activity search = GoodsTestSupport.open("ydicy://search_goods");
        assertTrue(GoodsTestSupport.shows(search, "dress"));
    }
}
