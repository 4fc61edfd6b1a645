package com.teldanex.icy.ui.page.tab.community2;

import static org.junit.Assert.assertTrue;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.RouteOpen;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class NewCommunityFragmentTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer();
        RouteOpen.loginAsMia();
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
        RouteOpen.dump(a.getWindow().getDecorView(), "DBG ");
        String text = RouteOpen.text(a);
        assertTrue(text, text.contains("Layering for autumn"));
    }
}
