/*
 * Opens the new-goods and forecast routes as an anonymous user and checks the goods lists they
 * show against the server rule's goods.
 */
package com.teldanex.icy.ui.page.products;

import static org.junit.Assert.assertFalse;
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
public class ProductsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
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
        // Wool coat must be absent while Canvas bag shows, so the forecast route can't simply list
        // every good.
        assertFalse(Screens.texts(products).contains("Wool coat"));
    }
}
