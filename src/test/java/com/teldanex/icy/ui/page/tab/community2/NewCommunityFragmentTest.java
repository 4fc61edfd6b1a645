package com.teldanex.icy.ui.page.tab.community2;

import static org.junit.Assert.assertTrue;


import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.tab.community2.model.DynamicModel;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class NewCommunityFragmentTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
        Screens.loginAsMia();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** An app screen hosting the tab, as MainActivity does. */
    public static class Host extends BaseActivity {
    }

    @Test
    public void communityTabShowsTheDiscoveryFeed() {
        // the community tab as MainActivity's pager adds it (tab 1), shown to the user
        Host a = Robolectric.buildActivity(Host.class).setup().get();
        NewCommunityFragment tab = NewCommunityFragment.factory.newInstance();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        StandInServer.settle(30);
        // the server-defined sub-tabs, and under the first one the feed with the seed's post
        String text = Screens.texts(a);
        assertTrue(text, text.contains("Latest") && text.contains("Calendar"));
        List<Long> articles = new ArrayList<>();
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof SubDiscoverFragment) {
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
