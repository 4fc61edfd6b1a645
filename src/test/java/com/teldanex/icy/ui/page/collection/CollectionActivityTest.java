package com.teldanex.icy.ui.page.collection;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.CollectApi;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void collectedGoodsListsTheGoodsTheUserCollected() throws Exception {
        StandInServer server = new StandInServer();
        Screens.anonymous();
        Screens.login("13800000065");
        CollectApi.collectGoods("3001", "", Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);

        Activity page = Screens.open("ydicy://collected_goods", 20);
        assertTrue(page instanceof CollectionActivity);
        android.view.View root = page.getWindow().getDecorView();
        assertTrue(Screens.find(root, "Wool coat") != null);
        assertTrue(Screens.find(root, "Linen shirt") == null);
        server.stop();
    }

    @Test
    public void anUncollectedGoodsLeavesTheList() throws Exception {
        StandInServer server = new StandInServer();
        Screens.anonymous();
        Screens.login("13800000066");
        CollectApi.collectOrCancelGoods("3001", true, Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        CollectApi.collectOrCancelGoods("3002", true, Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);
        CollectApi.collectOrCancelGoods("3002", false, Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);

        android.view.View root = Screens.open("ydicy://collected_goods", 20).getWindow().getDecorView();
        assertTrue(Screens.find(root, "Wool coat") != null);
        assertTrue(Screens.find(root, "Linen shirt") == null);
        server.stop();
    }
}
