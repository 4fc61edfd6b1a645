package com.teldanex.icy.ui.page.order.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.teldanex.icy.OrderAreaSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateActivityTest {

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
    public void orderVoteListsTheReceivedOrdersGoods() throws Exception {
        app.loginAs("13800000001");
        Activity vote = app.open("ydicy://ordervote?orderId=602");
        assertTrue(vote instanceof OrderEvaluateActivity);
        System.out.println("TEXTS " + OrderAreaSupport.texts(vote));
        assertTrue(OrderAreaSupport.texts(vote).contains("Wool coat"));
    }
}
