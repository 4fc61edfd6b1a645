package com.teldanex.icy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;

/** Job 1: the start, LaunchActivity to MainActivity and its tabs, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final StandInServer server = new StandInServer();

    private Activity start(Uri link) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        intent.setData(link);
        return AppStart.follow(Robolectric.buildActivity(LaunchActivity.class, intent).setup().get(), 40);
    }

    @Test
    public void launchRegistersAnAnonymousUserAndOpensTheTabsWithTheHomeFeed() {
        Activity main = start(null);
        assertTrue(main instanceof MainActivity);
        assertEquals(1, ICYApplication.getUser().isAnonymousUser);
        assertNotNull(ICYApplication.getUserInit());
        assertEquals("STYLE", ((TextView) main.findViewById(R.id.mu_tab).findViewById(R.id.tab_text)).getText().toString());
        assertEquals("ME", ((TextView) main.findViewById(R.id.me_tab).findViewById(R.id.tab_text)).getText().toString());
        // the STYLE tab lists the modules of the stand-in's icy.getHome
        RecyclerView feed = main.findViewById(R.id.recycler_view);
        assertTrue(feed.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aLinkGivenAtLaunchIsOpenedOnceMainIsUp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        intent.setData(Uri.parse("ydicy://goods_info?goodsId=3001"));
        Robolectric.buildActivity(LaunchActivity.class, intent).setup();
        Intent main = next(30);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent opened = next(5);
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(null, ICYApplication.startUrl);
    }

    private static Intent next(int steps) {
        for (int i = 0; i < steps; i++) {
            StandInServer.settle(1);
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                return started;
            }
        }
        throw new AssertionError("no activity started");
    }
}
