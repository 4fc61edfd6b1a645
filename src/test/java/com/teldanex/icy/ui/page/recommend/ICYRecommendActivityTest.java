/*
 * Opens the mine-recommend route as an anonymous user and follows its data through the screen: the
 * recommend cards in the list, the user's share info bound into the share card, and the share
 * sheet that the share button opens.
 */
package com.teldanex.icy.ui.page.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;
import com.teldanex.icy.ui.page.share.recommend.ShareRecommendFragment;

@RunWith(RobolectricTestRunner.class)
public class ICYRecommendActivityTest {

    @Test
    public void mineRecommendShowsTheCardsAndLoadsTheUsersShareInfo() throws Exception {
        // Here the server is made inside the test instead of by a rule, and it is stopped by hand
        // at the end.
        StandInServer server = new StandInServer();
        Screens.anonymous();
        Activity page = Screens.open("ydicy://mine_recommend", 20);
        assertTrue(page instanceof ICYRecommendActivity);
        RecyclerView cards = page.findViewById(R.id.recyclerView);
        // A missing adapter counts as zero cards, so the check fails with a count instead of a
        // null pointer; 11 cards are expected.
        assertEquals(11, cards.getAdapter() == null ? 0 : ((app.recommend.adapter.RecommendAdapter) cards.getAdapter()).getDataList().size());
        assertTrue(cards.getChildCount() > 0);
        // the user's share info came from the stand-in: its QR code is bound into the share card
        String userId = ICYApplication.getUserId();
        assertTrue(((ICYRecommendActivity) page).recommendShareInfo.qrCodeImage.getImage().endsWith("img/qr-user-" + userId + ".png"));
        // the share button opens the recommend share sheet
        page.findViewById(R.id.recommendShare).performClick();
        StandInServer.settle(5);
        ShareRecommendFragment share = (ShareRecommendFragment) ((ICYRecommendActivity) page).getSupportFragmentManager().findFragmentByTag("share");
        assertTrue(share.getDialog().isShowing());
        server.stop();
    }
}
