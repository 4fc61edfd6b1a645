/*
 * Exercises the coupon exchange on the points page, opened by link, for a logged-in user with
 * points and for a newly created user without them. In the success case, the checks after the tap
 * and settle cover the toast, the view model's available points, the new record with its -100
 * change, and the coupon appearing among the app coupons. In the refused case, no success toast
 * may show, a reopened page must still report 0 points, and the coupon must not be listed.
 */
package app.points.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.vip.points.PointsActivity;

/** The exchange on the points page's coupon rows (PointsListQuery, ExchangeCouponMutation). */
@RunWith(RobolectricTestRunner.class)
public class CouponItemViewModelTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void exchangeSpendsThePointsAndTheCouponIsTheUsers() {
        Screens.login("13800000001");
        PointsActivity points = (PointsActivity) Screens.open("ydicy://vip_point_list", 20);
        // The exchange goes through the GraphQL query and mutation, so it is given a longer settle
        // than a plain screen load.
        find(points, points.getString(R.string.point_exchange_text)).performClick();
        StandInServer.settle(40);
        assertEquals(points.getString(R.string.purchase_result_success), ShadowToast.getTextOfLatestToast());
        // The -100 record checked below is the spend that leaves 200 available.
        assertEquals(200, points.viewModel.getPointsAvailable().get());
        String records = Screens.texts(points);
        assertTrue(records, records.contains("20 off for 100 points"));
        assertTrue(records, records.contains("-100"));
        assertTrue(couponsShown().contains("20 off for 100 points"));
    }

    /** The row offers the exchange as lacking points; the server refuses it and the balance stays. */
    @Test
    public void tooFewPointsAreRefusedAndTheBalanceStays() {
        ICYApplication.baseContext.initUser();
        StandInServer.settle(10);
        PointsActivity points = (PointsActivity) Screens.open("ydicy://vip_point_list", 20);
        // The new user's row shows the lacking text, yet tapping it still sends the exchange,
        // which the server refuses.
        find(points, points.getString(R.string.point_exchange_less)).performClick();
        StandInServer.settle(40);
        assertNotEquals(points.getString(R.string.purchase_result_success), ShadowToast.getTextOfLatestToast());
        PointsActivity again = (PointsActivity) Screens.open("ydicy://vip_point_list", 20);
        // Reopening reads the balance from the server again, and it is still 0.
        assertEquals(0, again.viewModel.getPointsAvailable().get());
        assertTrue(!couponsShown().contains("20 off for 100 points"));
    }

    /** The texts of my app coupons, with their list scrolled to its end. */
    private static String couponsShown() {
        Activity coupons = Screens.open("ydicy://coupon?type=app", 20);
        RecyclerView list = Screens.first(coupons.getWindow().getDecorView(), RecyclerView.class);
        // Scrolling to the last position binds the end of the list, so coupons beyond the first
        // screen are included in the texts read.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInServer.settle(2);
        return Screens.texts(coupons);
    }

    private static TextView find(Activity activity, String text) {
        TextView found = Screens.find(activity.getWindow().getDecorView(), text);
        // On failure, the assertion message lists the screen's texts to show what was there.
        assertTrue(Screens.texts(activity), found != null);
        return found;
    }
}
