package com.teldanex.icy.ui.page.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() {
        Screens.anonymous();
    }

    @Test
    public void cartListShowsTheGoodsInTheServersCart() throws Exception {
        Screens.call("cart.add", "goodsList[0][goodsId]", "3002", "goodsList[0][skuId]", "30021", "goodsList[0][count]", "2");
        Activity cart = Screens.open("ydicy://cart_list", 15);
        assertTrue(cart instanceof CartActivity);
        System.out.println("TEXTS " + Screens.shown(cart));
        assertTrue(Screens.shown(cart).contains("Linen shirt"));
    }

    @Test
    public void selectingAllShowsTheServersComputedTotal() throws Exception {
        Screens.call("cart.add", "goodsList[0][goodsId]", "3002", "goodsList[0][skuId]", "30021", "goodsList[0][count]", "2");
        Screens.call("cart.add", "goodsList[0][goodsId]", "3003", "goodsList[0][skuId]", "30031", "goodsList[0][count]", "1");
        Activity cart = Screens.open("ydicy://cart_list", 15);
        cart.findViewById(R.id.btn_one_key_select).performClick();
        Screens.follow(cart, 15);
        // 2 x 399 + 259, as cart.computePrice prices the selected goods
        assertTrue(Screens.shown(cart).toString(), Screens.shown(cart).contains("合计：¥1057.00"));
    }
}
