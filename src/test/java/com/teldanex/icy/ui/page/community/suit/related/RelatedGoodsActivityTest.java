/*
 * Checks that the related-goods page reached from a post's image lists the expected goods in
 * order. The test logs in as Mia and opens article 4001 by its route. It clicks an image in the
 * article's pager to reach the zoom viewer, then taps the related goods button there. Finally it
 * reads the goods ids from the adapter of the RelatedGoodsActivity that opens.
 */
package com.teldanex.icy.ui.page.community.suit.related;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class RelatedGoodsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    @Test
    public void relatedGoodsOfAPostComeFromTheGraphQlQuery() {
        // the post's image opens the zoom viewer, whose related goods button opens the page
        Activity article = Screens.open("ydicy://article_detail?articleId=4001", 20);
        // The nested Screens.first calls find the first ViewPager in the article's view tree and
        // then the first ICYDraweeView inside it, so the click lands on an image in the pager and
        // not on a drawee outside it.
        Screens.first(Screens.first(article.getWindow().getDecorView(), ViewPager.class), ICYDraweeView.class).performClick();
        Activity zoom = Screens.follow(article, 20);
        View button = zoom.findViewById(R.id.related_goods_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        Screens.tap(zoom, zoom.getString(R.string.related_goods_title));
        RelatedGoodsActivity a = (RelatedGoodsActivity) Screens.follow(zoom, 20);
        // the post's own goods (3001, 3002), then the recommended rest (3003)
        List<String> goods = new ArrayList<>();
        // Items in the data list that are not GoodsModel are skipped, so the assertion below
        // compares only goods ids, in the adapter's order.
        for (Object item : a.getAdapter().getDataList()) {
            if (item instanceof GoodsModel) {
                goods.add(((GoodsModel) item).goodsId);
            }
        }
        assertEquals(Arrays.asList("3001", "3002", "3003"), goods);
    }
}
