package com.teldanex.icy.ui.page.bargain.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.bargain.detail.BargainDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class BargainListActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Test
    public void bargainGoodsListShowsTheActivitysGoods() {
        Screens.login("13800000001");
        Activity page = Screens.open("ydicy://bargain_goods_list?activityId=901", 20);
        assertTrue(page instanceof BargainListActivity);
        String texts = Screens.texts(page);
        // the activity's title from the server and each of its goods rows
        assertTrue(texts, texts.contains("Bargain"));
        assertTrue(texts, texts.contains("Canvas bag") && texts.contains("Wool coat"));
        assertTrue(texts, texts.contains(page.getString(R.string.bargain_limit_count, 1)));
    }

    @Test
    public void aGoodsRowsChopButtonOpensItsBargain() {
        Screens.login("13800000001");
        Activity page = Screens.open("ydicy://bargain_goods_list?activityId=901", 20);
        Screens.find(page.getWindow().getDecorView(), page.getString(R.string.bargain_to_chop)).performClick();
        Activity detail = Screens.follow(page, 10);
        assertTrue(detail instanceof BargainDetailActivity);
        assertTrue(Screens.texts(detail).contains("Canvas bag"));
    }

    /** The rule link at the cover's corner takes a finger's tap (it lay under the tab strip) and opens the rules. */
    @Test
    public void aFingerOnTheRuleLinkOpensTheRules() {
        Screens.login("13800000001");
        Activity page = Screens.open("ydicy://bargain_goods_list?activityId=901", 20);
        Screens.touch(page.getWindow().getDecorView(), page.getString(R.string.bargain_chop_protocol_description));
        Activity rules = Screens.follow(page, 10);
        assertTrue(rules.getClass().getName(), rules instanceof com.teldanex.icy.ui.page.webview.ICYWebActivity);
    }

    /** A link to the second tab shows that tab and highlights it in the strip, not the first. */
    @Test
    public void aLinkToTheSecondTabHighlightsThatTab() {
        Screens.login("13800000001");
        Activity page = Screens.open("ydicy://bargain_goods_list?activityId=901&tab=1", 20);
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.viewPager);
        com.yourdream.common.widget.tablayout.SlidingTabLayout strip = Screens.first(page.getWindow().getDecorView(),
                com.yourdream.common.widget.tablayout.SlidingTabLayout.class);
        assertEquals(1, pager.getCurrentItem());
        // the strip draws its selected tab black and the others grey
        assertEquals(android.graphics.Color.BLACK, strip.getTitleView(1).getCurrentTextColor());
        assertEquals(android.graphics.Color.GRAY, strip.getTitleView(0).getCurrentTextColor());
    }
}
