/*
 * Deletes article 4001 from its detail page and checks the result in two places. The opened
 * ArticleActivity must finish, and the author page of user 1001 must drop the deleted post's text
 * but still list her other one. The test drives view models and bindings directly rather than
 * touching the screen.
 */
package com.teldanex.icy.ui.page.community.article;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.teldanex.icy.Screens;
import com.teldanex.icy.StandInServer;
import com.teldanex.icy.ui.page.community.article.dialog.ArticleOptionDialog;
import com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM;

import app.databinding.ArticleOptionBinding;
import d.g.a.i0.f.viewholder.BaseBindingViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ArticleDeleteTest {

    @Rule
    public final StandInServer server = new StandInServer();

    @Before
    public void start() throws Exception {
        Screens.login("13800000001");
    }

    @Test
    public void aDeletedArticleIsGoneFromTheLists() {
        ArticleActivity a = (ArticleActivity) Screens.open("ydicy://article_detail?articleId=4001", 20);
        // her own article: the row's "more" opens the option dialog with delete
        RecyclerView list = a.getRecyclerLayout().getRecyclerView();
        // Only rows attached to the RecyclerView are visited, so the article row must already be
        // laid out. Every ArticleVM found gets openOptionDialog, not only the first.
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's holder is cast to BaseBindingViewHolder to reach its viewModel; a row
            // with another holder type would throw here.
            Object vm = ((BaseBindingViewHolder<?, ?>) list.getChildViewHolder(list.getChildAt(i))).viewModel;
            if (vm instanceof ArticleVM) {
                ((ArticleVM) vm).openOptionDialog();
            }
        }
        StandInServer.settle(3);
        // This is null if no dialog was added under this tag, and the click below then fails.
        ArticleOptionDialog dialog = (ArticleOptionDialog) a.getSupportFragmentManager().findFragmentByTag("articleOption");
        ((ArticleOptionBinding) dialog.getBinding()).mboundView9.performClick();
        StandInServer.settle(10);
        assertTrue("the deleted article's page closes", a.isFinishing());
        Screens.follow(a, 3);
        // her page lists only her other post
        Activity page = Screens.open("ydicy://user_page?viewUserId=1001", 20);
        String text = Screens.texts(page);
        assertFalse(text, text.contains("Coat over shirt."));
        assertTrue(text, text.contains("Beige with white sneakers."));
    }
}
