/*
 * Tests the vote page for vote 7001 against the StandInServer rule, logged in as Mia. Each test
 * opens the page by route and acts through its rows or the Screens helpers. It then reopens the
 * route to check what the server stored: a posted comment, a vote counted once, and a comment sent
 * from the header's dialog. voteInfo finds the header row's VoteInfoVM among the RecyclerView's
 * bound children, which gives access to its binding and its VoteDetailModel.
 */
package com.teldanex.icy.ui.page.community.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.community.article.ArticleActivityTest;
import com.teldanex.icy.ui.page.community.vote.model.VoteDetailModel;

import com.teldanex.icy.ui.page.community.vote.viewmodel.VoteInfoVM;

import app.common.ui.recycler.DebouncedClickListener;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;
import app.databinding.VoteInfoBinding;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class VoteActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    @Test
    public void voteRouteShowsTheVoteAndItsOptions() throws Exception {
        // The comment is posted through the server call before the page is opened, so the page's
        // first load already includes it.
        Screens.call("community.commentVote", "discussionId", "7001", "content", "Beige, surely.");
        Activity a = Screens.open("ydicy://community_vote?voteId=7001", 20);
        assertTrue(a instanceof VoteActivity);
        String text = Screens.texts(a);
        assertTrue(text, text.contains("Black or beige?") && text.contains("Beige"));
        // and its comment, under its author's name
        assertEquals("Mia", ArticleActivityTest.author(a, "Beige, surely."));
    }

    @Test
    public void aVoteIsCountedOnce() {
        VoteActivity a = (VoteActivity) Screens.open("ydicy://community_vote?voteId=7001", 20);
        Screens.tap(a, "Beige");
        StandInServer.settle(5);
        VoteInfoBinding info = (VoteInfoBinding) voteInfo(a).binding;
        // statusView is clicked twice, with a settle after each click; the joined counts asserted
        // below must still be 1, so the second click must not add a further vote.
        info.statusView.performClick();
        StandInServer.settle(10);
        info.statusView.performClick();
        StandInServer.settle(10);
        // the page now shows the options' shares: 3 of 6 votes each
        String text = Screens.texts(a);
        assertTrue(text, text.contains("50%"));
        assertTrue(text, text.contains(a.getString(com.teldanex.icy.R.string.text_vote_joined, 1)));
        // opened again, the vote as the server now holds it
        VoteActivity again = (VoteActivity) Screens.open("ydicy://community_vote?voteId=7001", 20);
        VoteDetailModel detail = voteInfo(again).getVoteDetail();
        assertEquals(1, detail.getJoined());
        assertEquals(1, detail.getJoinCount());
        // The reopened page's getJoined and getJoinCount both read 1, and the option at list index
        // 1 holds 3, matching the 50% shown before reopening.
        assertEquals(3, detail.getList().get(1).getJoinCount());
    }

    @Test
    public void theHeadersCommentIsStoredAndShown() {
        VoteActivity a = (VoteActivity) Screens.open("ydicy://community_vote?voteId=7001", 20);
        Screens.touch(a.getWindow().getDecorView(), ((VoteInfoBinding) voteInfo(a).binding).nameView);
        StandInServer.settle(3);
        // The dialog is looked up by the fragment tag VoteInfoVM, and its EditText and send button
        // are searched in the dialog's own window, because a dialog's views live outside the
        // activity's decor view.
        View dialog = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("VoteInfoVM")).getDialog().getWindow().getDecorView();
        Screens.first(dialog, EditText.class).setText("Black, always.");
        DebouncedClickListener.lastClickTime = 0; // the user's tap comes later than the debounce
        Screens.find(dialog, a.getString(com.teldanex.icy.R.string.article_option_send)).performClick();
        StandInServer.settle(10);
        assertEquals("Mia", ArticleActivityTest.author(a, "Black, always."));
        // opened again, the vote carries the comment the server now holds
        assertEquals("Mia", ArticleActivityTest.author(Screens.open("ydicy://community_vote?voteId=7001", 20), "Black, always."));
    }

    /**
     * Only children currently attached to the RecyclerView are searched, so the header row must be
     * laid out; if none of them holds a VoteInfoVM, the AssertionError below is thrown.
     */
    private static VoteInfoVM voteInfo(VoteActivity a) {
        RecyclerView list = a.binding.refreshLayout.getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object vm = ((BaseBindingViewHolder<?, ?>) list.getChildViewHolder(list.getChildAt(i))).viewModel;
            if (vm instanceof VoteInfoVM) {
                return (VoteInfoVM) vm;
            }
        }
        throw new AssertionError("no vote info row");
    }
}
