package com.teldanex.icy.ui.page.vip.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.vip.center.VipCenterActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;

/** Points, route vip_point_list, PointsActivity (GraphQL PointQuery, PointsListQuery, ExchangeCouponMutation). */
@RunWith(RobolectricTestRunner.class)
public class PointsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void pointsShowTheAvailableBalance() {
        PointsActivity points = Screens.open("ydicy://vip_point_list", 15);
        assertEquals(300, points.viewModel.getPointsAvailable().get());
    }

    /** Each record shows its signed amount and its date. */
    @Test
    public void recordsShowTheirAmountsAndDates() {
        PointsActivity points = Screens.open("ydicy://vip_point_list", 15);
        List<String> texts = Screens.shown(points);
        assertTrue(texts.toString(), texts.contains("+120") && texts.contains("-30"));
        assertTrue(texts.toString(), texts.contains("2026.11.01") && texts.contains("2026.11.09"));
    }

    /**
     * A finger reaches the exchange tab's offers, the rule link and the back arrow: the refresh frame
     * no longer lies over the bar, the card and the pager.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real width, as on a device
    public void aFingerReachesTheExchangeTheRuleLinkAndTheBackArrow() {
        PointsActivity points = Screens.open("ydicy://vip_point_list", 15);
        View root = points.getWindow().getDecorView();
        Screens.touch(root, points.getString(R.string.point_exchange));
        StandInServer.settle(10);
        assertEquals(1, points.binding.viewPager.getCurrentItem());
        // the page scroll the tab started moves as frames are drawn
        points.binding.viewPager.computeScroll();
        // an offer's price, amount and period lie apart, 立即兑换 beside them
        Screens.textsApart(root, null, (View) Screens.find(root, points.getString(R.string.point_exchange_text)).getParent());
        Screens.touch(root, points.getString(R.string.point_exchange_text));
        StandInServer.settle(40);
        assertEquals(200, points.viewModel.getPointsAvailable().get());
        Screens.touch(root, points.getString(R.string.vip_point_rule));
        assertTrue(Screens.follow(points, 15) instanceof VipCenterActivity);
        Screens.touch(root, root.findViewById(R.id.imageViewLeft));
        assertTrue(points.isFinishing());
    }
}
