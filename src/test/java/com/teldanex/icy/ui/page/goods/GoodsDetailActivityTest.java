package com.teldanex.icy.ui.page.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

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
    public void goodsInfoRouteShowsTheGoodsAndAddsTheChosenSkuToTheCart() throws Exception {
        GoodsDetailActivity detail = (GoodsDetailActivity) GoodsTestSupport.open("ydicy://goods_info?goodsId=3001");
        assertTrue(GoodsTestSupport.shows(detail, "Wool coat"));

        TextView joinCart = detail.findViewById(R.id.tv_foreshow);
        assertEquals(detail.getString(R.string.detail_goods_state_join_cart), joinCart.getText().toString());
        joinCart.performClick();
        StandInServer.settle(5);
        GoodsDetailDialog dialog = detail.getSkuDialog();
        assertTrue(dialog.isAdded());
        dialog.buyButton.performClick();
        StandInServer.settle(20);

        JsonObject cart = GoodsTestSupport.ask(server, "cart.get");
        JsonObject line = cart.getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("3001", line.get("goodsId").getAsString());
        assertEquals(1, line.get("count").getAsInt());
    }

    @Test
    public void collectTogglesTheGoodsInTheUsersCollection() throws Exception {
        GoodsTestSupport.logIn(server, "13900000002");
        GoodsDetailActivity detail = (GoodsDetailActivity) GoodsTestSupport.open("ydicy://goods_info?goodsId=3002");
        detail.findViewById(R.id.ll_goods_detail_collect).performClick();
        StandInServer.settle(10);
        assertEquals(1, detail.collectedState);
        assertEquals("3002", GoodsTestSupport.ask(server, "icy.getCollectedGoods").getAsJsonArray("list").get(0).getAsJsonObject().get("goodsId").getAsString());

        detail.findViewById(R.id.ll_goods_detail_collect).performClick();
        StandInServer.settle(10);
        assertEquals(0, detail.collectedState);
        assertEquals(0, GoodsTestSupport.ask(server, "icy.getCollectedGoods").getAsJsonArray("list").size());
    }
}
