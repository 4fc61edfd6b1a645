package com.teldanex.icy.ui.page.icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.talent.TalentDetailNewActivity;

@RunWith(RobolectricTestRunner.class)
public class IconDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void outfitDetailShowsItsTalentAndGoods() {
        Activity page = Screens.open("ydicy://icon_detail?collocationId=9101", 10);
        assertTrue(page instanceof IconDetailActivity);
        String texts = Screens.texts(page);
        assertTrue(texts, texts.contains("Mia"));
        // the outfit's pictures: a pager with a height, its page's picture filling it
        View pager = page.findViewById(R.id.b13);
        Screens.touch(page.getWindow().getDecorView(), pager);
        // The pager must have a nonzero height, and the image of its first page must be exactly as
        // tall as the pager.
        assertTrue(pager.getHeight() > 0 && ((ViewGroup) pager).getChildAt(0).findViewById(R.id.imageView).getHeight() == pager.getHeight());
        // below the outfit's pictures: its goods
        ((RecyclerView) page.findViewById(R.id.recycler_view)).scrollToPosition(3);
        StandInServer.settle(2);
        texts = Screens.texts(page);
        assertTrue(texts, texts.contains("Wool coat"));
        // The expected price is the goods_price resource formatted with 1299, so the check follows
        // that resource's format rather than a literal.
        assertTrue(texts, texts.contains(page.getString(R.string.goods_price, 1299)));
        // at the end: the other outfits, as recommended looks
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // The item count is read again for each scroll because rows may be added during the first
        // settle. The second scroll then reaches the list's real last row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInServer.settle(10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInServer.settle(2);
        texts = Screens.texts(page);
        assertTrue(texts, texts.contains(page.getString(R.string.icon_other_recommend)) && texts.contains("Summer linen"));
        // a finger on the look's author avatar, a finger's size, opens her talent page
        View avatar = ((View) Screens.find(page.getWindow().getDecorView(), "Summer linen").getParent()).findViewById(R.id.avatar);
        // Clearing the recorded starts first means getNextStartedActivity below returns only what
        // the avatar touch started.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.touch(page.getWindow().getDecorView(), avatar);
        assertTrue(avatar.getWidth() + "x" + avatar.getHeight(), avatar.getWidth() >= 12 && avatar.getHeight() >= 12);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A null intent becomes a null class name, so a touch that starts nothing fails this
        // equality instead of throwing a NullPointerException.
        assertEquals(TalentDetailNewActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    /** Under the outfit's 商品 each goods picture has a size (it was 1080x1), and a recommended look's picture takes its card's width (it was 1x1). */
    @Test
    public void outfitGoodsAndRecommendedLooksShowTheirPictures() {
        Activity page = Screens.open("ydicy://icon_detail?collocationId=9101", 10);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.scrollToPosition(3);
        StandInServer.settle(2);
        // The window is laid out so that the rows scrolled into view have real sizes before they
        // are measured.
        Screens.lay(page.getWindow().getDecorView());
        int pictures = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View picture = list.getChildAt(i).findViewById(R.id.view_talent_goods_image);
            if (picture != null) {
                pictures++;
                assertTrue(picture.getWidth() + "x" + picture.getHeight(), picture.getHeight() >= 100);
            }
        }
        // Exactly two visible rows must hold a goods picture, and each one must be at least 100 px
        // tall.
        assertEquals(2, pictures);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInServer.settle(10);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInServer.settle(2);
        Screens.lay(page.getWindow().getDecorView());
        // the look's picture takes its card's width, its height at the look's 345:500
        View card = (View) Screens.find(page.getWindow().getDecorView(), "Summer linen").getParent();
        View picture = card.findViewById(R.id.image);
        // The height must equal the width × 500 / 345 in integer arithmetic, within 1 px. For a
        // 690 px card that gives 1000.
        assertTrue(picture.getWidth() + "x" + picture.getHeight() + " in " + card.getWidth(), picture.getWidth() == card.getWidth()
                && Math.abs(picture.getHeight() - picture.getWidth() * 500 / 345) <= 1 && picture.getHeight() > 100);
    }
}
