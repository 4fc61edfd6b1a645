package com.teldanex.icy.ui.page.tab.icon;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class IconActivityTest {

    @Test
    public void iconListShowsTheCategoryTabsAndItsOutfits() throws Exception {
        StandInServer server = new StandInServer();
        Screens.anonymous();
        Activity page = Screens.open("ydicy://icon_list?categoryId=1", 20);
        assertTrue(page instanceof IconActivity);
        StandInServer.settle(10);
        android.view.View root = page.getWindow().getDecorView();
        // the category tab and the outfit of that category, by its talent
        assertTrue(Screens.find(root, "Women") != null);
        assertTrue(Screens.find(root, "Mia") != null);
        // the retry of the failed-load state stays hidden over a loaded list
        assertTrue(Screens.find(root, "点击重试") == null);
        // tapping the outfit opens its detail
        Screens.tap(page, "Mia");
        assertTrue(Screens.follow(page, 20) instanceof com.teldanex.icy.ui.page.icon.IconDetailActivity);
        server.stop();
    }
}
