package com.teldanex.icy.ui.page.goods.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class VideoGoodsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void goodsVideoListRouteShowsTheGoodsWithAVideo() throws Exception {
        Activity video = Screens.open("ydicy://goods_video_list?type=0&sortType=0", 30);
        assertTrue(video instanceof VideoGoodsActivity);
        assertTrue(Screens.texts(video).contains("Wool coat"));
        // the VIP price is labelled with its level
        assertTrue(Screens.texts(video), Screens.texts(video).contains("VIP价1199"));
    }
}
