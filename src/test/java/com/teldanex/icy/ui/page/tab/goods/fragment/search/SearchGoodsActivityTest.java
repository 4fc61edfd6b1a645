package com.teldanex.icy.ui.page.tab.goods.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.widget.FlowLayout;
import com.teldanex.icy.ui.page.goods.GoodsTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = GoodsTestSupport.startWithNewUser();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchGoodsRouteWithAKeywordShowsTheMatchingGoods() throws Exception {
        Activity search = GoodsTestSupport.open("ydicy://search_goods?keyword=coat");
        assertTrue(search instanceof SearchGoodsActivity);
        assertTrue(GoodsTestSupport.shows(search, "Wool coat"));
        assertFalse(GoodsTestSupport.shows(search.getWindow().getDecorView(), "Canvas bag"));
    }

    @Test
    public void searchHistoryShowsTheNewestFifteenNewestFirstAndARepeatMovesToTheFront() throws Exception {
        Activity search = GoodsTestSupport.open("ydicy://search_goods");
        EditText input = search.findViewById(R.id.searchInput);
        for (int i = 1; i <= 16; i++) {
            input.setText(String.format("k%02d", i));
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            StandInServer.settle(1);
        }
        search.findViewById(R.id.clearHistoryButton).performClick();
        StandInServer.settle(3);
        FlowLayout history = search.findViewById(R.id.historyFlow);
        assertEquals(15, history.getChildCount());
        assertEquals("k16", ((TextView) history.getChildAt(0)).getText().toString());
        assertEquals("k02", ((TextView) history.getChildAt(14)).getText().toString());

        input.setText("k03");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.settle(3);
        search.findViewById(R.id.clearHistoryButton).performClick();
        StandInServer.settle(3);
        assertEquals("k03", ((TextView) history.getChildAt(0)).getText().toString());
        for (int i = 1; i < history.getChildCount(); i++) {
            assertFalse("k03".equals(((TextView) history.getChildAt(i)).getText().toString()));
        }
    }
}
