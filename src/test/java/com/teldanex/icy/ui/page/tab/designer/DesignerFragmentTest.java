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
    }
}
