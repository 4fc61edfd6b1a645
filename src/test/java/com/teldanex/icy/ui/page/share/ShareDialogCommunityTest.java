package com.teldanex.icy.ui.page.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.ui.recycler.DebouncedClickListener;
import app.core.AppStorage;
import app.databinding.ArticleBinding;
import app.databinding.DiscussionDetailItemBinding;
import app.databinding.ShareBinding;
import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.community.article.ArticleActivity;
import com.teldanex.icy.ui.page.community.article.ArticleGeneratePostActivity;
import com.teldanex.icy.ui.page.community.vote.model.ArticleShareInfo;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;

/** Sharing in the community: the share sheets of an article, a topic, a vote and a discussion. */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogCommunityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void setUp() {
        Screens.login("13800000001");
        // the user agreed to the privacy terms on the login page, which starts the SDKs
        AppStorage.getInstance().putBoolean(ICYApplication.KEY_AGREE_PRIVACY, true);
        ICYApplication.baseContext.initSDK();
        DebouncedClickListener.lastClickTime = 0;
    }

    /** The share sheet the screen shows; asserts it is showing and returns the texts it shows. */
    private static String sheet(Activity screen) {
        return sheet(screen, "share");
    }

    private static String sheet(Activity screen, String tag) {
        StandInServer.settle(5);
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing());
        return String.join("\n", Screens.shown(dialog.getDialog().getWindow().getDecorView()));
    }

    /** A finger on the sheet's 复制 puts the shared page's link, ending so, on the clipboard; returns the sheet. */
    private static DialogFragment copies(Activity screen, String tag, String link) {
        DebouncedClickListener.lastClickTime = 0;
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        Screens.touch(dialog.getDialog().getWindow().getDecorView(), screen.getString(R.string.str_copy));
        StandInServer.settle(5);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(String.valueOf(clipboard.getText()), String.valueOf(clipboard.getText()).endsWith(link));
        return dialog;
    }

    /** The binding of the list's first shown row of this type. */
    private static <B> B row(RecyclerView list, Class<B> type) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Object binding = ((BaseBindingViewHolder<?, ?>) list.getChildViewHolder(list.getChildAt(i))).binding2;
            if (type.isInstance(binding)) {
                return type.cast(binding);
            }
        }
        throw new AssertionError(type.getSimpleName());
    }

    /** Taps the share button on the right of the title bar of the page this route opens. */
    private static Activity shareFromTitleBar(String uri) {
        Activity screen = Screens.open(uri, 20);
        Screens.first(screen.getWindow().getDecorView(), NavibarGradientView.class).rightView.performClick();
        return screen;
    }

    @Test
    public void articleShareButtonShowsTheArticlesSheet() {
        ArticleActivity screen = Screens.open("ydicy://article_detail?articleId=4001", 20);
        Screens.touch(screen.getWindow().getDecorView(), row(screen.getRecyclerLayout().getRecyclerView(), ArticleBinding.class).heartIcon);
        String texts = sheet(screen);
        // the card: the article's title cut to nine letters, and its text
        assertTrue(texts, texts.contains("Layering ...") && texts.contains("Coat over shirt."));
        copies(screen, "share", "/article/4001");
        // tapping the card opens the article's post page
        DebouncedClickListener.lastClickTime = 0;
        ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("share")).requireView().findViewById(R.id.newPost).performClick();
        Activity poster = Screens.follow(screen, 10);
        assertTrue(poster instanceof ArticleGeneratePostActivity);
        // the poster: the article's title, and under it its text, its author's name and its date
        String shown = Screens.texts(poster);
        assertTrue(shown, shown.contains("Layering for autumn") && shown.contains("Coat over shirt."));
        assertTrue(shown, Screens.shown(poster).containsAll(java.util.Arrays.asList("Mia", app.media.DateUtils.formatTime(1764900000L))));
        // a finger on the poster's 微信好友 shares it (no WeChat on this device), on its close icon closes it
        DebouncedClickListener.lastClickTime = 0;
        Screens.touch(poster.getWindow().getDecorView(), poster.getString(R.string.share_channel_wxsession));
        StandInServer.settle(3);
        assertEquals("您没有安装微信~", String.valueOf(ShadowToast.getTextOfLatestToast()));
        DebouncedClickListener.lastClickTime = 0;
        Screens.touch(poster.getWindow().getDecorView(), ((ShareBinding) ((ArticleGeneratePostActivity) poster).binding).qrCodeView);
        assertTrue(poster.isFinishing());
    }

    /** A share info set for the article's sheet is what each platform picked on the sheet shares. */
    @Test
    public void theSheetsPlatformsShareTheShareInfoItShows() {
        ArticleActivity screen = Screens.open("ydicy://article_detail?articleId=4001", 20);
        ArticleShareInfo info = new ArticleShareInfo();
        info.title = "Top picks";
        info.link = "ydicy://topic_detail?topicId=5001";
        screen.viewModel.setShareInfo(info);
        Screens.first(screen.getWindow().getDecorView(), NavibarGradientView.class).rightView.performClick();
        assertTrue(sheet(screen).contains("Top picks"));
        copies(screen, "share", "topicId=5001");
        copies(screen, "share", "topicId=5001");
    }

    @Test
    public void topicShareButtonShowsTheTopicsSheet() {
        Activity screen = shareFromTitleBar("ydicy://topic_detail?topicId=5001");
        String texts = sheet(screen);
        assertTrue(texts, texts.contains("Autumn looks"));
        copies(screen, "share", "/topic/5001");
    }

    @Test
    public void voteShareButtonShowsTheVotesSheet() {
        Activity screen = shareFromTitleBar("ydicy://community_vote?voteId=7001");
        sheet(screen);
        // the vote's sheet shows just its buttons; they share what the page holds
        ShareObject shared = ((BaseActivity) screen).getShareObject();
        assertEquals("Black or beige?", shared.getTitle());
        assertTrue(shared.getShareLink(), shared.getShareLink().endsWith("/vote/7001"));
    }

    @Test
    public void discussionShareButtonShowsTheDiscussionsSheet() {
        Activity screen = shareFromTitleBar("ydicy://community_discussion?discussionId=6001");
        String texts = sheet(screen);
        assertTrue(texts, texts.contains("Which coat?"));
        DialogFragment dialog = copies(screen, "share", "/discussion/6001");
        // a finger on 取消 closes the sheet
        DebouncedClickListener.lastClickTime = 0;
        Screens.touch(dialog.getDialog().getWindow().getDecorView(), screen.getString(R.string.cancel));
        StandInServer.settle(3);
        assertFalse(dialog.isAdded());
    }

    /** A post of the discussion: its share icon shows the post's card sheet with its buttons. */
    @Test
    public void discussionPostShareIconShowsThePostsSheet() {
        Activity screen = Screens.open("ydicy://community_discussion?discussionId=6001", 20);
        row(Screens.first(screen.getWindow().getDecorView(), RecyclerView.class), DiscussionDetailItemBinding.class).badgeImage.performClick();
        String texts = sheet(screen, "ShareDialogDiscussionItemFragment");
        assertTrue(texts, texts.contains(screen.getString(R.string.share_channel_wxsession)));
        copies(screen, "ShareDialogDiscussionItemFragment", "/article/4001");
    }
}
