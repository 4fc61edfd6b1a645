/*
 * Robolectric tests of the payment type screen behind the choose_payment route. Each test creates
 * an order through the server's order.set call and opens payment for the returned orderId. Tapping
 * the to-pay button gets a cancelled answer and leads to OrderResultActivity, so the tests check
 * the unpaid panel, the server's payResult and the hours-to-pay texts. Most tests run without
 * signing in; the last one signs in as Mia and starts from the order list.
 */
package com.teldanex.icy.ui.page.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.detail.OrderDetailActivity;

import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SelectPaymentTypeActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void alipayThatAnswersCancelledOpensTheUnpaidResult() throws Exception {
        // Goods are sent as indexed form fields; here it is one piece of SKU 30021 of goods 3002,
        // and the new order's id is read from data.orderId.
        String orderId = Screens.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        Activity pay = Screens.open("ydicy://choose_payment?orderId=" + orderId + "&orderUrl=ydicy%3A%2F%2Forderview%3ForderId%3D" + orderId, 15);
        assertTrue(pay instanceof SelectPaymentTypeActivity);
        System.out.println("TEXTS " + Screens.shown(pay));
        assertTrue(Screens.shown(pay).contains("¥399"));
        Screens.tap(pay, pay.getString(R.string.my_order_to_pay));
        Activity result = Screens.follow(pay, 15);
        assertTrue(result instanceof OrderResultActivity);
        assertEquals(View.VISIBLE, result.findViewById(R.id.order_fail_lay).getVisibility());
        // The server's payResult of 0 for this order matches the unpaid panel shown.
        assertEquals(0, Screens.call("order.getPayResult", "orderId", orderId).getAsJsonObject("data").get("payResult").getAsInt());
        // the unpaid panel's one 查看订单 opens the order
        assertEquals(1, Collections.frequency(Screens.shown(result), result.getString(R.string.check_order)));
        Screens.tap(result, result.getString(R.string.check_order));
        assertTrue(Screens.follow(result, 15) instanceof OrderDetailActivity);
    }

    @Test
    public void leavingTheUnpaidPageTellsTheHoursLeft() throws Exception {
        String orderId = Screens.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        Activity pay = Screens.open("ydicy://choose_payment?orderId=" + orderId + "&autoCancelHour=24", 15);
        // a finger on the back arrow of the title bar, which sits on top of the payment types
        Screens.touch(pay.getWindow().getDecorView(), pay.findViewById(R.id.imageViewLeft));
        // The title bar must end above the list's top; if they overlapped, the touch on the back
        // arrow could land on a payment type.
        assertTrue(pay.findViewById(R.id.navibar).getBottom() <= pay.findViewById(R.id.recyclerView).getTop());
        Screens.follow(pay, 5);
        List<String> popup = Screens.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The 24 in the message is the autoCancelHour given in the route.
        assertTrue(popup.toString(), popup.contains("请在24小时内完成支付"));
        Screens.touch(ShadowDialog.getLatestDialog().getWindow().getDecorView(), pay.getString(R.string.order_pay_leave));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payingFromTheOrderListThatFailsTellsTheHoursToPayIn() throws Exception {
        Screens.loginAsMia();
        Screens.call("order.set", "goods[0][goodsId]", "3003", "goods[0][skuId]", "30031", "goods[0][count]", "1");
        // status=1 opens the order list on the tab that holds the order just created, which still
        // offers the to-pay button.
        Activity list = Screens.open("ydicy://orderlist?status=1", 15);
        Screens.touch(list.getWindow().getDecorView(), list.getString(R.string.my_order_to_pay));
        Activity pay = Screens.follow(list, 15);
        assertTrue(pay instanceof SelectPaymentTypeActivity);
        // Alipay's stand-in answers cancelled: the result page tells the hours left, no question it can't answer
        Screens.touch(pay.getWindow().getDecorView(), pay.getString(R.string.my_order_to_pay));
        Activity result = Screens.follow(pay, 15);
        assertTrue(Screens.shown(result).toString(), Screens.shown(result).contains("请在24小时内完成支付，超时订单将自动取消"));
    }
}
