package com.teldanex.icy.ui.page.icon.suit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
