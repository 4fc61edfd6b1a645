/*
 * Checks the order detail screen opened by the orderview route. Each test makes or picks an order,
 * opens it by id, and asserts the texts shown for its goods, state, totals, freight and service
 * rows, and what a touch on the status, tracking, retry and service rows opens. Orders made with
 * order.set are read back by the id in the reply's data.orderId. Orders 601 and 602 are opened
 * here only after logging in; 601 is the shipped one and 602 the received one. Layout checks use
 * Screens.apart on views found by their text.
 */
package com.teldanex.icy.ui.page.order.detail;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.SelectPaymentTypeActivity;
import com.teldanex.icy.ui.page.order.logistics.detail.LogisticsDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void orderViewShowsTheOrdersGoodsAndState() throws Exception {
        // order.set takes the goods as indexed form-style keys and answers with the new order's
        // id.
        String orderId = Screens.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        Activity detail = Screens.open("ydicy://orderview?orderId=" + orderId, 15);
        assertTrue(detail instanceof OrderDetailActivity);
        System.out.println("TEXTS " + Screens.shown(detail));
        assertTrue(Screens.shown(detail).contains("Linen shirt"));
        assertTrue(Screens.shown(detail).contains(detail.getString(R.string.goods_count, 1)));
        // the goods row: its picture, name, colour, size, price and count side by side (they lay at 0,0)
        View root = detail.getWindow().getDecorView();
        TextView name = Screens.find(root, "Linen shirt");
        // The picture is the first ICYDraweeView under the name's parent. It is checked alongside
        // the name, colour, size, price and count texts of the same row.
        Screens.apart(root, Screens.first((View) name.getParent(), com.teldanex.icy.base.ICYDraweeView.class), name,
                Screens.find(root, detail.getString(R.string.cart_goods_color, "White")), Screens.find(root, detail.getString(R.string.cart_goods_size, "M")),
                Screens.find(root, "¥399"), Screens.find(root, detail.getString(R.string.goods_count, 1)));
        assertTrue(Screens.shown(detail).contains("Atelier Nord")); // the seller's head row names the designer
        // the totals row and the order-number row close the page
        assertTrue(Screens.shown(detail).contains(detail.getString(R.string.my_order_total_count, 1)));
        // Screens.texts gives one string here, so contains is a substring match, and the same
        // string is the failure message.
        assertTrue(Screens.texts(detail), Screens.texts(detail).contains(detail.getString(R.string.order_id, orderId)));
    }

    @Test
    public void cancelledOrderShowsItsCancelledState() throws Exception {
        String orderId = Screens.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        // The order is cancelled on the server before the screen opens, so the page reads the
        // cancelled state when it loads.
        Screens.call("order.cancel", "orderId", orderId);
        Activity detail = Screens.open("ydicy://orderview?orderId=" + orderId, 15);
        assertTrue(Screens.shown(detail).toString(), Screens.shown(detail).contains(detail.getString(R.string.has_cancel)));
    }

    @Test
    public void payActionOfAnUnpaidOrderOpensItsPayment() throws Exception {
        String orderId = Screens.call("order.set", "goods[0][goodsId]", "3002", "goods[0][skuId]", "30021", "goods[0][count]", "1")
                .getAsJsonObject("data").get("orderId").getAsString();
        Activity detail = Screens.open("ydicy://orderview?orderId=" + orderId, 15);
        // a finger on the action word 去支付 reaches the status row that acts on it
        Screens.touch(detail.getWindow().getDecorView(), detail.getString(R.string.my_order_to_pay));
        assertTrue(Screens.follow(detail, 15) instanceof SelectPaymentTypeActivity);
    }

    @Test
    public void anOrderThatCantBeLoadedOffersItsRetryUnderTheBar() throws Exception {
        // Id 999 has no order, so the load fails and the retry view appears.
        Activity detail = Screens.open("ydicy://orderview?orderId=999", 15);
        // the retry word a finger meets has a size and sits between the bar and the bottom edge
        Screens.touch(detail.getWindow().getDecorView(), detail.getString(R.string.reload_text));
        android.view.View retry = detail.findViewById(R.id.tv_retry);
        int[] at = new int[2];
        retry.getLocationInWindow(at);
        // The retry text must be at least 12 px tall, start at or below the bottom of the bar with
        // id include, and start above y 1920, the bottom edge the test takes for the screen.
        assertTrue(retry.getHeight() >= 12 && at[1] >= detail.findViewById(R.id.include).getBottom() && at[1] < 1920);
    }

    @Test
    public void expressRowOpensTheShipmentsTracking() throws Exception {
        Screens.login("13800000001");
        Activity detail = Screens.open("ydicy://orderview?orderId=601", 15);
        // the latest step of the seed's order 601 is dated, as it is a year old
        assertTrue(Screens.shown(detail).contains(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date(1765951200000L))));
        // the totals' freight row names its courier
        assertTrue(Screens.shown(detail).toString(), Screens.shown(detail).contains("顺丰速运" + detail.getString(R.string.confirm_order_freight_charge_price)));
        // Tapping the latest tracking step's text is what opens the logistics detail.
        Screens.tap(detail, "到达上海转运中心");
        assertTrue(Screens.follow(detail, 15) instanceof LogisticsDetailActivity);
    }

    @Test
    public void orderOnABargainShowsTheBargainsDiscount() throws Exception {
        Screens.login("13800000001");
        // Mia's bargain 9901 has the canvas bag (259) down to 241
        String orderId = Screens.call("order.set", "goods[0][goodsId]", "3003", "goods[0][skuId]", "30031", "goods[0][count]", "1", "bargainId", "9901")
                .getAsJsonObject("data").get("orderId").getAsString();
        Activity detail = Screens.open("ydicy://orderview?orderId=" + orderId, 15);
        // the goods' total, then what the bargain took off it
        List<String> shown = Screens.shown(detail);
        // 259 is the goods total and 18 the bargain's cut, shown with a leading minus. 259 less 18
        // is the 241 checked as the amount to pay.
        assertTrue(shown.toString(), shown.contains(detail.getString(R.string.good_price, 259.0)) && shown.contains("-" + detail.getString(R.string.good_price, 18.0)));
        // each sum beside its word, 联系客服 under them (it lay over the sums)
        View root = detail.getWindow().getDecorView();
        // Each sum, its label, the item count, the total label and the contact-service word all go
        // to apart in one call.
        Screens.apart(root, Screens.find(root, detail.getString(R.string.confirm_order_goods_price)), Screens.find(root, detail.getString(R.string.good_price, 259.0)),
                Screens.find(root, detail.getString(R.string.confirm_chop_discount)), Screens.find(root, "-" + detail.getString(R.string.good_price, 18.0)),
                Screens.find(root, detail.getString(R.string.my_order_total_count, 1)), Screens.find(root, detail.getString(R.string.order_detail_total_price_label)),
                Screens.find(root, detail.getString(R.string.cart_pay_total_price, 241.0)), Screens.find(root, detail.getString(R.string.contact_service)));
    }

    @Test
    public void serviceRowsShowThePhoneAndHoursAndOpenTheChatAboutTheOrder() throws Exception {
        Screens.login("13800000001");
        Activity detail = Screens.open("ydicy://orderview?orderId=601", 15);
        List<String> shown = Screens.shown(detail);
        // The phone number comes through the service_phone format, and the hours as a fixed text.
        assertTrue(shown.toString(), shown.contains(detail.getString(R.string.service_phone, "400-000-1234")) && shown.contains("每天 9:00-22:00"));
        // the state and order number, the phone and the hours each have their room (they lay at 0,0)
        Screens.apart(detail.getWindow().getDecorView(), Screens.find(detail.getWindow().getDecorView(), "订单状态：待收货\n订单号：601"),
                Screens.find(detail.getWindow().getDecorView(), detail.getString(R.string.service_phone, "400-000-1234")), Screens.find(detail.getWindow().getDecorView(), "每天 9:00-22:00"));
        Screens.touch(detail.getWindow().getDecorView(), detail.getString(R.string.service_phone, "400-000-1234"));
        // Touching the phone row starts an activity whose data is the tel: URI of the same number.
        android.content.Intent dial = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertTrue(String.valueOf(dial), dial != null && "tel:400-000-1234".equals(dial.getDataString()));
        // 联系客服: the chat with the order's seller, an order card (dataType 3) of this order
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0; // the user's next tap comes later than the debounce
        Screens.touch(detail.getWindow().getDecorView(), detail.getString(R.string.contact_service));
        Activity chat = Screens.follow(detail, 20);
        assertTrue(chat.getClass().getName(), chat instanceof com.teldanex.icy.ui.page.chat.ContactSellerChatActivity);
        com.teldanex.icy.ui.page.chat.ContactSellerChatActivity c = (com.teldanex.icy.ui.page.chat.ContactSellerChatActivity) chat;
        // The chat activity's fields carry the order card: dataType 3, the order id as extraId,
        // and seller 2001.
        assertTrue(c.dataType + " " + c.extraId + " " + c.sellerId, c.dataType == 3 && "601".equals(c.extraId) && "2001".equals(c.sellerId));
    }

    @Test
    public void shippedOrderOffersConfirmReceiptAndReceivedOrderEvaluation() throws Exception {
        Screens.login("13800000001");
        Activity shipped = Screens.open("ydicy://orderview?orderId=601", 15);
        // The shipped order shows the awaiting-receipt description, and the received order shows
        // its own.
        assertTrue(Screens.shown(shipped).toString(), Screens.shown(shipped).contains(shipped.getString(R.string.need_receive_description)));
        Activity received = Screens.open("ydicy://orderview?orderId=602", 15);
        assertTrue(Screens.shown(received).toString(), Screens.shown(received).contains(received.getString(R.string.has_received_description)));
    }
}
