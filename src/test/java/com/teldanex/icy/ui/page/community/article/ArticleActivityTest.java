/*
 * Exercises the article page, its comment list and its reply page through their ydicy routes,
 * logged in through loginAsMia with the StandInServer rule. Tests act through touches, taps and
 * dialog buttons found by their string resources. After settling, they check the reopened screen's
 * adapter data, the visible texts, the next started activity or the server's own state fetched
 * through Screens.call. openCommentDialog reaches the comment dialog through the ArticleVM of a
 * bound row. author climbs from a found text to its row's data binding to read the name shown
 * there.
 */
package com.teldanex.icy.ui.page.community.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.teldanex.icy.R;
import app.databinding.ArticleBinding;
import app.databinding.ArticleCommentsBinding;
import app.databinding.ArticleBinding2;
import app.databinding.ChildCommentItemBinding;
import app.databinding.LottieBannerBinding;
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReplyDialog;
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReportDialog;
import com.teldanex.icy.ui.page.community.article.dialog.ArticleReportDialog.Companion.TYPE;
import com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM;
import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel;
import com.teldanex.icy.ui.page.community.article.model.CommentModel;
import com.teldanex.icy.ui.page.community.userpage.UserPageActivity;

import d.g.a.i0.f.viewholder.BaseBindingViewHolder;

import com.teldanex.icy.StandInServer;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    @Test
    public void articleRouteShowsTheArticleFromTheServer() {
        // The route's articleId alone is enough for the page to load the article text from the
        // server.
        Activity a = Screens.open("ydicy://article_detail?articleId=4001", 20);
        assertTrue(a instanceof ArticleActivity);
        String text = Screens.texts(a);
        assertTrue(text, text.contains("Coat over shirt."));
    }

    /** Opens the article's comment dialog through its article row, as the comment button does. */
    private static ArticleReplyDialog openCommentDialog(ArticleActivity a) {
        // Only rows now attached to the RecyclerView are scanned, so an article row scrolled off
        // screen is not found and the AssertionError below is thrown.
        RecyclerView list = a.getRecyclerLayout().getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every attached holder is cast to BaseBindingViewHolder, so a child of any other
            // holder type would throw here.
            Object vm = ((BaseBindingViewHolder<?, ?>) list.getChildViewHolder(list.getChildAt(i))).viewModel;
            if (vm instanceof ArticleVM) {
                ((ArticleVM) vm).openCommentDialog();
                StandInServer.settle(3);
                // The dialog is looked up by the articleComment tag it is shown under, after
                // settle has let the fragment be added.
                return (ArticleReplyDialog) a.getSupportFragmentManager().findFragmentByTag("articleComment");
            }
        }
        throw new AssertionError("no article row");
    }

    @Test
    public void aCommentIsSentAndShownWithTheArticle() {
        ArticleActivity a = (ArticleActivity) Screens.open("ydicy://article_detail?articleId=4001", 20);
        ArticleReplyDialog dialog = openCommentDialog(a);
        // The first EditText in the dialog's window is the comment input.
        EditText input = Screens.first(dialog.getDialog().getWindow().getDecorView(), EditText.class);
        input.setText("Where is it from?");
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0; // the user's tap comes later than the debounce
        Screens.find(dialog.getDialog().getWindow().getDecorView(), a.getString(R.string.article_option_send)).performClick();
        StandInServer.settle(10);
        // opened again, the article carries the comment the server now holds
        ArticleActivity again = (ArticleActivity) Screens.open("ydicy://article_detail?articleId=4001", 20);
        List<String> comments = new ArrayList<>();
        // Comments are gathered from every AbsArticleModel item that carries a comment list; items
        // of other types, or with a null list, are skipped.
        for (Object item : again.getAdapter().getDataList()) {
            if (item instanceof AbsArticleModel && ((AbsArticleModel) item).getCommentList() != null) {
                for (CommentModel comment : ((AbsArticleModel) item).getCommentList()) {
                    comments.add(comment.getContent());
                }
            }
        }
        assertTrue(comments.toString(), comments.contains("Where is it from?"));
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        ArticleActivity a = (ArticleActivity) Screens.open("ydicy://article_detail?articleId=4001", 20);
        ArticleReplyDialog dialog = openCommentDialog(a);
        EditText input = Screens.first(dialog.getDialog().getWindow().getDecorView(), EditText.class);
        input.setText("   ");
        // The send goes through the editor's IME_ACTION_SEND, the keyboard's send key, rather than
        // through the send button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandInServer.settle(10);
        assertEquals(a.getString(R.string.string_empty_comment), ShadowToast.getTextOfLatestToast());
        // The dialog is still added, so a blank comment keeps the user in the dialog.
        assertTrue(dialog.isAdded());
    }

    /** A comment sent from the comment list shows beside its heart no reply count: it has no replies yet. */
    @Test
    public void aNewCommentInTheListShowsNoReplyCount() {
        Activity a = Screens.open("ydicy://article_detail?articleId=4001", 20);
        // Tapping the text "2" reaches the comment count, which opens the article's comment list.
        Screens.tap(a, "2");
        FragmentActivity list = Screens.follow(a, 20);
        Screens.tap(list, list.getString(R.string.res_hint_write_comment));
        StandInServer.settle(3);
        // getLatestDialog is used because this dialog is reached without a fragment tag.
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Screens.first(dialog, EditText.class).setText("Where is it from?");
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0; // the user's tap comes later than the debounce
        Screens.find(dialog, list.getString(R.string.article_option_send)).performClick();
        StandInServer.settle(10);
        View row = Screens.find(list.getWindow().getDecorView(), "Where is it from?");
        // Climbs from the found text until a view carries a data binding, which is the root of the
        // comment row.
        while (DataBindingUtil.getBinding(row) == null) {
            row = (View) row.getParent();
        }
        // An empty replyText shows that no reply count is drawn for a comment that has no replies.
        assertEquals("", ((ArticleCommentsBinding) DataBindingUtil.getBinding(row)).replyText.getText().toString());
    }

    @Test
    public void commentsShowAndTheOwnCommentsOptionDeletesIt() throws Exception {
        // The reply to comment 40011 is made on the server before the page opens, so the list
        // shows it under its comment.
        Screens.call("community.replyComment", "commentId", "40011", "content", "Thanks");
        Activity a = Screens.open("ydicy://article_detail?articleId=4001", 20);
        assertTrue(Screens.texts(a).contains("Love it"));
        // a finger on the comment count opens the article's comment list, the reply under its comment
        Screens.touch(a.getWindow().getDecorView(), "2");
        FragmentActivity list = Screens.follow(a, 20);
        assertTrue(Screens.texts(list), Screens.texts(list).contains("Love it") && Screens.texts(list).contains("Thanks"));
        // a finger on the reply's avatar, beside its name over its text, opens its author's page
        View reply = Screens.find(list.getWindow().getDecorView(), list.getString(R.string.description_reply) + "Mia：Thanks");
        while (DataBindingUtil.getBinding(reply) == null) {
            reply = (View) reply.getParent();
        }
        // Cleared so the next started activity can only come from the avatar touch.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Touching the bound avatar image checks that it, and not a view lying over it, receives
        // the finger.
        Screens.touch(list.getWindow().getDecorView(), ((LottieBannerBinding) DataBindingUtil.getBinding(reply)).image);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals("Mia", author(list, "Love it"));
        // the article's author (Mia) is marked on her comments
        assertTrue(Screens.texts(list), Screens.texts(list).contains(a.getString(R.string.article_comment_author)));
        // a long press on Mia's own comment offers to delete it
        Screens.find(list.getWindow().getDecorView(), "Love it").performLongClick();
        StandInServer.settle(3);
        DialogFragment options = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("articleOption");
        Screens.find(options.getDialog().getWindow().getDecorView(), list.getString(R.string.article_option_delete)).performClick();
        StandInServer.settle(10);
        // Reads the article back from the server; its first commentList entry must now carry
        // isDeleted 1, so the delete marks the comment rather than dropping it from the list.
        JsonObject comment = Screens.call("community.getArticle", "articleId", "4001").getAsJsonObject("data")
                .getAsJsonArray("commentList").get(0).getAsJsonObject();
        assertEquals(1, comment.get("isDeleted").getAsInt());
    }

    /** The author name shown on the comment row holding this text, the list scrolled to its end. */
    public static String author(Activity a, String comment) {
        // Scrolls to the last item so later rows are laid out, and frames lets that layout run
        // before the text is searched.
        RecyclerView list = Screens.first(a.getWindow().getDecorView(), RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        StandInServer.frames(10);
        View row = Screens.find(a.getWindow().getDecorView(), comment);
        while (DataBindingUtil.getBinding(row) == null) {
            row = (View) row.getParent();
        }
        // fourthText in the row's ArticleCommentsBinding is the view that holds the author name.
        TextView name = ((ArticleCommentsBinding) DataBindingUtil.getBinding(row)).fourthText;
        // Returns null when the name view is hidden, so callers can tell a row with no author
        // shown apart from an empty name.
        return name.isShown() ? name.getText().toString() : null;
    }

    @Test
    public void theReplyPageShowsTheCommentAndItsReply() throws Exception {
        Screens.call("community.replyComment", "commentId", "40011", "content", "Thanks");
        // The reply page needs both articleId and commentId to show the comment together with its
        // replies.
        Activity a = Screens.open("ydicy://article_comment_detail?articleId=4001&commentId=40011", 20);
        String text = Screens.texts(a);
        assertTrue(text, text.contains("Love it") && text.contains("Thanks"));
        // a finger on the reply's avatar opens its author's page
        View reply = (View) Screens.find(a.getWindow().getDecorView(), a.getString(R.string.description_reply) + "Mia：Thanks").getParent();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.touch(a.getWindow().getDecorView(), ((ChildCommentItemBinding) DataBindingUtil.getBinding(reply)).imageView);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserPageActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // the reply bar's hint opens the reply dialog
        Screens.tap(a, a.getString(R.string.res_hint_write_comment));
        StandInServer.settle(3);
        // After the hint tap, the articleComment tag must hold an ArticleReplyDialog.
        assertTrue(((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("articleComment") instanceof ArticleReplyDialog);
    }

    @Test
    public void aLikeOfTheArticleLandsInTheStore() throws Exception {
        ArticleActivity a = (ArticleActivity) Screens.open("ydicy://article_detail?articleId=4001", 20);
        RecyclerView list = a.getRecyclerLayout().getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            // binding2 of each holder is checked by type to find the article row among the
            // attached children.
            Object binding = ((BaseBindingViewHolder<?, ?>) list.getChildViewHolder(list.getChildAt(i))).binding2;
            if (binding instanceof ArticleBinding) {
                // the like, comment and share icons show with a size
                ArticleBinding row = (ArticleBinding) binding;
                // Each of the four icons must be shown with a width and a height above zero; a
                // size of zero means the layout collapsed it.
                for (View icon : new View[] {row.animation, row.favoriteIcon, row.verifiedIcon, row.heartIcon}) {
                    assertTrue(icon.isShown() && icon.getWidth() > 0 && icon.getHeight() > 0);
                }
                // a finger on the like reaches the like, not the comment box over it
                Screens.touch(a.getWindow().getDecorView(), row.animation);
                // No comment dialog may appear, which shows the like took the touch.
                assertTrue(a.getSupportFragmentManager().findFragmentByTag("articleComment") == null);
            }
        }
        StandInServer.settle(10);
        // After settling, the server's isCollected for the article must be 1, so the like was sent
        // and stored.
        assertEquals(1, Screens.call("community.getArticle", "articleId", "4001").getAsJsonObject("data").get("isCollected").getAsInt());
    }

    @Test
    public void theArticleIsReportedForTheReasonShown() {
        ArticleActivity a = (ArticleActivity) Screens.open("ydicy://article_detail?articleId=4001", 20);
        RecyclerView list = a.getRecyclerLayout().getRecyclerView();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = ((BaseBindingViewHolder<?, ?>) list.getChildViewHolder(list.getChildAt(i))).binding2;
            if (binding instanceof ArticleBinding2) {
                // Touching the avatarView of the row bound with ArticleBinding2 opens the options
                // dialog that is looked up below by its articleOption tag.
                Screens.touch(a.getWindow().getDecorView(), ((ArticleBinding2) binding).avatarView);
            }
        }
        StandInServer.settle(3);
        DialogFragment options = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("articleOption");
        Screens.find(options.getDialog().getWindow().getDecorView(), a.getString(R.string.article_option_report)).performClick();
        StandInServer.settle(5);
        ArticleReportDialog report = (ArticleReportDialog) a.getSupportFragmentManager().findFragmentByTag("reportArticle");
        View panel = report.getDialog().getWindow().getDecorView();
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0;
        // The second reason is picked by its label, and the index 1 check below must match that
        // same entry.
        Screens.find(panel, a.getString(R.string.article_report_select_2)).performClick();
        StandInServer.settle(5);
        assertTrue(report.getSelectIconList().get(1).isSelected());
        app.common.ui.recycler.DebouncedClickListener.lastClickTime = 0; // the user's next tap comes later than the debounce
        // The confirm button is reached by its text, and the report_success toast is the proof
        // that the report was sent.
        Screens.find(panel, a.getString(R.string.confirm)).performClick();
        StandInServer.settle(10);
        assertEquals(a.getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportedCommentShowsItsAuthorAndText() {
        ArticleActivity a = (ArticleActivity) Screens.open("ydicy://article_detail?articleId=4001", 20);
        // the comment report opens as the option dialog's report opens it for a comment
        ArticleReportDialog report = ArticleReportDialog.Companion.create(TYPE.COMMENT,
                40011L, "Love it", "Mia", 1, ArticleReportDialog.Companion.getDefaultDismissListener());
        // The dialog is built straight from the comment's id, text and author, and it is shown
        // under the reportComment tag.
        report.show(a.getSupportFragmentManager(), "reportComment");
        StandInServer.settle(5);
        // the reported comment shows as its author and text
        List<String> shown = Screens.shown(report.getDialog().getWindow().getDecorView());
        // The author and the text are joined by a full-width colon into one shown line.
        assertTrue(shown.toString(), shown.contains("Mia：Love it"));
    }
}
