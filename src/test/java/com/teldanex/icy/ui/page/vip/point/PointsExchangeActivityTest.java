package com.teldanex.icy.ui.page.vip.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.dialog.PointExchangeAlertDialog;

/** A points activity's exchange page, route vip_point_exchange (vip.getPointExchangeDetail). */
@RunWith(RobolectricTestRunner.class)
public class PointsExchangeActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    /** The activity's header offers the exchange to a member whose points cover it, above the goods. */
    @Test
    public void exchangePageShowsTheActivityAndItsGoods() {
        Screens.login("13800000001");
        Activity screen = Screens.open("ydicy://vip_point_exchange?activityId=1", 30);
        assertTrue(screen.getClass().getName(), screen instanceof PointsExchangeActivity);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains(screen.getString(R.string.exchange_immediate)));
        assertTrue(texts, texts.contains(screen.getString(R.string.points_label, 100)));
        // the goods come below the header
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.fullscreen_content);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInServer.settle(2);
        texts = Screens.texts(screen);
        assertTrue(texts, texts.contains("Wool coat"));
    }

    /** The header's points and title lie apart from 立即兑换; a finger on it and confirming spends the points in the store. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real width, as on a device
    public void theHeadersExchangeSpendsThePoints() throws Exception {
        Screens.login("13800000001");
        Activity screen = Screens.open("ydicy://vip_point_exchange?activityId=1", 30);
        View root = screen.getWindow().getDecorView();
        Screens.textsApart(root, null, (View) Screens.find(root, screen.getString(R.string.points_label, 100)).getParent());
        Screens.touch(root, screen.getString(R.string.exchange_immediate));
        StandInServer.settle(3);
        ((PointExchangeAlertDialog) ShadowDialog.getLatestDialog()).secondaryButton.performClick();
        StandInServer.settle(10);
        assertEquals(200, Screens.call("vip.getPointList").getAsJsonObject("data").get("point").getAsInt());
        assertTrue(Screens.texts(screen).contains(screen.getString(R.string.had_exchanged)));
    }

    /** A user whose points fall short sees the header as lacking points. */
    @Test
    public void tooFewPointsShowAsLacking() {
        ICYApplication.baseContext.initUser();
        StandInServer.settle(10);
        Activity screen = Screens.open("ydicy://vip_point_exchange?activityId=1", 30);
        String texts = Screens.texts(screen);
        assertTrue(texts, texts.contains(screen.getString(R.string.point_lack)));
    }
}
