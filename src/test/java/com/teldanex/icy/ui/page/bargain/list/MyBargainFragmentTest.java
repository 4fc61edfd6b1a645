/*
 * Checks the my-bargains list for an account with one ended bargain and one running bargain. The
 * rule server runs around each test, and setUp logs in before any screen opens. The test opens a
 * bargain detail first only to start the running bargain, then opens the list link without an
 * activity id.
 */
package com.teldanex.icy.ui.page.bargain.list;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyBargainFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void myBargainsCountDownTheRunningOneAndShowTheFinishedOneFailed() {
        // Mia starts a bargain on the wool coat; her seed bargain on the canvas bag ran out long ago
        Screens.open("ydicy://bargain_detail?activityId=901&goodsId=3001", 10);
        Activity page = Screens.open("ydicy://bargain_goods_list", 10);
        String texts = Screens.texts(page);
        assertTrue(texts, texts.contains("Canvas bag"));
        assertTrue(texts, texts.contains(page.getString(R.string.bargain_chop_fail)));
        // Searching inside R.id.container first limits the fullscreen_content lookup to that
        // subtree.
        RecyclerView list = page.findViewById(R.id.container).findViewById(R.id.fullscreen_content);
        // Position 1 brings the running bargain's row into view so it is bound and its countdown
        // text exists.
        list.scrollToPosition(1);
        StandInServer.settle(15);
        String running = Screens.texts(page);
        // the wool coat's day-long countdown (hours, minutes, seconds) ticks on
        assertTrue(running, running.contains("Wool coat") && running.contains("\n23\n59\n"));
        // A further settle lets the countdown tick on, so the text must now differ from the
        // snapshot.
        StandInServer.settle(20);
        assertNotEquals(running, Screens.texts(page));
        assertTrue(Screens.texts(page).contains(page.getString(R.string.bargain_continue)));
    }
}
