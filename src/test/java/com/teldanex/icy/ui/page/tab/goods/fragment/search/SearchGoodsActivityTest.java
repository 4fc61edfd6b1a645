package com.teldanex.icy.ui.page.tab.goods.fragment.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.MainActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialogTest;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

/** Goods search from the SHOP tab's search bar, its sort tabs and its search history. */
@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        ICYApplication.baseContext.initUser();
        StandInServer.settle(20);
    }

    @Test
    public void theShopSearchBarShowsHotWordsAndAHotWordListsItsGoods() {
        // Only this test builds MainActivity, because it needs the shop tab's search bar.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle(10);
        main.get().findViewById(R.id.shop_tab).performClick();
        StandInServer.settle(5);
        ((MainActivity.MainPagerAdapter) main.get().viewPager.getAdapter()).goodsFragment.getView()
                .findViewById(R.id.navibar_search).performClick();
        // Screens.follow yields the activity the main page started, here the search page.
        Activity search = Screens.follow(main.get(), 10);
        // the page asks for the input's focus 300 ms after it opens; a user taps later than that
        StandInServer.settle(5);
        assertEquals(Arrays.asList("dress", "coat", "bag"), words(search.findViewById(R.id.hotSearchFlow)));
        assertFalse(Screens.shown(search).contains(search.getString(R.string.load_failed)));

        // find throws an AssertionError naming the word if no child shows it, so a missing hot
        // word fails here.
        find(search.findViewById(R.id.hotSearchFlow), "coat").performClick();
        Activity results = Screens.follow(search, 10);
        assertTrue(results instanceof SearchGoodsActivity);
        String shown = Screens.texts(results);
        assertTrue(shown, shown.contains("Wool coat"));
        assertFalse(shown, shown.contains("Linen shirt"));
    }

    @Test
    public void thePriceTabReordersTheResults() {
        Activity results = Screens.open("ydicy://search_goods?keyword=nord", 10);
        RecyclerView list = results.findViewById(R.id.goodsRecyclerView);
        assertEquals(Arrays.asList("Wool coat", "Linen shirt"), goods(list));
        assertTrue(Screens.shown(results).contains(results.getString(R.string.search_goods_total_count, 2)));
        GoodsDetailDialogTest.tapWord(list, results.getString(R.string.goods_tab_soft_price));
        StandInServer.settle(10);
        assertEquals(Arrays.asList("Linen shirt", "Wool coat"), goods(list));
    }

    @Test
    public void aLinkWithTwoKeywordsSearchesBoth() {
        // With two keyword parameters, the input shows each word followed by a space, and only
        // goods matching both are listed. nord alone matched Wool coat and Linen shirt; linen
        // narrows that to Linen shirt.
        Activity results = Screens.open("ydicy://search_goods?keyword=linen&keyword=nord", 10);
        assertEquals("linen nord ", ((EditText) results.findViewById(R.id.searchInput)).getText().toString());
        assertEquals(Arrays.asList("Linen shirt"), goods(results.findViewById(R.id.goodsRecyclerView)));
    }

    @Test
    public void historyListsSearchesNewestFirstAndARepeatedOneMovesToTheFront() {
        Activity page = Screens.open("ydicy://search_goods", 10);
        // Searching coat, bag, coat leaves two entries: the repeated coat moves to the front
        // instead of appearing twice.
        search(page, "coat");
        search(page, "bag");
        search(page, "coat");
        assertEquals(Arrays.asList("coat", "bag"), history(Screens.open("ydicy://search_goods", 10)));
    }

    @Test
    public void historyShowsAtMostTheFifteenNewestSearches() {
        Activity page = Screens.open("ydicy://search_goods", 10);
        // This runs sixteen searches, k01 to k16. With the newest first and fifteen kept, k16 is
        // at index 0, k02 at index 14, and k01 is dropped.
        for (int i = 1; i <= 16; i++) {
            search(page, String.format("k%02d", i));
        }
        List<String> shown = history(Screens.open("ydicy://search_goods", 10));
        assertEquals(15, shown.size());
        assertEquals("k16", shown.get(0));
        assertEquals("k02", shown.get(14));
    }

    @Test
    public void clearingTheHistoryEmptiesItForLaterVisits() {
        search(Screens.open("ydicy://search_goods", 10), "coat");
        Activity page = Screens.open("ydicy://search_goods", 10);
        assertEquals(Arrays.asList("coat"), history(page));
        // Clearing empties the open page's history at once. It also empties what a later page
        // loads, whose header is then hidden.
        page.findViewById(R.id.closeHistoryButton).performClick();
        StandInServer.settle(2);
        assertEquals(0, history(page).size());

        Activity later = Screens.open("ydicy://search_goods", 10);
        assertEquals(0, history(later).size());
        assertEquals(View.GONE, later.findViewById(R.id.historyHeader).getVisibility());
    }

    /** Types the words into the search input and presses the keyboard's search key. */
    private static void search(Activity page, String words) {
        EditText input = page.findViewById(R.id.searchInput);
        // setText followed by onEditorAction with IME_ACTION_SEARCH acts as typing and pressing
        // the keyboard's search key. The settle lets each search finish before the next one, which
        // keeps the history order.
        input.setText(words);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.settle(5);
    }

    private static List<String> goods(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // The list's adapter must be an ICYRecyclerAdapter or the cast throws; only GoodsModel
        // items are named.
        for (Object item : ((ICYRecyclerAdapter) list.getAdapter()).getDataList()) {
            if (item instanceof GoodsModel) {
                out.add(((GoodsModel) item).getGoodsName());
            }
        }
        return out;
    }

    private static List<String> history(Activity page) {
        return words(page.findViewById(R.id.historyFlow));
    }

    private static List<String> words(ViewGroup flow) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Every child of the flow is cast to TextView, so any other child type would throw a
            // ClassCastException.
            out.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return out;
    }

    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            // contentEquals compares the characters of any CharSequence, so styled text still
            // matches.
            if (text.contentEquals(((TextView) group.getChildAt(i)).getText())) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no " + text);
    }
}
