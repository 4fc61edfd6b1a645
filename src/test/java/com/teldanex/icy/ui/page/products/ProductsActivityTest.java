package com.teldanex.icy.ui.page.products;

import static org.junit.Assert.assertFalse;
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
public class ProductsActivityTest {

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
    public void newGoodsRouteListsTheStoresGoods() throws Exception {
        Activity products = GoodsTestSupport.open("ydicy://new_goods");
        assertTrue(products instanceof ProductsActivity);
        assertTrue(GoodsTestSupport.shows(products, "Canvas bag"));
    }

    @Test
    public void forecastRouteListsOnlyGoodsNotYetOnline() throws Exception {
        Activity products = GoodsTestSupport.open("ydicy://goods_forecast");
        assertTrue(GoodsTestSupport.shows(products, "Canvas bag"));
        assertFalse(GoodsTestSupport.shows(products.getWindow().getDecorView(), "Wool coat"));
    }
}
