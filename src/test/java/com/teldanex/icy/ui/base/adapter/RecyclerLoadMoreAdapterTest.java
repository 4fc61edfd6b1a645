/*
 * Tests the footer row of RecyclerLoadMoreAdapter on a bare RecyclerView in an empty activity. The
 * list is laid out by hand at a fixed size after each change. The child count then shows whether
 * the footer row is there: three data rows alone, a fourth when the footer shows, none after
 * clean.
 */
package com.teldanex.icy.ui.base.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.app.core.base.recycler.model.ListItem;

/** The load-more footer of every list page: the list lays out again after the footer row comes or goes. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerLoadMoreAdapterTest {

    /**
     * An exact 1080 by 1920 layout fits every row, so the child count equals the adapter's rows.
     * Ending animations detaches rows whose removal is still animating, which would otherwise
     * still count as children.
     */
    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getItemAnimator().endAnimations();
    }

    /** Hiding the footer (change animations off, as on the shop tab) and emptying the list each lay out. */
    @Test
    public void theFooterRowThatGoesIsTakenOffTheList() {
        // The activity only serves as a context for the list and adapter.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        ((SimpleItemAnimator) list.getItemAnimator()).setSupportsChangeAnimations(false);
        RecyclerLoadMoreAdapter adapter = new RecyclerLoadMoreAdapter(activity);
        list.setAdapter(adapter);
        for (int i = 0; i < 3; i++) {
            // Three plain items; each one's single method returns 0.
            adapter.addData((ListItem) () -> 0);
        }
        lay(list);
        adapter.setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
        lay(list);
        // Hidden, the footer row is gone and only the three data rows remain.
        assertEquals(3, list.getChildCount());

        adapter.setState(RecyclerLoadMoreAdapter.STATE.NORMAL);
        lay(list);
        // NORMAL brings the footer back: 3 data rows plus 1 footer.
        assertEquals(4, list.getChildCount());
        adapter.clean();
        lay(list);
        // After clean no row is left, the footer included.
        assertEquals(0, list.getChildCount());
    }
}
