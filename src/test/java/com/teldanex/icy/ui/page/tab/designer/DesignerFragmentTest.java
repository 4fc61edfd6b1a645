package com.teldanex.icy.ui.page.tab.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;
import com.teldanex.icy.widget.GroupHotspotLayout;

/** The STYLE feed, tab 0 of MainActivity as the start shows it. */
@RunWith(RobolectricTestRunner.class)
public class DesignerFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void styleFeedShowsTheHomeModulesAndTheGuessYouLikeGoods() {
        MainActivity main = Screens.launch();
        assertEquals(0, main.viewPager.getCurrentItem());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertTrue(Screens.find(list, "Designers") != null);
        // two home modules (designers, hotspot) and the stand-in's goods as guess-you-like cards
        assertTrue(list.getAdapter().getItemCount() > 2);
        // the user scrolls to the end: every home row lays out, then guess-you-like (icy.getGuessGoodsList) adds its goods
        for (int i = 0; i < 2; i++) {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            StandInServer.settle(20);
        }
        assertTrue(Screens.find(list, "Canvas bag") != null);
    }

    /** A designer card's goods strip holds the designer's goods; a goods there opens its detail. */
    @Test
    public void designerCardsShowTheirGoodsStrip() {
        MainActivity main = Screens.launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        View card = Screens.find(list, "Atelier Nord");
        while (card.getParent() != list) {
            card = (View) card.getParent();
        }
        RecyclerView strip = card.findViewById(R.id.goodsList);
        assertEquals(2, strip.getAdapter().getItemCount());
        // the designer's avatar is a picture over the name and the strip, not a dot
        View avatar = card.findViewById(R.id.avatarImage), name = card.findViewById(R.id.usernameText);
        Screens.apart(main.getWindow().getDecorView(), avatar, name, strip);
        assertTrue(avatar.getHeight() + "", avatar.getHeight() >= 32 * avatar.getResources().getDisplayMetrics().density);
        Screens.shown(main);
        Screens.touch(main.getWindow().getDecorView(), strip.getChildAt(0));
        Activity detail = Screens.follow(main, 20);
        assertTrue(detail instanceof GoodsDetailActivity && Screens.texts(detail).contains("Wool coat"));
    }

    /** The hotspot picture's right half follows Studio Hana. */
    @Test
    public void theHotspotsRightHalfFollowsItsDesigner() throws Exception {
        Screens.login("13800000001");
        MainActivity main = Screens.launch();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInServer.settle(5);
        GroupHotspotLayout hotspot = Screens.first(list, GroupHotspotLayout.class);
        View right = ((ViewGroup) hotspot.getChildAt(1)).getChildAt(1);
        assertEquals(hotspot.getWidth() / 2, right.getWidth());
        assertEquals(hotspot.getWidth() / 2, right.getLeft());
        right.performClick();
        StandInServer.settle(10);
        assertTrue(Screens.call("icy.getCollectedDesigner").toString().contains("Studio Hana"));
    }
}
