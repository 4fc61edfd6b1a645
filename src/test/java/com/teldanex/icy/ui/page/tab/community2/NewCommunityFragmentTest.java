package com.teldanex.icy.ui.page.tab.community2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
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
import com.teldanex.icy.ui.page.tab.community2.model.DynamicModel;

/** Job 40: the community tab (ICON) of MainActivity, reached from the start. */
@RunWith(RobolectricTestRunner.class)
public class NewCommunityFragmentTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void theIconTabShowsTheServerSubTabsAndTheFirstTabsFeed() {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        MainActivity main = (MainActivity) AppStart.follow(Robolectric.buildActivity(LaunchActivity.class, launch).setup().get(), 40);
        main.findViewById(R.id.tui_tab).performClick();
        StandInServer.settle(20);
        assertEquals(1, main.viewPager.getCurrentItem());
        NewCommunityFragment tab = ((MainActivity.MainPagerAdapter) main.viewPager.getAdapter()).communityFragment;
        // the sub-tabs community.getDiscovery defines, and under the first one the seed's post
        String text = Screens.texts(main);
        assertTrue(text, text.contains("Latest") && text.contains("Calendar"));
        List<Long> articles = new ArrayList<>();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof SubDiscoverFragment && ((SubDiscoverFragment) f).getUserVisibleHint()) {
                for (Object item : ((SubDiscoverFragment) f).getAdapter().getDataList()) {
                    if (item instanceof DynamicModel) {
                        articles.add(((DynamicModel) item).getArticleId());
                    }
                }
            }
        }
        assertTrue(articles.toString(), articles.contains(4001L));
    }
}
