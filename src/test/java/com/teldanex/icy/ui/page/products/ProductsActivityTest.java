package com.teldanex.icy.ui.page.products;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        Screens.anonymous();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newGoodsRouteListsTheStoresGoods() throws Exception {
        Activity products = Screens.open("ydicy://new_goods", 30);
        assertTrue(products instanceof ProductsActivity);
        assertTrue(Screens.texts(products).contains("Canvas bag"));
    }

    @Test
    public void forecastRouteListsOnlyGoodsNotYetOnline() throws Exception {
        Activity products = Screens.open("ydicy://goods_forecast", 30);
        assertTrue(Screens.texts(products).contains("Canvas bag"));
        assertFalse(Screens.texts(products).contains("Wool coat"));
    }
}
