package com.teldanex.icy.ui.page.goods.video;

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
public class VideoGoodsActivityTest {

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
    public void goodsVideoListRouteShowsTheGoodsWithAVideo() throws Exception {
        Activity video = GoodsTestSupport.open("ydicy://goods_video_list?type=0&sortType=0");
        assertTrue(video instanceof VideoGoodsActivity);
        assertTrue(GoodsTestSupport.shows(video, "Wool coat"));
    }
}
