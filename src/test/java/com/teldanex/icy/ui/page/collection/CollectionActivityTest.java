package com.teldanex.icy.ui.page.collection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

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
        // No rule owns the server in this class; each test makes its own and stops it itself.
        StandInServer server = new StandInServer();
        Screens.anonymous();
        // This number differs from those of the other tests that log in with their own number, so
        // their collections are not on this account.
        Screens.login("13800000065");
        // The success handler is empty and errors are only printed, so a failed collect shows up
        // as a missing row below rather than failing here.
        CollectApi.collectGoods("3001", "", Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);

        Activity page = Screens.open("ydicy://collected_goods", 20);
        assertTrue(page instanceof CollectionActivity);
        android.view.View root = page.getWindow().getDecorView();
        assertTrue(Screens.find(root, "Wool coat") != null);
        // Linen shirt was never collected, so its absence shows that the list holds only what this
        // user collected.
        assertTrue(Screens.find(root, "Linen shirt") == null);
        server.stop();
    }

    /** The goods tab still shows the collected goods after the page is made again, as on a rotation. */
    @Test
    public void collectedGoodsStayShownAfterARotation() throws Exception {
        StandInServer server = new StandInServer();
        Screens.anonymous();
        Screens.login("13800000068");
        CollectApi.collectGoods("3001", "", Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);
        // buildActivity(...).setup() takes the activity through create, start and resume and
        // returns the controller that recreate needs.
        org.robolectric.android.controller.ActivityController<CollectionActivity> page = org.robolectric.Robolectric.buildActivity(CollectionActivity.class).setup();
        StandInServer.settle(10);
        // recreate destroys the activity and builds it again as a configuration change does;
        // page.get() then returns the new instance.
        page.recreate();
        StandInServer.settle(10);
        assertTrue(Screens.texts(page.get()), Screens.texts(page.get()).contains("Wool coat"));
        server.stop();
    }

    @Test
    public void theEmptyGoodsWordLeavesWithItsTab() throws Exception {
        StandInServer server = new StandInServer();
        Screens.anonymous();
        Screens.login("13800000067");
        Activity page = Screens.open("ydicy://collected_goods", 20);
        // A new account has collected nothing, so the goods tab first shows its empty text.
        assertTrue(Screens.texts(page).contains("还没有收藏的单品"));
        // a tap on the 套装 tab (its TabView takes the tap)
        ((View) Screens.find(page.getWindow().getDecorView(), "套装").getParent()).performClick();
        StandInServer.settle(10);
        // Once the other tab is selected, the goods tab's empty text must be gone from the visible
        // texts.
        assertFalse(Screens.texts(page), Screens.texts(page).contains("还没有收藏的单品"));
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
        // 3002 is cancelled only after the earlier settle, so the cancel reaches the server after
        // its collect and the goods ends up uncollected.
        CollectApi.collectOrCancelGoods("3002", false, Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);

        android.view.View root = Screens.open("ydicy://collected_goods", 20).getWindow().getDecorView();
        assertTrue(Screens.find(root, "Wool coat") != null);
        assertTrue(Screens.find(root, "Linen shirt") == null);
        server.stop();
    }

    @Test
    public void deletingACollectedGoodsFromItsRowsMenuRemovesTheRow() throws Exception {
        StandInServer server = new StandInServer();
        com.teldanex.icy.Screens.login("13800000001");
        // an outfit collected too (as the ICON list's like does)
        Screens.call("icy.collect", "type", "1", "dataType", "0", "dataValue", "9101");
        CollectApi.collectGoods("3001", "", Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        CollectApi.collectGoods("3002", "", Object.class).subscribe(ignored -> { }, Throwable::printStackTrace);
        StandInServer.settle(10);
        Activity page = com.teldanex.icy.Screens.open("ydicy://collected_goods", 10);
        assertTrue(com.teldanex.icy.Screens.texts(page).contains("Wool coat"));

        // a long press on the upper row opens its menu; its delete button uncollects the goods; then the last row
        androidx.recyclerview.widget.RecyclerView list = page.findViewById(com.teldanex.icy.R.id.recycler_view);
        // Both deletes act on child 0, because once the first row is removed the second goods
        // moves up into the first row.
        for (int i = 0; i < 2; i++) {
            // Only an ACTION_DOWN at (10, 10) is sent. Holding it while settle runs is what turns
            // it into the long press that opens the row's menu.
            list.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            StandInServer.settle(30);
            // popupView takes the newest window, which is the menu the long press just opened.
            popupView(com.teldanex.icy.R.id.btnDelete).performClick();
            StandInServer.settle(10);
        }
        assertFalse(com.teldanex.icy.Screens.texts(page).contains("Wool coat"));
        assertFalse(com.teldanex.icy.Screens.texts(page).contains("Linen shirt"));
        // A fresh open checks that the deletes reached the server and did not only change the list
        // on screen.
        assertFalse(com.teldanex.icy.Screens.texts(com.teldanex.icy.Screens.open("ydicy://collected_goods", 10)).contains("Wool coat"));
        server.stop();
    }

    /** A followed designer is on the designers tab; the row opens the designer's page, a goods card the goods. */
    @Test
    public void aFollowedDesignersRowOpensTheDesignersPage() throws Exception {
        StandInServer server = new StandInServer();
        Screens.login("13800000001");
        // The follow goes straight to the server, so the designers tab has a row to show when the
        // page opens.
        Screens.call("designer.follow", "type", "1", "designerId", "2002");
        CollectionActivity page = Screens.open("ydicy://collected_goods", 10);
        // Index 2 is selected directly to show the designers list that the rest of the test works
        // on.
        page.tabLayout.getTabAt(2).select();
        StandInServer.settle(10);
        // the goods card is a card's width: its name fits on one line, and a finger on it opens the goods
        android.widget.TextView name = Screens.find(page.getWindow().getDecorView(), "Canvas bag");
        Screens.touch(page.getWindow().getDecorView(), name);
        // measureText gives the width the name needs in the view's own paint; a narrower view
        // would wrap or cut the name.
        assertTrue(name.getWidth() >= name.getPaint().measureText("Canvas bag"));
        assertTrue(Screens.follow(page, 20) instanceof com.teldanex.icy.ui.page.goods.GoodsDetailActivity);
        // Reset so the second tap is not dropped by the debounce after the first.
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        Screens.tap(page, "Studio Hana");
        assertTrue(Screens.follow(page, 20) instanceof com.teldanex.icy.ui.page.designer.DesignerDetailActivity);
        server.stop();
    }

    /** An outfit collected on its ICON detail shows its picture on the 套装 tab, a card's width; a finger on it opens the outfit. */
    @Test
    public void anOutfitCollectedOnItsDetailShowsOnTheOutfitsTab() throws Exception {
        StandInServer server = new StandInServer();
        Screens.login("13800000001");
        Activity detail = Screens.open("ydicy://icon_detail?collocationId=9102", 10);
        // The collect is made the way a user makes it, by touching the collect animation on the
        // outfit's detail.
        Screens.touch(detail.getWindow().getDecorView(), detail.findViewById(com.teldanex.icy.R.id.collectBarLottieView));
        StandInServer.settle(10);
        CollectionActivity page = Screens.open("ydicy://collected_goods", 10);
        View root = page.getWindow().getDecorView();
        // The parent of the 套装 label is touched because the tab view, not its text, takes the tap.
        Screens.touch(root, (View) Screens.find(root, "套装").getParent());
        StandInServer.settle(10);
        // fragments.get(1) is the outfits fragment; findViewById returns the suitImageView of the
        // first row that has one.
        View picture = ((com.teldanex.icy.ui.page.collection.fragment.CollectedSuitFragment) page.fragments.get(1)).recyclerView.findViewById(com.teldanex.icy.R.id.suitImageView);
        // Clearing the started activities first means getNextStartedActivity below returns only
        // what the picture touch started.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.touch(root, picture);
        // the picture fills its third of the row at the outfit's 125:165
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getWidth() == ((View) picture.getParent()).getWidth() && picture.getHeight() > picture.getWidth());
        android.content.Intent next = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(next), next != null && next.getComponent().getClassName().endsWith(".IconDetailActivity"));
        // collocationId must arrive as the long 9102 that the detail was opened with; the default
        // of 0 would show a missing extra.
        org.junit.Assert.assertEquals(9102L, next.getLongExtra("collocationId", 0));
        server.stop();
    }

    /** Two outfits deleted one after the other from the first row's menu both leave the 套装 tab. */
    @Test
    public void deletingBothCollectedOutfitsFromTheFirstRowsMenuEmptiesTheOutfitsTab() throws Exception {
        StandInServer server = new StandInServer();
        Screens.login("13800000001");
        Screens.call("icy.collect", "type", "1", "dataType", "0", "dataValue", "9101");
        Screens.call("icy.collect", "type", "1", "dataType", "0", "dataValue", "9102");
        CollectionActivity page = Screens.open("ydicy://collected_goods", 10);
        ((View) Screens.find(page.getWindow().getDecorView(), "套装").getParent()).performClick();
        StandInServer.settle(10);
        // The list is read from the outfits fragment so its adapter can be checked once both
        // deletes are done.
        androidx.recyclerview.widget.RecyclerView list = ((com.teldanex.icy.ui.page.collection.fragment.CollectedSuitFragment) page.fragments.get(1)).recyclerView;
        // as with the device's animations off
        list.setItemAnimator(null);
        // As with the goods, each delete takes the first row, and the second outfit moves up into
        // that row after the first is removed.
        for (int i = 0; i < 2; i++) {
            list.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            StandInServer.settle(30);
            popupView(com.teldanex.icy.R.id.btnDelete).performClick();
            StandInServer.settle(10);
        }
        // The fragment's adapter must hold no items at all, which is a stronger check than no
        // visible rows.
        org.junit.Assert.assertEquals(0, ((com.teldanex.icy.ui.page.collection.fragment.CollectedSuitFragment) page.fragments.get(1)).getAdapter().getDataList().size());
        server.stop();
    }

    /** The view with this id in the last window shown (a popup's). */
    @SuppressWarnings("unchecked")
    private static View popupView(int id) throws ReflectiveOperationException {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<View> roots = (java.util.List<View>) views.get(global.getMethod("getInstance").invoke(null));
        return roots.get(roots.size() - 1).findViewById(id);
    }
}
