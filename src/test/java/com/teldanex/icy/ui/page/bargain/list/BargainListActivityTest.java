package com.teldanex.icy.ui.page.bargain.list;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BargainListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bargainGoodsListShowsTheActivitysGoods() {
        Screens.login("13800000001");
        Activity page = Screens.open("ydicy://bargain_goods_list?activityId=901", 20);
        assertTrue(page instanceof BargainListActivity);
        String texts = Screens.texts(page);
        // the activity's title from the server and its goods row
        assertTrue(texts, texts.contains("Bargain"));
        assertTrue(texts, texts.contains("Canvas bag"));
    }
}
