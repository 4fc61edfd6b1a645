package com.teldanex.icy.ui.page.tab.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

/** Job 15: the STYLE feed, tab 0 of MainActivity as the start shows it. */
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
}
