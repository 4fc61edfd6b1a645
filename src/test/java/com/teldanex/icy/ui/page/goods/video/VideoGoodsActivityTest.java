package com.teldanex.icy.ui.page.goods.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import app.databinding.VideoGoodsItemBinding2;
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialogTest;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class VideoGoodsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.anonymous();
    }

    @Test
    public void goodsVideoListRouteShowsTheGoodsWithAVideo() throws Exception {
        Activity video = Screens.open("ydicy://goods_video_list?type=0&sortType=0", 30);
        assertTrue(video instanceof VideoGoodsActivity);
        assertTrue(Screens.texts(video).contains("Wool coat"));
        // the VIP price is labelled with its level
        assertTrue(Screens.texts(video), Screens.texts(video).contains("VIP价1199"));
        // a row's cart icon has room and opens the goods' SKU dialog
        Screens.shown(video);
        View cart = cartIcon(video.getWindow().getDecorView());
        assertTrue(cart.getWidth() >= 12 && cart.getHeight() >= 12);
        cart.performClick();
        Screens.follow(video, 10);
        GoodsDetailDialog sku = (GoodsDetailDialog) ((FragmentActivity) video).getSupportFragmentManager().findFragmentByTag("GoodsDetailSKU");
        // Black S chosen at once (stock 5, buy limit 5): the count passes 1
        sku.goodsCounter.plusButton.performClick();
        StandInServer.settle(1);
        assertEquals("2", sku.goodsCounter.countText.getText().toString());
        // the card's body (image and texts) takes the tap to the goods
        GoodsDetailDialogTest.tapWord(video.getWindow().getDecorView(), "Wool coat");
        assertTrue(Screens.follow(video, 20) instanceof GoodsDetailActivity);
    }

    /** Back on a tab seen before, its list counts each scroll once: a scroll shorter than the header keeps it shown. */
    @Test
    public void aTabSeenAgainCountsEachScrollOnce() {
        VideoGoodsActivity video = Screens.open("ydicy://goods_video_list?type=0&sortType=0", 30);
        Screens.tap(video, "New");
        StandInServer.settle(5);
        Screens.tap(video, "All");
        StandInServer.settle(5);
        video.viewModel.getFragments().get(0).getRecyclerLayout().getRecyclerView().scrollBy(0, app.util.ScreenUtils.dpToPx(94f) * 2 / 3);
        StandInServer.settle(5);
        assertEquals(0f, video.binding.root.getTranslationY(), 0f);
    }

    /** The cart icon of the first video goods row under view, or null. */
    private static View cartIcon(View view) {
        ViewDataBinding row = DataBindingUtil.getBinding(view);
        if (row instanceof VideoGoodsItemBinding2) {
            return ((VideoGoodsItemBinding2) row).mboundView6;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View icon = cartIcon(((ViewGroup) view).getChildAt(i));
            if (icon != null) {
                return icon;
            }
        }
        return null;
    }
}
