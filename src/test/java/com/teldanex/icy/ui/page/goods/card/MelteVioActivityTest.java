/*
 * Opens the goodsListCard route for type 1 and card 12 and checks that MelteVioActivity lists only
 * that card's goods: Wool coat is shown and Linen shirt is not. It also checks the card's banner
 * heads the list.
 */
package com.teldanex.icy.ui.page.goods.card;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;

import com.teldanex.icy.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class MelteVioActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void goodsListCardRouteListsTheCardsGoods() throws Exception {
        Activity card = Screens.open("ydicy://goodsListCard?type=1&cardId=12", 30);
        assertTrue(card instanceof MelteVioActivity);
        assertTrue(Screens.texts(card).contains("Wool coat"));
        assertFalse(Screens.texts(card).contains("Linen shirt"));
        // the card's banner heads the list, as wide as the screen
        RecyclerView list = card.findViewById(R.id.fullscreen_content);
        // The banner is the first child of the list's first row. Its width must equal the
        // RecyclerView's own width, so it spans the list with no side inset.
        View banner = ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertTrue(banner instanceof ICYDraweeView && banner.getWidth() == list.getWidth());
    }
}
