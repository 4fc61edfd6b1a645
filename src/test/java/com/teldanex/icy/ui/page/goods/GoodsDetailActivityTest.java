/*
 * Opens goods through the goods_info route, anonymously unless a test logs in, and checks what the
 * page shows: prices, the detail section reached from the nav bar, and the video playing on a
 * touch. It also checks two actions against the server: join cart with the SKU dialog, read back
 * with cart.get, and collect toggled by a logged-in user, read back with icy.getCollectedGoods.
 * Taps go through GoodsDetailDialogTest.tapWord, so every tapped word must be shown and its
 * clickable view must be at least 12 by 12 pixels.
 */
package com.teldanex.icy.ui.page.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog;
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialogTest;
import com.teldanex.icy.video.StandardICYVideoPlayer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void goodsInfoRouteShowsTheGoodsAndAddsTheChosenSkuToTheCart() throws Exception {
        GoodsDetailActivity detail = (GoodsDetailActivity) Screens.open("ydicy://goods_info?goodsId=3001", 30);
        assertTrue(Screens.texts(detail).contains("Wool coat"));
        // the price shows (the VIP price, below the price); the internal-buy row (internalBuy 0) is hidden with its amount
        assertTrue(Screens.shown(detail).contains("\u00A51199"));
        assertTrue(Screens.shown(detail).contains(detail.getString(R.string.goods_detail_original_price, "1599")));
        assertTrue(Screens.shown(detail).contains(detail.getString(R.string.pdp_discount, "8.12")));
        // The internal-buy amount would show as the cash label followed by 0; its absence means
        // the row is hidden.
        assertFalse(Screens.shown(detail).contains(detail.getString(R.string.cash) + "0"));
        assertTrue(Screens.shown(detail).contains(detail.getString(R.string.property_detail))); // the nav bar's tabs have titles
        assertTrue(Screens.shown(detail).contains(detail.getString(R.string.sale_count, 1))); // order 602 sold one
        // 详情 scrolls to the detail section: its recommend row binds its goods cards
        GoodsDetailDialogTest.tapWord(detail.getWindow().getDecorView(), detail.getString(R.string.property_detail));
        StandInServer.settle(10);
        assertTrue(Screens.shown(detail).contains("Linen shirt"));

        // For an anonymous user, tv_foreshow is the join-cart button, and its text is checked
        // before it is clicked.
        TextView joinCart = detail.findViewById(R.id.tv_foreshow);
        assertEquals(detail.getString(R.string.detail_goods_state_join_cart), joinCart.getText().toString());
        joinCart.performClick();
        StandInServer.settle(5);
        GoodsDetailDialog dialog = detail.getSkuDialog();
        assertTrue(dialog.isAdded());
        // No SKU is tapped before buy, yet the cart line for 3001 is expected with count 1.
        dialog.buyButton.performClick();
        StandInServer.settle(20);

        // The cart is read back from the server, not from the screen.
        JsonObject cart = Screens.call("cart.get").getAsJsonObject("data");
        JsonObject line = cart.getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("3001", line.get("goodsId").getAsString());
        assertEquals(1, line.get("count").getAsInt());
    }

    @Test
    public void aFingerOnTheMiddleOfTheDetailsVideoPlaysIt() throws Exception {
        GoodsDetailActivity detail = (GoodsDetailActivity) Screens.open("ydicy://goods_info?goodsId=3001", 30);
        GoodsDetailDialogTest.tapWord(detail.getWindow().getDecorView(), detail.getString(R.string.property_detail));
        StandInServer.settle(10);
        StandardICYVideoPlayer player = detail.findViewById(R.id.video_player);
        // The touch goes through the window root at the player, so what matters is that the player
        // takes the touch on screen.
        Screens.touch(detail.getWindow().getDecorView(), player);
        assertTrue(player.isPlaying());
    }

    @Test
    public void collectTogglesTheGoodsInTheUsersCollection() throws Exception {
        // Collect needs a logged-in user, since the collection read back is that user's.
        Screens.login("13900000002");
        GoodsDetailActivity detail = (GoodsDetailActivity) Screens.open("ydicy://goods_info?goodsId=3002", 30);
        Screens.shown(detail);
        GoodsDetailDialogTest.tapWord(detail.getWindow().getDecorView(), detail.getString(R.string.collected_like));
        StandInServer.settle(10);
        // The first tap sets collectedState to 1 and the server's list holds 3002; the second tap
        // sets it back to 0 and the list is empty.
        assertEquals(1, detail.collectedState);
        assertEquals("3002", Screens.call("icy.getCollectedGoods").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("goodsId").getAsString());

        GoodsDetailDialogTest.tapWord(detail.getWindow().getDecorView(), detail.getString(R.string.collected_like));
        StandInServer.settle(10);
        assertEquals(0, detail.collectedState);
        assertEquals(0, Screens.call("icy.getCollectedGoods").getAsJsonObject("data").getAsJsonArray("list").size());
    }
}
