package com.teldanex.icy.ui.page.bargain.list;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.PhoneLogin;
import com.teldanex.icy.RouteOpener;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BargainListActivityTest {

    @Test
    public void bargainGoodsListShowsTheActivitysGoods() throws Exception {
        StandInServer server = new StandInServer();
        PhoneLogin.anonymous();
        PhoneLogin.login(server, "13800000071");
        Activity page = RouteOpener.open("ydicy://bargain_goods_list?activityId=901");
        assertTrue(page instanceof BargainListActivity);
        assertTrue(RouteOpener.hasText(page.getWindow().getDecorView(), "Canvas bag"));
        server.stop();
    }
}
