/*
 * Checks the goods page's share sheet and a mini program deep link under Robolectric. The first
 * test opens a goods page, clicks its share icon, and walks the dialog's view tree with collect to
 * find the goods name. The second routes a mini program URI through DeepLinkRouter and expects
 * that no activity starts.
 */
package com.teldanex.icy.ui.page.share;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;

/** Sharing from the goods page: the share button opens the goods card the stand-in computed (goods.getShare). */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogGoodsFragmentTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void goodsShareShowsTheGoodsCard() {
        Activity screen = Screens.open("ydicy://goods_info?goodsId=3001", 30);
        GoodsDetailActivity detail = (GoodsDetailActivity) screen;
        detail.findViewById(R.id.iv_menubar_item_share_cursor).performClick();
        StandInServer.settle(10);
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("share");
        // instanceof is false for null, so a missing dialog fails here before getDialog is called.
        assertTrue(dialog instanceof ShareDialogGoodsFragment && dialog.getDialog().isShowing());
        StringBuilder card = new StringBuilder();
        collect(dialog.requireView(), card);
        assertTrue(card.toString(), card.toString().contains("Wool coat"));
    }

    /** The mini program link goes to WeChat through the real SDK; this device has no WeChat, so nothing opens. */
    @Test
    public void miniProgramLinkWithoutWeChatOpensNothing() {
        Activity from = Screens.started();
        // openUri must return true, meaning the router accepted the URI.
        assertTrue(app.media.DeepLinkRouter.openUri("ydicy://open_mini_program?userName=gh_shop&path=pages/goods&params=%7B%22goodsId%22%3A%223001%22%7D", from));
        StandInServer.settle(3);
        // getNextStartedActivity takes the next recorded start intent, or null when none was
        // started.
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Works depth first: each TextView's text is appended with a newline, then each ViewGroup's
     * children are visited in order. A view can be both, so both checks run.
     */
    private static void collect(android.view.View view, StringBuilder out) {
        if (view instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
