package com.teldanex.icy.ui.page.community.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import com.teldanex.icy.R;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.community.article.ArticleActivity;
import com.teldanex.icy.ui.page.community.search.TopicSearchActivity;

import app.databinding.PostDetailBinding;
import com.teldanex.icy.Screens;

@RunWith(RobolectricTestRunner.class)
public class ArticleTextPublishActivityTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.loginAsMia();
    }

    /** Opens the text editor, picks topic 5001 as the topic search answers, then types the text. */
    private ArticleTextPublishActivity write(String title, String content) {
        ArticleTextPublishActivity.Launcher.start(Screens.started(), false, "", 0L);
        ArticleTextPublishActivity a = (ArticleTextPublishActivity) Screens.follow(null, 5);
        PostDetailBinding b = (PostDetailBinding) a.binding;
        // the topic row opens the topic search for a result; it answers with topic 5001
        Screens.touch(a.getWindow().getDecorView(), a.getString(R.string.article_publish_add_topic));
        Intent search = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(TopicSearchActivity.class.getName(), search.getComponent().getClassName());
        Intent topic = new Intent().putExtra("topicId", 5001L).putExtra("topicName", "Autumn looks");
        Shadows.shadowOf(a).receiveResult(search, Activity.RESULT_OK, topic);
        StandInServer.settle(2);
        b.secondInput.setText(title);
        b.searchInput.setText(content);
        StandInServer.settle(5);
        return a;
    }

    @Test
    public void aPublishedTextPostOpensAsAnArticle() {
        // longer than the title's 30 characters: the content keeps all of it
        ArticleTextPublishActivity a = write("My coat", "A wool coat for cold mornings and a white shirt.");
        // 发布 on the bar, as a finger taps it
        Screens.touch(a.getWindow().getDecorView(), a.getString(R.string.article_publish));
        StandInServer.settle(10);
        // the editor opens the new article (to share it) and closes
        Intent opened = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(a.isFinishing());
        long articleId = opened.getLongExtra("extra_article_id", 0L);
        Activity article = Screens.open("ydicy://article_detail?articleId=" + articleId, 20);
        String text = Screens.texts(article);
        // a text post (articleType 3) shows its title and text in the article's text block
        assertTrue(text, text.contains("My coat") && text.contains("A wool coat for cold mornings and a white shirt."));
    }

    @Test
    public void publishIsRefusedWithoutText() {
        ArticleTextPublishActivity a = write("My coat", "");
        ((PostDetailBinding) a.binding).nameView.performClick();
        StandInServer.settle(5);
        assertEquals(a.getString(R.string.empty_artile), ShadowToast.getTextOfLatestToast());
    }
}
