package com.teldanex.icy.ui.page.tab.icon;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.PhoneLogin;
import com.teldanex.icy.RouteOpener;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IconActivityTest {

    @Test
    public void iconListShowsTheCategoryTabsAndItsOutfits() throws Exception {
        StandInServer server = new StandInServer();
        PhoneLogin.anonymous();
        Activity page = RouteOpener.open("ydicy://icon_list?categoryId=1");
        assertTrue(page instanceof IconActivity);
        StandInServer.settle(10);
        android.view.View root = page.getWindow().getDecorView();
        // the category tab and the outfit of that category, by its talent
        assertTrue(RouteOpener.hasText(root, "Women"));
        assertTrue(RouteOpener.hasText(root, "Mia"));
        server.stop();
    }
}
