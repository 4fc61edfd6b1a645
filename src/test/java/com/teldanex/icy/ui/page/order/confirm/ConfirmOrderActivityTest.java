package com.teldanex.icy.ui.page.order.confirm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.SelectPaymentTypeActivity;
import com.teldanex.icy.OrderAreaSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderActivityTest {

    private OrderAreaSupport app;

    @Before
    public void setUp() throws Exception {
        app = new OrderAreaSupport();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void orderPaymentPreviewsTheGoodsAndSubmitsTheOrder() throws Exception {
        app.call("address.set", "name", "Lin", "phone", "13900000002", "address", "8 Huaihai Road",
                "provinceId", "310000", "cityId", "310100", "countyId", "310101", "zipCode", "200002");
        Activity confirm = app.open("ydicy://order_payment?goods=" + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"2\"}}"));
        assertTrue(confirm instanceof ConfirmOrderActivity);
        System.out.println("TEXTS " + OrderAreaSupport.texts(confirm));
        assertTrue(OrderAreaSupport.texts(confirm).contains("Linen shirt"));
        confirm.findViewById(R.id.orderPayBtn).performClick();
        Activity pay = app.follow(confirm);
        assertTrue(pay instanceof SelectPaymentTypeActivity);
        JsonObject order = app.call("order.getList").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(798, order.get("price").getAsInt());
    }

    @Test
    public void couponCodeTheServerRefusesIsToldAndLeavesTheDialogOpen() throws Exception {
        app.call("address.set", "name", "Lin", "phone", "13900000002", "address", "8 Huaihai Road",
                "provinceId", "310000", "cityId", "310100", "countyId", "310101", "zipCode", "200002");
        ConfirmOrderActivity confirm = (ConfirmOrderActivity) app.open("ydicy://order_payment?goods="
                + Uri.encode("{\"0\":{\"goodsId\":\"3002\",\"skuId\":\"30021\",\"count\":\"1\"}}"));
        ExchangeCouponDialog dialog = ExchangeCouponDialog.companion.newInstance();
        dialog.show(confirm.getSupportFragmentManager(), "exchangeCoupon");
        app.follow(confirm);
        dialog.couponCode.set("NOSUCHCODE");
        dialog.onConfirmClick();
        app.follow(confirm);
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals(0, app.call("coupon.getList").getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
