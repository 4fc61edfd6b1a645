package com.teldanex.icy.ui.page.bargain.list;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.bargain.detail.BargainDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class BargainListActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void bargainGoodsListShowsTheActivitysGoods() {
        Screens.login("13800000001");
        Activity page = Screens.open("ydicy://bargain_goods_list?activityId=901", 20);
        assertTrue(page instanceof BargainListActivity);
        String texts = Screens.texts(page);
        // the activity's title from the server and its goods row
        assertTrue(texts, texts.contains("Bargain"));
        assertTrue(texts, texts.contains("Canvas bag"));
    }

    @Test
    public void aGoodsRowsChopButtonOpensItsBargain() {
        Screens.login("13800000001");
        Activity page = Screens.open("ydicy://bargain_goods_list?activityId=901", 20);
        find(page.getWindow().getDecorView(), page.getString(R.string.bargain_to_chop)).performClick();
        Activity detail = Screens.follow(page, 10);
        assertTrue(detail instanceof BargainDetailActivity);
        assertTrue(Screens.texts(detail).contains("Canvas bag"));
    }

    /** The first shown view with this text. */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
