package com.teldanex.icy.ui.page.tab.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialogTest;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

/** SHOP tab: categories and goods from the stand-in, the sort tabs and the filter drawer. */
@RunWith(RobolectricTestRunner.class)
public class GoodsFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();
    private ActivityController<MainActivity> main;
    private GoodsFragment shop;

    @Before
    public void start() throws Exception {
        // The user is initialised and its requests settled before MainActivity is built, so the
        // activity starts with that user in place.
        ICYApplication.baseContext.initUser();
        StandInServer.settle(20);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle(10);
        // The first test expects this tap to select pager item 2.
        main.get().findViewById(R.id.shop_tab).performClick();
        StandInServer.settle(10);
        shop = ((MainActivity.MainPagerAdapter) main.get().viewPager.getAdapter()).goodsFragment;
    }

    @After
    public void stop() {
        main.pause().stop().destroy();
    }

    @Test
    public void shopTabShowsTheCategoryRowAndTheGoods() {
        assertEquals(2, main.get().viewPager.getCurrentItem());
        String shown = Screens.shown(shop.recyclerView).toString();
        assertTrue(shown, shown.contains("Tops") && shown.contains("Coats"));
        assertTrue(shown, shown.contains("Wool coat"));
        // The expected price is built from the goods_price resource with 1299, so the check
        // follows that string's format.
        assertTrue(shown, shown.contains(main.get().getString(R.string.goods_price, 1299)));
        assertEquals(Arrays.asList("Wool coat", "Linen shirt", "Canvas bag"), goodsShown());
    }

    @Test
    public void thePriceTabSortsTheGoodsUpAndTappedAgainDown() {
        // The sort tab is found as a word inside shop.recyclerView, the same list that holds the
        // goods.
        String price = main.get().getString(R.string.goods_tab_soft_price);
        Screens.shown(main.get());
        GoodsDetailDialogTest.tapWord(shop.recyclerView, price);
        StandInServer.settle(10);
        // The first tap on the price tab reverses the starting order; the second tap below
        // restores it.
        assertEquals(Arrays.asList("Canvas bag", "Linen shirt", "Wool coat"), goodsShown());

        Screens.shown(main.get());
        GoodsDetailDialogTest.tapWord(shop.recyclerView, price);
        StandInServer.settle(10);
        assertEquals(Arrays.asList("Wool coat", "Linen shirt", "Canvas bag"), goodsShown());
    }

    @Test
    public void aBrandChosenInTheFilterDrawerNarrowsTheGoods() {
        Screens.shown(main.get());
        // The filter word opens the drawer. The settle lets the drawer appear before its brand
        // list, categoryRecyclerView, is looked up on the activity.
        GoodsDetailDialogTest.tapWord(shop.recyclerView, main.get().getString(R.string.shop_tab_filter));
        StandInServer.settle(5);
        Screens.shown(main.get());
        GoodsDetailDialogTest.tapWord(main.get().findViewById(R.id.categoryRecyclerView), "Studio Hana");
        main.get().findViewById(R.id.confirm).performClick();
        StandInServer.settle(10);
        assertEquals(Arrays.asList("Canvas bag"), goodsShown());
        // The rendered views are checked too, not only the adapter's data.
        assertFalse(Screens.shown(shop.recyclerView).toString().contains("Wool coat"));
    }

    /** Names of the goods cards the SHOP list holds, in order. */
    private List<String> goodsShown() {
        List<String> names = new ArrayList<>();
        // Only GoodsModel items count, so other rows in the data list are skipped; goods scrolled
        // out of view are still named.
        for (Object item : shop.adapter.getDataList()) {
            if (item instanceof GoodsModel) {
                names.add(((GoodsModel) item).getGoodsName());
            }
        }
        return names;
    }
}
