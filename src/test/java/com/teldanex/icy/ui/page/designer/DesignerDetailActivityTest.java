/*
 * Tests the designer homepage, opened by route for designer 2001 and for an unknown id 9999. setUp
 * starts anonymous, and tests log in where they need to. They check that the cart icon opens the
 * cart and that the name and works show. They also check that following toggles both the button
 * state and what a freshly opened page shows. An unknown designer must show the server's error
 * text as a toast.
 */
package com.teldanex.icy.ui.page.designer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class DesignerDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void theBarsCartTouchedAsAFingerDoesOpensTheCart() {
        Screens.loginAsMia();
        Activity page = Screens.open("ydicy://designer_homepage?viewUserId=2001", 20);
        Screens.touch(page.getWindow().getDecorView(), page.findViewById(R.id.imageViewRight));
        assertTrue(Screens.follow(page, 20) instanceof com.teldanex.icy.ui.page.cart.CartActivity);
    }

    @Test
    public void designerHomepageShowsTheDesignerAndAFollowTogglesInTheStore() {
        Screens.login("13800000063");
        Activity page = Screens.open("ydicy://designer_homepage?viewUserId=2001", 20);
        assertTrue(page instanceof DesignerDetailActivity);
        assertEquals("Atelier Nord", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        // the designer's works show; a work opens its goods
        Screens.shown(page);
        android.view.View work = page.findViewById(R.id.iv_image);
        // The loop climbs from the first iv_image through its parents to the nearest view with a
        // click listener, and that view is the one clicked to open the goods.
        while (!work.hasOnClickListeners()) {
            work = (android.view.View) work.getParent();
        }
        work.performClick();
        assertTrue(Screens.follow(page, 20) instanceof com.teldanex.icy.ui.page.goods.GoodsDetailActivity);
        assertFalse(page.findViewById(R.id.tv_follow).isSelected());

        // the follow button shows its word
        Screens.tap(page, "关注");
        StandInServer.settle(10);
        assertTrue(page.findViewById(R.id.tv_follow).isSelected());
        // the store holds the follow: a fresh page shows it
        assertTrue(Screens.<android.app.Activity>open("ydicy://designer_homepage?viewUserId=2001", 20).findViewById(R.id.tv_follow).isSelected());

        // A second click on the selected button unfollows; the freshly opened page below must
        // again show it unselected, which proves the server dropped the follow.
        page.findViewById(R.id.tv_follow).performClick();
        StandInServer.settle(10);
        assertFalse(page.findViewById(R.id.tv_follow).isSelected());
        assertFalse(Screens.<android.app.Activity>open("ydicy://designer_homepage?viewUserId=2001", 20).findViewById(R.id.tv_follow).isSelected());
    }

    @Test
    public void anUnknownDesignerTellsTheServersErrorAsAToast() throws Exception {
        // The expected text is taken from the server's own reply to icy.getDesigner for id 9999,
        // so the toast is compared with whatever error message the server gives, not with a fixed
        // string.
        String error = Screens.call("icy.getDesigner", "viewUserId", "9999").getAsJsonObject("msg").get("error").getAsString();
        assertTrue(Screens.open("ydicy://designer_homepage?viewUserId=9999", 20) instanceof DesignerDetailActivity);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }
}
