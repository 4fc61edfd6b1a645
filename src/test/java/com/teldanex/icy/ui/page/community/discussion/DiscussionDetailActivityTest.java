package com.teldanex.icy.ui.page.community.discussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;
import com.teldanex.icy.ui.page.community.article.ArticleActivityTest;
import com.teldanex.icy.ui.page.community.discussion.itemdetail.DiscussionItemDetailActivity;

import app.common.ui.recycler.DebouncedClickListener;
import app.databinding.ListPanelBinding;

@RunWith(RobolectricTestRunner.class)
public class DiscussionDetailActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real width, as on a device
    public void discussionRouteShowsTheClub() {
        Activity a = Screens.open("ydicy://community_discussion?discussionId=6001", 20);
        assertTrue(a instanceof DiscussionDetailActivity);
        String text = Screens.texts(a);
        // the club's header and its two posts
        assertTrue(text, text.contains("Which coat?") && text.contains("Coat over shirt.") && text.contains("Beige with white sneakers."));
        // the header's title, text and count sit under the title bar, apart from each other
        android.view.View root = a.getWindow().getDecorView();
        Screens.textsApart(root, Screens.first(root, com.teldanex.icy.ui.page.navibar.NavibarGradientView.class), (android.view.View) Screens.find(root, "Which coat?").getParent());
        // a post opens with its comments, each under its author's name
        Screens.tap(a, "Coat over shirt.");
        Activity post = Screens.follow(a, 20);
        assertEquals("Mia", ArticleActivityTest.author(post, "Love it"));
    }

    /** A finger on a post card's like (not the share icon over it) likes the post. */
    @Test
    public void aFingerOnAPostCardsLikeLikesIt() throws Exception {
        Activity a = Screens.open("ydicy://community_discussion?discussionId=6001", 20);
        android.view.View card = Screens.find(a.getWindow().getDecorView(), "Coat over shirt.");
        while (androidx.databinding.DataBindingUtil.getBinding(card) == null) {
            card = (android.view.View) card.getParent();
        }
        Screens.touch(a.getWindow().getDecorView(), ((app.databinding.DiscussionDetailItemBinding) androidx.databinding.DataBindingUtil.getBinding(card)).animation);
        StandInServer.settle(10);
        assertEquals(1, Screens.call("community.getArticle", "articleId", "4001").getAsJsonObject("data").get("isCollected").getAsInt());
    }

    /**
     * On a post's page a finger on the bottom bar's like (not the 评论 over it) likes the post; a finger on
     * the like count likes it too (here: takes the like back), one on the comment count opens the comment box.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts take their real width, as on a device
    public void aFingerOnThePostsLikeLikesIt() throws Exception {
        Activity a = Screens.open("ydicy://community_discussion?discussionId=6001", 20);
        Screens.tap(a, "Coat over shirt.");
        DiscussionItemDetailActivity post = (DiscussionItemDetailActivity) Screens.follow(a, 20);
        Screens.touch(post.getWindow().getDecorView(), post.binding.loadingAnim);
        StandInServer.settle(10);
        assertEquals(1, Screens.call("community.getArticle", "articleId", "4001").getAsJsonObject("data").get("isCollected").getAsInt());
        Screens.touch(post.getWindow().getDecorView(), post.binding.titleText);
        StandInServer.settle(10);
        assertEquals(0, Screens.call("community.getArticle", "articleId", "4001").getAsJsonObject("data").get("isCollected").getAsInt());
        assertTrue(post.getSupportFragmentManager().findFragmentByTag("DiscussionItemDetailItemVM") == null);
        Screens.touch(post.getWindow().getDecorView(), post.binding.subtitleText);
        StandInServer.settle(5);
        assertTrue(post.getSupportFragmentManager().findFragmentByTag("DiscussionItemDetailItemVM") != null);
        assertEquals(0, Screens.call("community.getArticle", "articleId", "4001").getAsJsonObject("data").get("isCollected").getAsInt());
    }

    /** A finger on the own post's more icon shows its options: one on 取消 closes them, one on 删除 deletes the post and leaves its page. */
    @Test
    public void aFingerOnTheOwnPostsOptionsCancelsOrDeletes() {
        Activity a = Screens.open("ydicy://community_discussion?discussionId=6001", 20);
        Screens.tap(a, "Coat over shirt.");
        DiscussionItemDetailActivity post = (DiscussionItemDetailActivity) Screens.follow(a, 20);
        RecyclerView list = Screens.first(post.getWindow().getDecorView(), RecyclerView.class);
        app.databinding.DiscussionItemDetailItemBinding header = (app.databinding.DiscussionItemDetailItemBinding) androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(0));
        android.view.View more = header.moreIcon;
        // the header's icons lie in one row, its count beside them has room
        Screens.lay(post.getWindow().getDecorView());
        assertTrue(header.nameText.getWidth() > 0 && header.commentIcon.getTop() == more.getTop() && header.likeAnimation.getTop() == more.getTop());
        // the post's picture takes the card's height, at least the screen's width (not the text's few lines)
        assertTrue(header.photo.getHeight() + "", header.photo.getHeight() >= app.util.ScreenUtils.getScreenWidth());
        for (String option : new String[] {post.getString(R.string.cancel), post.getString(R.string.article_option_delete)}) {
            Screens.touch(post.getWindow().getDecorView(), more);
            StandInServer.settle(3);
            DialogFragment dialog = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("DiscussionDetailActivity");
            DebouncedClickListener.lastClickTime = 0; // the finger comes later than the debounce
            Screens.touch(dialog.getDialog().getWindow().getDecorView(), option);
            StandInServer.settle(10);
            assertTrue(option, !dialog.isAdded());
        }
        assertTrue(post.isFinishing());
    }

    /** A post deleted on its page stays gone from the club when a text post is added after. */
    @Test
    public void aDeletedPostStaysGoneAfterATextPost() {
        DiscussionDetailActivity a = (DiscussionDetailActivity) Screens.open("ydicy://community_discussion?discussionId=6001", 20);
        Screens.tap(a, "Coat over shirt.");
        DiscussionItemDetailActivity post = (DiscussionItemDetailActivity) Screens.follow(a, 20);
        RecyclerView list = Screens.first(post.getWindow().getDecorView(), RecyclerView.class);
        Screens.touch(post.getWindow().getDecorView(), ((app.databinding.DiscussionItemDetailItemBinding) androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(0))).moreIcon);
        StandInServer.settle(3);
        DialogFragment options = (DialogFragment) post.getSupportFragmentManager().findFragmentByTag("DiscussionDetailActivity");
        DebouncedClickListener.lastClickTime = 0;
        Screens.touch(options.getDialog().getWindow().getDecorView(), post.getString(R.string.article_option_delete));
        StandInServer.settle(10);
        assertTrue(!Screens.texts(a).contains("Coat over shirt."));
        ((ListPanelBinding) a.binding).header.performClick();
        StandInServer.settle(3);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DiscussionDetailActivity");
        EditText input = Screens.first(dialog.getDialog().getWindow().getDecorView(), EditText.class);
        input.setText("Mine is camel.");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandInServer.settle(10);
        String text = Screens.texts(a);
        assertTrue(text, text.contains("Mine is camel.") && !text.contains("Coat over shirt."));
    }

    /** A text post is added at the head of the club; a post's page counts its comments. */
    @Test
    public void aTextPostJoinsTheClubAndAPostCountsItsComments() {
        DiscussionDetailActivity a = (DiscussionDetailActivity) Screens.open("ydicy://community_discussion?discussionId=6001", 20);
        ((ListPanelBinding) a.binding).header.performClick();
        StandInServer.settle(3);
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("DiscussionDetailActivity");
        EditText input = Screens.first(dialog.getDialog().getWindow().getDecorView(), EditText.class);
        input.setText("Mine is camel.");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandInServer.settle(10);
        assertTrue(Screens.texts(a).contains("Mine is camel."));
        // post 4001's page: its two comments
        DebouncedClickListener.lastClickTime = 0;
        Screens.tap(a, "Coat over shirt.");
        Activity post = Screens.follow(a, 20);
        RecyclerView list = Screens.first(post.getWindow().getDecorView(), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInServer.settle(3);
        String text = Screens.texts(post);
        assertTrue(text, text.contains(post.getString(R.string.discussion_detail_comment) + "(2)"));
    }
}
