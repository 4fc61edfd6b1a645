package com.teldanex.icy.ui.page.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

import app.util.ScreenUtils;

/** The membership benefits page, route vip_info (vip.getPrivileges). */
@RunWith(RobolectricTestRunner.class)
public class VipDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    /** The banner is sized from the server's first privilege image (750x300) at the screen width. */
    @Test
    public void benefitsPageShowsTheBannerTheServerHolds() {
        Activity screen = Screens.open("ydicy://vip_info", 20);
        assertTrue(screen.getClass().getName(), screen instanceof VipDetailActivity);
        VipDetailActivity vip = (VipDetailActivity) screen;
        assertEquals(ScreenUtils.getScreenWidth() * 300 / 750, vip.topImage.getLayoutParams().height);
    }

    /** A short image set while the tall one before it is still cut into tiles is the one shown. */
    @Test
    public void anImageSetWhileTheOneBeforeIsStillTiledIsTheOneShown() {
        VipDetailActivity vip = (VipDetailActivity) Screens.open("ydicy://vip_info", 20);
        Bitmap tall = Bitmap.createBitmap(10, 9000, Bitmap.Config.ARGB_8888);
        Bitmap shorter = Bitmap.createBitmap(10, 200, Bitmap.Config.ARGB_8888);
        vip.bigImage.setImageBitmap(tall);
        vip.bigImage.setImageBitmap(shorter);
        StandInServer.settle(20);
        assertFalse(vip.bigImage.tilesReady);
        assertSame(shorter, ((BitmapDrawable) vip.bigImage.getDrawable()).getBitmap());
    }
}
