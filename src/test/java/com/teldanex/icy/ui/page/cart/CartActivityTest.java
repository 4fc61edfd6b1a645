/*
 * Tests the cart screen against the StandInServer. It fills the server's cart through Screens.call
 * before opening the cart link, then checks both the rendered text and the cart or orders the
 * server has stored. setUp leaves each test anonymous, and the VIP test logs in for itself. Taps
 * go through tap, which waits out the click debounce, and Screens.follow or Screens.until wait for
 * the screen to settle after each step.
 */
package com.teldanex.icy.ui.page.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.cart.dialog.CartDeleteDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CartActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() {
        Screens.anonymous();
    }

    @Test
    public void cartListShowsTheGoodsInTheServersCart() throws Exception {
        // cart.add takes form-style goodsList[0][...] fields: goods 3002, SKU 30021, count 2.
        Screens.call("cart.add", "goodsList[0][goodsId]", "3002", "goodsList[0][skuId]", "30021", "goodsList[0][count]", "2");
        Activity cart = Screens.open("ydicy://cart_list", 15);
        assertTrue(cart instanceof CartActivity);
        System.out.println("TEXTS " + Screens.shown(cart));
        assertTrue(Screens.shown(cart).contains("Linen shirt"));
        // The count line shows the 2 added to the cart.
        assertTrue(Screens.shown(cart).contains(cart.getString(R.string.cart_goods_count, 2)));
    }

    @Test
    public void selectingAllShowsTheServersComputedTotal() throws Exception {
        Screens.call("cart.add", "goodsList[0][goodsId]", "3002", "goodsList[0][skuId]", "30021", "goodsList[0][count]", "2");
        Screens.call("cart.add", "goodsList[0][goodsId]", "3003", "goodsList[0][skuId]", "30031", "goodsList[0][count]", "1");
        Activity cart = Screens.open("ydicy://cart_list", 15);
        // Select all, then follow the screen while the server prices the selection.
        cart.findViewById(R.id.btn_one_key_select).performClick();
        Screens.follow(cart, 15);
        // 2 x 399 + 259, as cart.computePrice prices the selected goods, and as the lines show them (no VIP price)
        assertTrue(Screens.shown(cart).toString(), Screens.shown(cart).contains("合计：¥1057.00"));
        assertTrue(Screens.shown(cart).toString(), Screens.shown(cart).contains("¥399.00") && !Screens.shown(cart).contains("¥379.00"));
    }

    /**
     * A VIP's selected lines total at the VIP prices shown, and the order placed from them is
     * stored at that total less her coupon.
     */
    @Test
    public void aVipsCartTotalsAndOrdersHerLinesAtTheVipPricesTheyShow() throws Exception {
        Screens.login("13800000001");
        Screens.call("cart.add", "goodsList[0][goodsId]", "3001", "goodsList[0][skuId]", "30011", "goodsList[0][count]", "1");
        Screens.call("cart.add", "goodsList[0][goodsId]", "3002", "goodsList[0][skuId]", "30021", "goodsList[0][count]", "2");
        CartActivity cart = Screens.open("ydicy://cart_list", 15);
        tap(cart, R.id.btn_one_key_select);
        // Waits for the total to leave ¥0.00, because the price of the selection arrives from the
        // server afterwards.
        Screens.until(() -> !Screens.shown(cart).contains("合计：¥0.00"));
        // 1199 + 2 x 379, the VIP prices her lines show (not 1299 + 2 x 399)
        assertTrue(Screens.shown(cart).toString(), Screens.shown(cart).contains("¥379.00") && Screens.shown(cart).contains("合计：¥1957.00"));
        // Sleeps past the 300 ms debounce since the last tap, just as tap does.
        Thread.sleep(350);
        cart.findViewById(R.id.btn_buy).performClick();
        Activity confirm = Screens.follow(cart, 50);
        Screens.until(() -> Screens.shown(confirm).contains("Linen shirt"));
        confirm.findViewById(R.id.orderPayBtn).performClick();
        // Waits until following the confirm screen leads somewhere else, meaning payment has
        // opened the next screen.
        Screens.until(() -> Screens.follow(confirm, 1) != confirm);
        // stored at 1957, less her best coupon (10% off)
        JsonObject order = Screens.call("order.getList").getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals(1957, order.getAsJsonArray("groups").get(0).getAsJsonObject().get("afterVipTotalPrice").getAsDouble(), 0.001);
        // 1957 x 0.9 = 1761.3, checked to within 0.001.
        assertEquals(1761.3, order.get("price").getAsDouble(), 0.001);
    }

    @Test
    public void plusOnASelectedLineRaisesItsCountAndRepricesTheCart() throws Exception {
        Screens.call("cart.add", "goodsList[0][goodsId]", "3003", "goodsList[0][skuId]", "30031", "goodsList[0][count]", "1");
        CartActivity cart = Screens.open("ydicy://cart_list", 15);
        assertEquals("1", ((TextView) cart.findViewById(R.id.text_count)).getText().toString());
        // Selects the line first, so the plus button acts on a selected line and the total
        // reflects it.
        tap(cart, R.id.iv_goods_select);
        cart.findViewById(R.id.add_btn).performClick();
        Screens.follow(cart, 15);
        assertEquals("2", ((TextView) cart.findViewById(R.id.text_count)).getText().toString());
        // 2 x 259, priced by cart.computePrice, and the button counts both pieces
        assertTrue(Screens.shown(cart).toString(), Screens.shown(cart).contains("合计：¥518.00")
                && Screens.shown(cart).contains(cart.getString(R.string.cart_buy_with_count, 2)));
        // The stored count on the server rises too, read from cart.get's first group and first
        // goods.
        assertEquals(2, Screens.call("cart.get").getAsJsonObject("data").getAsJsonArray("groups").get(0).getAsJsonObject()
                .getAsJsonArray("goodsList").get(0).getAsJsonObject().get("count").getAsInt());
        // Tapping the SKU text opens the edit dialog under the tag CartEditDialog.
        cart.findViewById(R.id.tv_sku).performClick();
        Screens.follow(cart, 15);
        assertTrue(((CartActivity) cart).getSupportFragmentManager().findFragmentByTag("CartEditDialog") != null);
    }

    /**
     * Edit swaps the buy button for the delete button.
     */
    @Test
    public void editButtonSwitchesToTheDeleteBar() throws Exception {
        Screens.call("cart.add", "goodsList[0][goodsId]", "3003", "goodsList[0][skuId]", "30031", "goodsList[0][count]", "1");
        CartActivity cart = Screens.open("ydicy://cart_list", 15);
        cart.findViewById(R.id.btn_edit).performClick();
        Screens.follow(cart, 5);
        assertTrue(cart.findViewById(R.id.btn_delete).isShown());
        assertTrue(!cart.findViewById(R.id.btn_buy).isShown());
    }
    /**
     * Edit, select, delete, then confirm in the dialog. Afterwards the server cart has no groups,
     * and the SKU line is either gone or hidden.
     */
    @Test
    public void selectedLineIsDeletedFromTheStoreAndTheScreen() throws Exception {
        Screens.call("cart.add", "goodsList[0][goodsId]", "3003", "goodsList[0][skuId]", "30031", "goodsList[0][count]", "1");
        CartActivity cart = Screens.open("ydicy://cart_list", 15);
        tap(cart, R.id.btn_edit);
        tap(cart, R.id.iv_goods_select);
        tap(cart, R.id.btn_delete);
        CartDeleteDialog dialog = (CartDeleteDialog) cart.getSupportFragmentManager().findFragmentByTag("CartDeleteDialog");
        assertTrue("delete dialog shown", dialog != null);
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        Screens.follow(cart, 15);
        assertEquals(0, Screens.call("cart.get").getAsJsonObject("data").getAsJsonArray("groups").size());
        // findViewById may give null once the row is removed, so both null and hidden are
        // accepted.
        assertTrue(cart.findViewById(R.id.tv_sku) == null || !cart.findViewById(R.id.tv_sku).isShown());
    }

    /** Taps as a user does: DebouncedClickListener drops a tap within 300 ms (wall clock) of the last. */
    private static void tap(CartActivity cart, int id) throws InterruptedException {
        // 350 ms clears the 300 ms window; without it, a second tap in a row would be dropped.
        Thread.sleep(350);
        cart.findViewById(id).performClick();
        Screens.follow(cart, 5);
    }
}
