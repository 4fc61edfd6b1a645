package com.teldanex.icy.ui.page.tab.designer;

import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class DesignerFragmentTest {

    /** The STYLE tab's fragment hosted in the app's plain base activity. */
    public static class Host extends BaseActivity {
    }

    @Test
    public void styleFeedShowsTheHomeModulesAndTheGuessYouLikeGoods() throws Exception {
        StandInServer server = new StandInServer();
        Screens.anonymous();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        DesignerFragment fragment = DesignerFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        StandInServer.settle(20);

        RecyclerView list = host.findViewById(R.id.recycler_view);
        assertTrue((Screens.find(list, "Designers") != null));
        // two home modules (designers, hotspot) and the stand-in's goods as guess-you-like cards
        assertTrue(list.getAdapter().getItemCount() > 2);
        server.stop();
    }
}
