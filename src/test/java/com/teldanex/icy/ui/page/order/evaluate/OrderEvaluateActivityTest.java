package com.teldanex.icy.ui.page.order.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;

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

    @Test
    public void submittingTheEvaluationStoresItAndClosesTheScreen() throws Exception {
        app.loginAs("13800000001");
        OrderEvaluateActivity vote = (OrderEvaluateActivity) app.open("ydicy://ordervote?orderId=602");
        OrderAreaSupport.texts(vote);
        EditText comment = firstEditText(vote.getWindow().getDecorView());
        comment.setText("Warm and soft");
        vote.onSubmit();
        app.follow(vote);
        assertTrue(vote.isFinishing());
        JsonObject stored = app.call("order.getComments", "orderId", "602").getAsJsonObject("data");
        assertEquals("Warm and soft", stored.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("comment").getAsString());
        assertTrue(stored.get("isAppendComment").getAsBoolean());
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
