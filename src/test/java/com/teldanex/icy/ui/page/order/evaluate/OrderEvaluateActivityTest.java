/*
 * Exercises the evaluation screen opened by the ordervote route for order 602 of the logged-in
 * user. The tests cover its goods and three rating words, submitting a comment, adding a photo
 * through an activity result, and a drag over the list. A submission is checked from both sides:
 * the activity is finishing, and order.getComments returns the stored comment. Several tests reach
 * into the first list row's holder and cast it to BaseBindingViewHolder and its binding2 to
 * FlowInputBinding, so they depend on that row type.
 */
package com.teldanex.icy.ui.page.order.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.recycler.DebouncedClickListener;
import app.databinding.FlowInputBinding;
import com.google.gson.JsonObject;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class OrderEvaluateActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void orderVoteListsTheReceivedOrdersGoods() throws Exception {
        Screens.login("13800000001");
        Activity vote = Screens.open("ydicy://ordervote?orderId=602", 15);
        assertTrue(vote instanceof OrderEvaluateActivity);
        System.out.println("TEXTS " + Screens.shown(vote));
        assertTrue(Screens.shown(vote).contains("Wool coat"));
        assertTrue(Screens.shown(vote).containsAll(Arrays.asList(vote.getString(R.string.order_evaluate_good_reputation),
                vote.getString(R.string.order_evaluate_medium_review), vote.getString(R.string.order_evaluate_negative_comment))));
    }

    @Test
    public void submittingTheEvaluationStoresItAndClosesTheScreen() throws Exception {
        Screens.login("13800000001");
        OrderEvaluateActivity vote = (OrderEvaluateActivity) Screens.open("ydicy://ordervote?orderId=602", 15);
        Screens.shown(vote);
        // The first EditText on screen is the first goods row's comment field.
        EditText comment = Screens.first(vote.getWindow().getDecorView(), EditText.class);
        comment.setText("Warm and soft");
        Screens.tap(vote, vote.getString(R.string.order_evaluate_release));
        Screens.follow(vote, 15);
        assertTrue(vote.isFinishing());
        JsonObject stored = Screens.call("order.getComments", "orderId", "602").getAsJsonObject("data");
        assertEquals("Warm and soft", stored.getAsJsonArray("goodsList").get(0).getAsJsonObject().get("comment").getAsString());
        assertTrue(stored.get("isAppendComment").getAsBoolean());
    }

    @Test
    public void aPickedPhotoShowsInTheGoodsRow() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.login("13800000001");
        OrderEvaluateActivity vote = (OrderEvaluateActivity) Screens.open("ydicy://ordervote?orderId=602", 15);
        RecyclerView list = Screens.first(vote.getWindow().getDecorView(), RecyclerView.class);
        // The first visible row's binding gives access to its add-image layout and to the flow
        // layout that holds photo cells.
        FlowInputBinding row = (FlowInputBinding) ((BaseBindingViewHolder<?, ?>) list.getChildViewHolder(list.getChildAt(0))).binding2;
        // Clears the shared debounce time so this click is not dropped as coming too soon after an
        // earlier one.
        DebouncedClickListener.lastClickTime = 0;
        row.addImageLayout.performClick();
        // Lets the click's work run, then answers the activity it started with RESULT_OK and an
        // image path, as a picker would.
        StandInServer.settle(2);
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Shadows.shadowOf(vote).receiveResult(chooser, Activity.RESULT_OK, new Intent().putExtra("image", "/sdcard/coat.png"));
        StandInServer.settle(5);
        // The holder is read again after the result, since the row may have been rebound.
        row = (FlowInputBinding) ((BaseBindingViewHolder<?, ?>) list.getChildViewHolder(list.getChildAt(0))).binding2;
        // the photo's cell shows under the comment
        assertEquals(1, row.flowLayout.getChildCount());
        assertTrue(Screens.first(row.flowLayout, ICYDraweeView.class) != null);
    }

    @Test
    public void draggingTheGoodsListLeavesNoEndlessSpinnerUnderIt() throws Exception {
        Screens.login("13800000001");
        OrderEvaluateActivity vote = (OrderEvaluateActivity) Screens.open("ydicy://ordervote?orderId=602", 15);
        View root = vote.getWindow().getDecorView();
        Screens.lay(root);
        // a finger drags up over the list and lifts; the order's goods all came in one answer
        long t = SystemClock.uptimeMillis();
        // Eleven events 16 ms apart: a down at y 1200, moves rising 60 px each, and an up at y 600
        // when k is 10.
        for (int k = 0; k <= 10; k++) {
            int action = k == 0 ? MotionEvent.ACTION_DOWN : k == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * k, action, 540, 1200 - 60 * k, 0));
        }
        StandInServer.settle(10);
        ProgressBar spinner = Screens.first(root, ProgressBar.class);
        // Passes when no progress bar exists, or when the first one found is not shown.
        assertFalse(spinner != null && spinner.isShown());
    }
}
