package com.teldanex.icy.ui.page.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.OrderAreaSupport;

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
}
