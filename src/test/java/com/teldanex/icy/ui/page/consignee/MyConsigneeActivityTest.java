package com.teldanex.icy.ui.page.consignee;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.OrderAreaSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyConsigneeActivityTest {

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
    public void addressListShowsTheUsersAddresses() throws Exception {
        app.call("address.set", "name", "Lin", "phone", "13900000002", "address", "8 Huaihai Road",
                "provinceId", "310000", "cityId", "310100", "countyId", "310101", "zipCode", "200002");
        Activity host = app.host();
        MyConsigneeActivity.launch(host, false);
        Activity list = app.follow(host);
        assertTrue(list instanceof MyConsigneeActivity);
        System.out.println("TEXTS " + OrderAreaSupport.texts(list));
        assertTrue(OrderAreaSupport.texts(list).contains("Lin"));
    }
}
