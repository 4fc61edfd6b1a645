package com.teldanex.icy.ui.page.tab.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.teldanex.icy.AppStart;
import com.teldanex.icy.LaunchActivity;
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
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        MainActivity main = (MainActivity) AppStart.follow(Robolectric.buildActivity(LaunchActivity.class, launch).setup().get(), 40);
        assertEquals(0, main.viewPager.getCurrentItem());
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertTrue(Screens.find(list, "Designers") != null);
        // two home modules (designers, hotspot) and the stand-in's goods as guess-you-like cards
        assertTrue(list.getAdapter().getItemCount() > 2);
    }
}
