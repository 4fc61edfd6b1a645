/*
 * Robolectric test of the all-privileges screen, run while the StandInServer rule is active and
 * after Screens.login has signed in a fixed number. It opens the rn_all_privileges link and checks
 * that the adapter holds two entries from the server: an ImageModel whose image path ends in the
 * free-shipping picture, then an AllPrivilegesModel whose isBindPhone is 1. It then checks that
 * the page title text is shown and that tapping the detail link leads to VipCenterActivity.
 */
package com.teldanex.icy.ui.page.vip.privileges;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.vip.privileges.model.AllPrivilegesModel;

/** All privileges, route rn_all_privileges (vip.getAllPrivileges). */
@RunWith(RobolectricTestRunner.class)
public class AllPrivilegesActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        // Runs before the test, so the route opens as a signed-in user and the server answers for
        // that account.
        Screens.login("13800000001");
    }

    /** The server's two privilege images: the first as an image row, the last as the "more" row. */
    @Test
    public void privilegesListTheServersImages() {
        Activity screen = Screens.open("ydicy://rn_all_privileges", 20);
        // The class name is the failure message, so a link that resolves to some other screen
        // reports which activity it opened instead of failing on the cast below.
        assertTrue(screen.getClass().getName(), screen instanceof AllPrivilegesActivity);
        AllPrivilegesActivity page = (AllPrivilegesActivity) screen;
        assertEquals(2, page.getAdapter().getDataList().size());
        assertTrue(((ImageModel) page.getAdapter().getDataList().get(0)).getImage().endsWith("img/vip-free-shipping.png"));
        AllPrivilegesModel more = (AllPrivilegesModel) page.getAdapter().getDataList().get(1);
        assertEquals(1, more.isBindPhone());
        // the titled page's detail link opens the membership centre
        assertTrue(Screens.shown(page).contains(page.getString(com.teldanex.icy.R.string.vip_center_all_privilege)));
        Screens.tap(page, page.getString(com.teldanex.icy.R.string.all_privileges_vip_detail));
        assertTrue(Screens.follow(page, 20) instanceof com.teldanex.icy.ui.page.vip.center.VipCenterActivity);
    }
}
