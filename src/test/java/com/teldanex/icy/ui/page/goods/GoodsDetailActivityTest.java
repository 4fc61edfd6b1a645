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
        androidx.recyclerview.widget.RecyclerView rv = detail.getDetailFragment().getRecyclerView();
        System.out.println("DEBUG items=" + rv.getAdapter().getItemCount() + " h=" + rv.getHeight() + " w=" + rv.getWidth() + " children=" + rv.getChildCount() + " lm=" + rv.getLayoutManager());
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
}
