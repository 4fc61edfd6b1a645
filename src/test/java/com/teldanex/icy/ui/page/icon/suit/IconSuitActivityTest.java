/*
 * Robolectric tests of the screen behind the icon_more_collocation route, opened for goods 3001
 * after signing in. The first test counts the adapter's rows: one header row and one row of outfit
 * images. The second test measures the first outfit picture on a 1080 px wide screen, touches it
 * and expects IconDetailActivity to be started.
 */
package com.teldanex.icy.ui.page.icon.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class IconSuitActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void moreOutfitsShowTheGoodsAndTheOutfitsWearingIt() {
        Activity page = Screens.open("ydicy://icon_more_collocation?goodsId=3001", 10);
        assertTrue(page instanceof IconSuitActivity);
        String texts = Screens.texts(page);
        assertTrue(texts, texts.contains("Wool coat"));
        // header row and the row of the outfit images of collocation 9101
        assertEquals(2, ((IconSuitActivity) page).adapter.getDataList().size());
    }

    /** On a 1080 px phone the outfit's picture is a third of the row, (1080 - 29 x 10 px) / 3, and a finger on it opens the outfit. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theOutfitsPictureIsAColumnWideAndOpensTheOutfit() {
        IconSuitActivity page = Screens.open("ydicy://icon_more_collocation?goodsId=3001", 10);
        android.view.View root = page.getWindow().getDecorView();
        Screens.lay(root);
        // The first ICYDraweeView of the second row, at child index 1, is the outfit picture,
        // because index 0 is the header.
        android.view.View picture = Screens.first(page.getRecyclerLayout().getRecyclerView().getChildAt(1), com.teldanex.icy.base.ICYDraweeView.class);
        Screens.touch(root, picture);
        // (1080 − 290) / 3 = 790 / 3 = 263.33, which is cut down to 263 px.
        assertEquals(263, picture.getWidth());
        assertTrue(Screens.follow(page, 20) instanceof com.teldanex.icy.ui.page.icon.IconDetailActivity);
    }
}
