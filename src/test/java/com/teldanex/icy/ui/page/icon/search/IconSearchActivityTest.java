/*
 * Robolectric tests of the ICON search screen. The search helper reaches it the way a user does:
 * it opens the icon_list route, clicks the navigation bar's search button and follows to
 * IconSearchActivity. It then types a keyword and fires the IME search action. The visibility of
 * the container view tells results apart from the empty state. The history test searches once,
 * finishes that screen and opens a new one, so the earlier keyword shows up as history.
 */
package com.teldanex.icy.ui.page.icon.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.navibar.NavibarView;

@RunWith(RobolectricTestRunner.class)
public class IconSearchActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Screens.login("13800000001");
    }

    /** The ICON page's search button opens the search; the IME search action runs it. */
    private IconSearchActivity search(String keyword) {
        Activity icon = Screens.open("ydicy://icon_list?categoryId=1", 10);
        ((NavibarView) icon.findViewById(R.id.nyti_navibar)).searchButton.performClick();
        IconSearchActivity page = (IconSearchActivity) Screens.follow(icon, 10);
        // The keyword is set before the IME action, because the action runs the search on the
        // field's current text.
        page.binding.searchInput.setText(keyword);
        page.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandInServer.settle(10);
        return page;
    }

    @Test
    public void searchingATalentsNameListsTheTalent() {
        IconSearchActivity page = search("mi");
        // INVISIBLE is expected when matches exist; the no-result test below expects VISIBLE
        // instead.
        assertEquals(View.INVISIBLE, page.binding.container.getVisibility());
        String texts = Screens.texts(page);
        assertTrue(texts, texts.contains("Mia"));
    }

    @Test
    public void aSearchWithoutResultsShowsTheEmptyViewOverTheHotGroups() {
        IconSearchActivity page = search("nobody");
        assertEquals(View.VISIBLE, page.binding.container.getVisibility());
        // the hot ICON groups stay below it
        assertTrue(Screens.texts(page), Screens.texts(page).contains("Women"));
    }

    /** The history row's clear icon, at the end of its title, takes a finger's tap and clears the searched words. */
    @Test
    public void aFingerOnTheHistorysClearIconClearsIt() {
        // Finishing the first search screen and opening a fresh one makes "mi" appear as a history
        // entry rather than as typed text.
        search("mi").finish();
        Activity icon = Screens.open("ydicy://icon_list?categoryId=1", 10);
        ((NavibarView) icon.findViewById(R.id.nyti_navibar)).searchButton.performClick();
        IconSearchActivity page = (IconSearchActivity) Screens.follow(icon, 10);
        View root = page.getWindow().getDecorView();
        assertTrue(Screens.shown(page).contains("mi"));
        View title = Screens.find(root, page.getString(R.string.icon_search_history_title));
        // The clear icon is taken to be the second child of the history title's parent, so this
        // touch depends on that row's child order.
        Screens.touch(root, ((android.view.ViewGroup) title.getParent()).getChildAt(1));
        StandInServer.settle(3);
        // Screens.texts goes into the message so that a failure shows everything on screen.
        assertTrue(Screens.texts(page), !Screens.shown(page).contains("mi"));
    }
}
