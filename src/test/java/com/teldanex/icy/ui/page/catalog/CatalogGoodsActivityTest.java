package com.teldanex.icy.ui.page.catalog;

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
public class CatalogGoodsActivityTest {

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
    public void catalogGoodsRouteShowsTheTopCatalogsAndTheFirstOnesSubCatalogs() throws Exception {
        Activity catalog = GoodsTestSupport.open("ydicy://catalog_goods");
        assertTrue(catalog instanceof CatalogGoodsActivity);
        assertTrue(GoodsTestSupport.shows(catalog, "Tops"));
        assertTrue(GoodsTestSupport.shows(catalog, "Coats"));
    }
}
