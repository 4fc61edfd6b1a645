/*
 * Drives the catalog route under Robolectric with the StandInServer rule. The opened screen must
 * be a CatalogGoodsActivity listing both a top catalog and a sub catalog. A tap on the sub catalog
 * must lead to a goods page that names a coat, and a touch on the bar's back arrow must finish the
 * catalog.
 */
package com.teldanex.icy.ui.page.catalog;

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
public class CatalogGoodsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so the catalog is opened from whatever state Screens.anonymous
        // sets up rather than from a logged-in account.
        Screens.anonymous();
    }

    @Test
    public void catalogGoodsRouteShowsTheTopCatalogsAndTheFirstOnesSubCatalogs() throws Exception {
        Activity catalog = Screens.open("ydicy://catalog_goods", 30);
        assertTrue(catalog instanceof CatalogGoodsActivity);
        assertTrue(Screens.texts(catalog).contains("Tops"));
        assertTrue(Screens.texts(catalog).contains("Coats"));

        // a sub catalog opens its goods
        Screens.tap(catalog, "Coats");
        // follow returns the activity that the tap started, and its class shows whether the sub
        // catalog led to the goods page.
        Activity goods = Screens.follow(catalog, 20);
        assertTrue(goods instanceof com.teldanex.icy.ui.page.goods.card.MelteVioActivity);
        assertTrue(Screens.texts(goods), Screens.texts(goods).contains("Wool coat"));

        // the bar's back arrow sits above the lists, where a finger reaches it, and closes the page
        Screens.touch(catalog.getWindow().getDecorView(), catalog.findViewById(com.teldanex.icy.R.id.imageViewLeft));
        // isFinishing turns true as soon as finish is asked for, so the touch only has to reach
        // the arrow's click handler.
        assertTrue(catalog.isFinishing());
    }
}
