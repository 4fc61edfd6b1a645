package com.teldanex.icy.ui.page.catalog;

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
public class CatalogGoodsActivityTest {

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
    public void catalogGoodsRouteShowsTheTopCatalogsAndTheFirstOnesSubCatalogs() throws Exception {
        Activity catalog = Screens.open("ydicy://catalog_goods", 30);
        assertTrue(catalog instanceof CatalogGoodsActivity);
        assertTrue(Screens.texts(catalog).contains("Tops"));
        assertTrue(Screens.texts(catalog).contains("Coats"));
    }
}
