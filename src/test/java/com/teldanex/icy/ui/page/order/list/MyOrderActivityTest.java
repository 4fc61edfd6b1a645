/*
 * Tests the order list opened by the orderlist route: a ViewPager of status tabs, each page a list
 * of orders, plus row actions that cancel an order, confirm receipt or open the detail. Orders
 * come from order.set or are seeded for the logged-in user, and the effect of an action is read
 * back as the status code from order.getInfo. The page helper selects a tab and reads only that
 * tab's fragment, found by the tag FragmentPagerAdapter gives its pages.
 */
package com.teldanex.icy.ui.page.order.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.detail.OrderDetailActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void orderListShowsTheUsersOrders() throws Exception {
        // One unpaid order for the anonymous session.
        Screens.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1");
        Activity list = Screens.open("ydicy://orderlist", 15);
        assertTrue(list instanceof MyOrderActivity);
        System.out.println("TEXTS " + Screens.shown(list));
        assertTrue(Screens.shown(list).contains("Linen shirt"));
        assertTrue(Screens.shown(list).contains(list.getString(R.string.my_order_total_count, 1)));
        // the page holding the order shows no empty state
        View page = Screens.find(list.getWindow().getDecorView(), "Linen shirt");
        // Climbs from the goods text to the view held directly by the ViewPager, which is that
        // tab's page, so the empty-state check covers only it.
        while (!(page.getParent() instanceof ViewPager)) {
            page = (View) page.getParent();
        }
        assertFalse(Screens.shown(page).contains(list.getString(R.string.my_order_empty_text)));
    }

    @Test
    public void eachTabListsTheOrdersItsTitleNamesAndTheRouteOpensItsStatusTab() throws Exception {
        // Logs in the seeded user whose order 601 is shipped.
        Screens.loginAsMia();
        // the seed's order 601 (Linen shirt) is shipped: status 4, to receive; this one is unpaid: status 1
        Screens.call("order.set", "goods[0][goodsId]", "3003", "goods[0][skuId]", "30031", "goods[0][count]", "1");
        // status=4 in the route makes the to-receive tab the current item.
        FragmentActivity list = Screens.open("ydicy://orderlist?status=4", 15);
        ViewPager pager = Screens.first(list.getWindow().getDecorView(), ViewPager.class);
        assertEquals(list.getString(R.string.order_list_label_unreceived), pager.getAdapter().getPageTitle(pager.getCurrentItem()));
        List<String> toReceive = page(list, pager, pager.getCurrentItem());
        assertTrue(toReceive.toString(), toReceive.contains("Linen shirt") && !toReceive.contains("Canvas bag"));
        // Position 1 is titled unpaid and position 0 all; each is selected and read in turn.
        assertEquals(list.getString(R.string.order_list_label_unpaid), pager.getAdapter().getPageTitle(1));
        List<String> unpaid = page(list, pager, 1);
        assertTrue(unpaid.toString(), unpaid.contains("Canvas bag") && !unpaid.contains("Linen shirt"));
        assertEquals(list.getString(R.string.order_list_label_all), pager.getAdapter().getPageTitle(0));
        List<String> all = page(list, pager, 0);
        assertTrue(all.toString(), all.contains("Canvas bag") && all.contains("Linen shirt"));
    }

    /** The texts of the order page at this tab, once the tab is selected. */
    private static List<String> page(FragmentActivity list, ViewPager pager, int position) {
        // Selecting the tab and following lets the pager create and lay out that page's fragment.
        pager.setCurrentItem(position);
        Screens.follow(list, 15);
        Screens.shown(list);
        // Only the selected page's own view is read, because the pager also keeps neighbouring
        // pages alive, and their texts would be mixed into a read of the whole screen.
        return Screens.shown(list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView());
    }

    @Test
    public void tappingAnOrderRowOpensThatOrder() throws Exception {
        Screens.call("order.set", "goods[0][goodsId]", "3003", "goods[0][skuId]", "30031", "goods[0][count]", "1");
        Activity list = Screens.open("ydicy://orderlist", 15);
        Screens.tap(list, "Canvas bag");
        Activity detail = Screens.follow(list, 15);
        assertTrue(detail instanceof OrderDetailActivity);
        assertTrue(Screens.shown(detail).toString(), Screens.shown(detail).contains("Canvas bag"));
    }

    @Test
    public void cancelButtonCancelsTheUnpaidOrder() throws Exception {
        String orderId = Screens.call("order.set", "goods[0][goodsId]", "3003", "goods[0][skuId]", "30031", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        Activity list = Screens.open("ydicy://orderlist", 15);
        Screens.shown(list);
        // Cancelling asks for confirmation in a dialog, and its cancel-cart button carries it out.
        Screens.tap(list, list.getString(R.string.my_order_cancel_order));
        Screens.follow(list, 5);
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.my_order_cancel_cancel_cart)).performClick();
        Screens.follow(list, 15);
        // After cancelling, the server reports status 32 for this order.
        assertEquals(32, Screens.call("order.getInfo", "orderId", orderId).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void confirmReceiptFromTheRowReceivesTheOrderAndRefreshesTheList() throws Exception {
        Screens.login("13800000001");
        Activity list = Screens.open("ydicy://orderlist", 15);
        // the shipped order 601 is the second row: scrolled into view
        View orders = Screens.find(list.getWindow().getDecorView(), "Wool coat");
        // Climbs from a row's text to the enclosing RecyclerView, then scrolls to its last item so
        // the shipped order's buttons are on screen.
        while (!(orders instanceof RecyclerView)) {
            orders = (View) orders.getParent();
        }
        ((RecyclerView) orders).scrollToPosition(((RecyclerView) orders).getAdapter().getItemCount() - 1);
        Screens.shown(list);
        Screens.tap(list, list.getString(R.string.my_order_receive_goods));
        Screens.follow(list, 15);
        // That toast text must not be the latest one after confirming receipt.
        assertFalse("数据解析出错！".equals(ShadowToast.getTextOfLatestToast()));
        // The server now reports status 8 for order 601.
        assertEquals(8, Screens.call("order.getInfo", "orderId", "601").getAsJsonObject("data").get("status").getAsInt());
        // The list refreshes, so no receive-goods action is left on screen.
        assertFalse(Screens.shown(list).toString(), Screens.shown(list).contains(list.getString(R.string.my_order_receive_goods)));
    }

    @Test
    public void theGoodsNameIsNotStruckThrough() throws Exception {
        Screens.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1");
        Activity list = Screens.open("ydicy://orderlist", 15);
        Screens.shown(list);
        View root = list.getWindow().getDecorView();
        // Masking the paint flags with STRIKE_THRU_TEXT_FLAG gives 0 only when the name is drawn
        // without a strike.
        assertEquals(0, Screens.find(root, "Linen shirt").getPaintFlags() & android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
