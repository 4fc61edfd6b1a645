package com.teldanex.icy.ui.page.collection;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.CollectApi;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.PhoneLogin;
import com.teldanex.icy.RouteOpener;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void collectedGoodsListsTheGoodsTheUserCollected() throws Exception {
        StandInServer server = new StandInServer();
        PhoneLogin.anonymous();
        PhoneLogin.login(server, "13800000065");
        CollectApi.collectGoods("3001", "", Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);

        Activity page = RouteOpener.open("ydicy://collected_goods");
        assertTrue(page instanceof CollectionActivity);
        android.view.View root = page.getWindow().getDecorView();
        assertTrue(RouteOpener.hasText(root, "Wool coat"));
        assertTrue(!RouteOpener.hasText(root, "Linen shirt"));
        server.stop();
    }

    @Test
    public void anUncollectedGoodsLeavesTheList() throws Exception {
        StandInServer server = new StandInServer();
        PhoneLogin.anonymous();
        PhoneLogin.login(server, "13800000066");
        CollectApi.collectOrCancelGoods("3001", true, Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        CollectApi.collectOrCancelGoods("3002", true, Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);
        CollectApi.collectOrCancelGoods("3002", false, Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);

        android.view.View root = RouteOpener.open("ydicy://collected_goods").getWindow().getDecorView();
        assertTrue(RouteOpener.hasText(root, "Wool coat"));
        assertTrue(!RouteOpener.hasText(root, "Linen shirt"));
        server.stop();
    }
}
