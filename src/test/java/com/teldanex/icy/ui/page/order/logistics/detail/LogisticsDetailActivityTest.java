/*
 * Drives the logistics detail screen through its route and checks what it shows: the shipment
 * address, number and carrier, the tracking steps with their formatted times, that those steps
 * don't overlap, and that the goods picture has a visible size. setUp starts each test as an
 * anonymous user, and the test then logs in before opening the route.
 */
package com.teldanex.icy.ui.page.order.logistics.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LogisticsDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void orderShippingShowsTheShipmentsAddress() throws Exception {
        Screens.login("13800000001");
        // The shipment number and carrier code travel as query parameters of the route.
        Activity shipping = Screens.open("ydicy://order_shipping?shippingId=SF100&shippingCompany=SF", 15);
        assertTrue(shipping instanceof LogisticsDetailActivity);
        System.out.println("TEXTS " + Screens.shown(shipping));
        assertTrue(Screens.shown(shipping).toString().contains("1 Nanjing Road"));
        String shown = Screens.shown(shipping).toString();
        // The message argument prints every shown text on failure; the last check catches any
        // field bound from a missing value, which would render as the literal text null.
        assertTrue(shown, shown.contains("SF100") && shown.contains("顺丰速运") && shown.contains("顺丰已揽件") && !shown.contains("null"));
        // the seed's two steps, a day apart, each show their date
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm");
        assertTrue(shown, shown.contains(format.format(new Date(1765951200000L))) && shown.contains(format.format(new Date(1765864800000L))));
        // each step's words and date have their room (a step's texts and dot lay at 0,0)
        android.view.View root = shipping.getWindow().getDecorView();
        // The times are looked up with the same pattern as above, so each find targets the exact
        // text the screen rendered.
        Screens.apart(root, Screens.find(root, "到达上海转运中心"), Screens.find(root, format.format(new Date(1765951200000L))),
                Screens.find(root, "顺丰已揽件"), Screens.find(root, format.format(new Date(1765864800000L))));
        // the header shows the goods' picture in a size one sees (it was 1x1)
        android.view.View picture = Screens.first(root, com.teldanex.icy.base.ICYDraweeView.class);
        assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getWidth() >= 40 && picture.getHeight() >= 40);
    }
}
