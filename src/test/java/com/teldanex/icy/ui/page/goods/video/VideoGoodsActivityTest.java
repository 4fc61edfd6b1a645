package com.teldanex.icy.ui.page.goods.video;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialogTest;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;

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
        // the card's body (image and texts) has room and takes the tap to the goods; its cart icon, last in the body, has room
        Screens.shown(video);
        View name = Screens.find(video.getWindow().getDecorView(), "Wool coat");
        ViewGroup body = (ViewGroup) name.getParent().getParent();
        View cart = body.getChildAt(body.getChildCount() - 1);
        assertTrue(cart.getWidth() >= 12 && cart.getHeight() >= 12);
        GoodsDetailDialogTest.tapWord(body, "Wool coat");
        assertTrue(Screens.follow(video, 20) instanceof GoodsDetailActivity);
    }
}
