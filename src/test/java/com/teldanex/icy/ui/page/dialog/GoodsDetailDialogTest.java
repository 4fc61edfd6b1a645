package com.teldanex.icy.ui.page.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.common.ui.recycler.DebouncedClickListener;
import com.google.gson.JsonObject;
import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import com.teldanex.icy.Screens;

/** SKU pick from the goods detail's "join cart": sold-out choices, count within stock and buy limit. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailDialogTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    private GoodsDetailDialog openSkuDialog(String goodsId) throws Exception {
        GoodsDetailActivity detail = (GoodsDetailActivity) Screens.open("ydicy://goods_info?goodsId=" + goodsId, 30);
        detail.findViewById(R.id.tv_foreshow).performClick();
        StandInServer.settle(5);
        GoodsDetailDialog dialog = detail.getSkuDialog();
        assertTrue(dialog.isAdded());
        return dialog;
    }

    @Test
    public void pickedSizeAndCountGoToTheCartAndTheCountStopsAtTheStock() throws Exception {
        GoodsDetailDialog dialog = openSkuDialog("3001");
        // sizes S, M, L: L is sold out and can't be chosen
        assertFalse(dialog.skuLayout.sizeLayout.getChildAt(2).isActivated());
        dialog.skuLayout.sizeLayout.getChildAt(1).performClick();
        assertEquals("M", dialog.selectedSku.getSku().getSize());
        assertEquals(dialog.getString(R.string.goods_detail_sku_info, "Black", "M", 3), dialog.skuInfoView.getText().toString());
        for (int i = 0; i < 3; i++) {
            dialog.goodsCounter.plusButton.performClick();
        }
        // stock of M is 3 (below the buy limit 5): the third plus is refused
        StandInServer.settle(1);
        assertEquals(3, dialog.selectedCount);
        assertEquals(dialog.getString(R.string.out_of_stock), ShadowToast.getTextOfLatestToast());
        // laid out on the screen, the counter and close icons have room and buy shows its word
        View root = dialog.getDialog().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(dialog.goodsCounter.plusButton.getHeight() >= 12 && dialog.closeButton.getHeight() >= 12);
        tapWord(root, dialog.getString(R.string.confirm));
        StandInServer.settle(20);

        JsonObject line = Screens.call("cart.get").getAsJsonObject("data").getAsJsonArray("groups").get(0).getAsJsonObject()
                .getAsJsonArray("goodsList").get(0).getAsJsonObject();
        assertEquals("M", line.get("size").getAsString());
        assertEquals(3, line.get("count").getAsInt());
    }

    @Test
    public void soldOutColourIsDisabledAndTheCountStopsAtTheBuyLimit() throws Exception {
        GoodsDetailDialog dialog = openSkuDialog("3002");
        // colours White, Blue: Blue has no stock
        assertTrue(dialog.skuLayout.colorLayout.getChildAt(0).isActivated());
        assertFalse(dialog.skuLayout.colorLayout.getChildAt(1).isActivated());
        for (int i = 0; i < 2; i++) {
            dialog.goodsCounter.plusButton.performClick();
        }
        StandInServer.settle(1);
        assertEquals(2, dialog.selectedCount);
        assertEquals(dialog.getString(R.string.reach_buy_limit, 2), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoodsWithNoBuyLimitCountsPastOne() throws Exception {
        // Canvas bag: no buy limit, its one SKU (stock 8) chosen at once
        GoodsDetailDialog dialog = openSkuDialog("3003");
        dialog.goodsCounter.plusButton.performClick();
        StandInServer.settle(1);
        assertEquals("2", dialog.goodsCounter.countText.getText().toString());
    }

    @Test
    public void tappingTheDimBackgroundClosesTheDialog() throws Exception {
        GoodsDetailDialog dialog = openSkuDialog("3001");
        DebouncedClickListener.lastClickTime = 0;
        dialog.mBackground.performClick();
        StandInServer.settle(10);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aVipBuyingNowIsChargedTheVipPriceTheDialogShows() throws Exception {
        Screens.login("13800000001");
        GoodsDetailActivity detail = (GoodsDetailActivity) Screens.open("ydicy://goods_info?goodsId=3002", 30);
        tapWord(detail.getWindow().getDecorView(), detail.getString(R.string.detail_goods_state_buy));
        StandInServer.settle(5);
        View panel = detail.getSkuDialog().getDialog().getWindow().getDecorView();
        assertTrue(Screens.shown(panel).contains("¥379"));
        tapWord(panel, detail.getString(R.string.confirm));
        android.app.Activity confirm = Screens.follow(detail, 20);
        String pay = confirm.getString(R.string.payment_confirm) + confirm.getString(R.string.rmb, 329f);
        Screens.until(() -> Screens.shown(confirm).contains(pay));
        // the line at her 379 (not 399), less her best coupon (满300减50) to pay
        assertTrue(Screens.shown(confirm).toString(), Screens.shown(confirm).contains("¥379") && Screens.shown(confirm).contains(pay));
    }

    /** Taps the shown word as a user does: the view taking the tap (the word or its nearest listening parent) has room. */
    public static void tapWord(View in, String word) {
        View view = Screens.find(in, word);
        assertTrue(word + " not shown", view != null);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue(word + " " + view.getWidth() + "x" + view.getHeight(), view.getWidth() >= 12 && view.getHeight() >= 12);
        DebouncedClickListener.lastClickTime = 0; // the user's tap comes later than the debounce
        view.performClick();
    }
}
