package com.teldanex.icy.ui.page.tab.community2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import java.util.ArrayList;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.base.model.SuccessModel;

import app.community.api.CommunityApi;

/** The exposure stats: scrolling the ICON tab's feed reports what was seen through community.showStat. */
@RunWith(RobolectricTestRunner.class)
public class SubDiscoverFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void fiveScrollsOfTheFeedSendItsExposureStat() {
        MainActivity main = Screens.launch();
        main.findViewById(R.id.tui_tab).performClick();
        StandInServer.settle(20);
        // more posts than the screen holds, so the feed scrolls once the tab is tapped again (it refreshes)
        for (int i = 0; i < 4; i++) {
            CommunityApi.saveArticle("Post " + i, "Posts", 0L, "", new ArrayList<>(), new ArrayList<>(), SuccessModel.class)
                    .subscribe(done -> { }, e -> { });
        }
        StandInServer.settle(5);
        main.findViewById(R.id.tui_tab).performClick();
        StandInServer.frames(150);
        SubDiscoverFragment feed = null;
        for (Fragment f : ((MainActivity.MainPagerAdapter) main.viewPager.getAdapter()).communityFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof SubDiscoverFragment && f.getUserVisibleHint()) {
                feed = (SubDiscoverFragment) f;
            }
        }
        RecyclerView list = feed.getRecyclerLayout().getRecyclerView();
        // each drag up or down the feed is one seen range (first < last visible); four send nothing yet
        for (int i = 0; i < 4; i++) {
            drag(list, i % 2 == 0 ? -300 : 300);
        }
        assertEquals(0, server.server.getExposures().size());
        // the fifth range flushes them: community.showStat from "discover". The feed's posts are
        // community2 DynamicModels, which addCommunityArticleParams (it lists the old tab's ArticleModel)
        // leaves out, so no articleList entries go with it.
        drag(list, -300);
        StandInServer.settle(5);
        assertEquals(1, server.server.getExposures().size());
        JsonObject stat = server.server.getExposures().get(0).getAsJsonObject();
        assertEquals("community.showStat", stat.get("method").getAsString());
        assertEquals("discover", stat.get("fromPage").getAsString());
        for (String key : stat.keySet()) {
            assertTrue(key, !key.startsWith("articleList"));
        }
    }

    /** A finger dragged dy pixels over the list, 10 moves a frame apart, then lifted. */
    private static void drag(RecyclerView list, int dy) {
        long down = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        float y = list.getHeight() / 2f - dy / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int k = 1; k <= 10; k++) {
            StandInServer.frames(1);
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * k / 10f, 0));
        }
        StandInServer.frames(1);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        StandInServer.frames(100);
    }

}
