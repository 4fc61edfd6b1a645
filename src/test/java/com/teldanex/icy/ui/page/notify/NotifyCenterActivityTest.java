/*
 * Robolectric tests of the notification center opened by the notify_center route for the Mia user.
 * They pick a tab with tabLayout.setCurrentTab and settle the server, then read either the
 * adapters of the NotifyMessageFragment instances or the texts on screen. Tab index 2 holds order
 * messages, and tapping one of them opens OrderDetailActivity. The unread count in
 * ICYApplication.NOTIFY_COUNT is checked as the center is opened again and again.
 */
package com.teldanex.icy.ui.page.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.notify.model.OrderMessage;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class NotifyCenterActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    @Test
    public void notifyCenterRouteShowsTheOrderMessagesOnTheBuyTab() {
        Activity a = Screens.open("ydicy://notify_center", 20);
        assertTrue(a instanceof NotifyCenterActivity);
        ((NotifyCenterActivity) a).binding.tabLayout.setCurrentTab(2);
        StandInServer.settle(20);
        List<String> messages = new ArrayList<>();
        for (Fragment f : ((NotifyCenterActivity) a).getSupportFragmentManager().getFragments()) {
            // Only the fragment whose type is 2 is read, because that is the order tab selected
            // above; its rows are cast to OrderMessage.
            if (f instanceof NotifyMessageFragment && ((NotifyMessageFragment) f).type == 2) {
                for (Object item : ((NotifyMessageFragment) f).getAdapter().getDataList()) {
                    messages.add(((OrderMessage) item).getContent());
                }
            }
        }
        assertTrue(messages.toString(), messages.contains("Your order has shipped"));
        // and its row is shown
        String text = com.teldanex.icy.Screens.texts(a);
        assertTrue(text, text.contains("Your order has shipped") && text.contains("消息中心"));
        // tapping the row opens its order
        Screens.tap(a, "Your order has shipped");
        Activity next = Screens.follow(a, 10);
        assertEquals(com.teldanex.icy.ui.page.order.detail.OrderDetailActivity.class, next.getClass());
    }

    @Test
    public void theUnreadCountIsClearedOnceTheMessagesAreRead() {
        Screens.open("ydicy://notify_center", 20);
        // The first open leaves the one unread message counted.
        assertEquals(1, ICYApplication.NOTIFY_COUNT);
        NotifyCenterActivity a = (NotifyCenterActivity) Screens.open("ydicy://notify_center", 20);
        a.binding.tabLayout.setCurrentTab(2);
        StandInServer.settle(20);
        Screens.open("ydicy://notify_center", 20);
        // The count reaches 0 only on a later open, after the order tab was shown and settled in
        // between.
        assertEquals(0, ICYApplication.NOTIFY_COUNT);
    }

    @Test
    public void eachTabShowsTheNotificationsOfItsType() {
        NotifyCenterActivity a = (NotifyCenterActivity) Screens.open("ydicy://notify_center", 20);
        // a user who is no talent has four tabs: community, follow, order, activity
        String[] shown = {"Someone liked your comment", "Atelier Nord has new goods", "Your order has arrived", "Autumn sale starts today"};
        for (int tab = 0; tab < shown.length; tab++) {
            a.binding.tabLayout.setCurrentTab(tab);
            StandInServer.settle(20);
            String text = Screens.texts(a);
            assertTrue(tab + ": " + text, text.contains(shown[tab]));
        }
    }
}
