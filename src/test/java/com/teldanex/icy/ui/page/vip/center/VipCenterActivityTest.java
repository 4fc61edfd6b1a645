package com.teldanex.icy.ui.page.vip.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.dialog.PointExchangeAlertDialog;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.vip.privileges.AllPrivilegesActivity;

import com.teldanex.icy.StandInServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;

/** Membership centre, route vip_home, VipCenterActivity (vip.getHome). */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real width, as on a device
    public void vipCentreShowsTheMembersPointsAndNumber() {
        VipCenterActivity vip = Screens.open("ydicy://vip_home", 15);
        List<String> texts = Screens.shown(vip.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("300") && texts.contains("NO.2001"));
        // 当前消费金额: her paid orders 601 (¥399) and 602 (¥1299)
        assertTrue(texts.toString(), texts.contains("1698"));
        // the header's values sit under the title bar, apart from each other
        View root = vip.getWindow().getDecorView();
        Screens.textsApart(root, Screens.first(root, NavibarGradientView.class), (View) Screens.find(root, "NO.2001").getParent());
    }

    /** An offer's points and title lie apart from 立即兑换, and a finger on 立即兑换 asks to confirm the exchange. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real width, as on a device
    public void anOffersPointsLieApartFromItsExchange() {
        VipCenterActivity vip = Screens.open("ydicy://vip_home", 15);
        View root = vip.getWindow().getDecorView();
        Screens.textsApart(root, null, (View) Screens.find(root, vip.getString(R.string.points_label, 100)).getParent());
        Screens.touch(root, vip.getString(R.string.exchange_immediate));
        assertTrue(ShadowDialog.getLatestDialog() instanceof PointExchangeAlertDialog);
    }

    /** The privileges row the server fills opens all privileges. */
    @Test
    public void privilegesRowOpensAllPrivileges() {
        VipCenterActivity vip = Screens.open("ydicy://vip_home", 15);
        assertTrue(Screens.shown(vip).containsAll(Arrays.asList(vip.getString(R.string.all_privileges_description_1),
                vip.getString(R.string.all_privileges_description_4))));
        Screens.tap(vip, vip.getString(R.string.vip_center_all_privilege));
        assertTrue(Screens.follow(vip, 20) instanceof AllPrivilegesActivity);
    }
}
