package com.teldanex.icy.ui.page.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.OrderAreaSupport;
import com.teldanex.icy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    private OrderAreaSupport app;

    @Before
    public void setUp() throws Exception {
        app = new OrderAreaSupport();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void cartListShowsTheGoodsInTheServersCart() throws Exception {
        app.call("cart.add", "goodsList[0][goodsId]", "3002", "goodsList[0][skuId]", "30021", "goodsList[0][count]", "2");
        Activity cart = app.open("ydicy://cart_list");
        assertTrue(cart instanceof CartActivity);
        System.out.println("TEXTS " + OrderAreaSupport.texts(cart));
        assertTrue(OrderAreaSupport.texts(cart).contains("Linen shirt"));
    }

    @Test
    public void selectingAllShowsTheServersComputedTotal() throws Exception {
        app.call("cart.add", "goodsList[0][goodsId]", "3002", "goodsList[0][skuId]", "30021", "goodsList[0][count]", "2");
        app.call("cart.add", "goodsList[0][goodsId]", "3003", "goodsList[0][skuId]", "30031", "goodsList[0][count]", "1");
        Activity cart = app.open("ydicy://cart_list");
        cart.findViewById(R.id.btn_one_key_select).performClick();
        app.follow(cart);
        // 2 x 399 + 259, as cart.computePrice prices the selected goods
        assertTrue(OrderAreaSupport.texts(cart).toString(), OrderAreaSupport.texts(cart).contains("合计：¥1057.00"));
    }
}
