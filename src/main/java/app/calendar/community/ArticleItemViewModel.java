/*
 * Binds one article to a card: setData stores the article and signals a change only when a
 * different instance arrives, and onBind makes the card's root layout open the article screen for
 * the stored article's id.
 */
package app.calendar.community;

import android.content.Context;
import android.view.View;

import com.teldanex.icy.ui.page.community.article.ArticleActivity;
import com.teldanex.icy.ui.page.community.article.model.AbsArticleModel;
import com.teldanex.icy.ui.page.community.article.model.ArticleModel;
import com.teldanex.icy.ui.page.tab.community2.SubDiscoverFragment;

import app.databinding.CardDraweeBinding;
import app.binding.adapters.BindingAdapters;
import d.g.a.i0.f.viewmodel.BaseViewModel;

public final class ArticleItemViewModel extends BaseViewModel<CardDraweeBinding, ArticleModel> {

    public ArticleModel article;

    public ArticleItemViewModel(final SubDiscoverFragment fragment) {
        super();
    }

    public final ArticleModel getArticle() {
        return article;
    }

    @Override
    public void onBind() {
        super.onBind();
        // The listener reads the article at click time, so a later setData changes which article
        // opens; with no article set yet, the screen starts with id 0.
        BindingAdapters.setOnClickJump(binding.rootLayout, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Context context = ArticleItemViewModel.this.context;
                AbsArticleModel absArticleModel = getArticle();
                ArticleActivity.Companion.start(context, absArticleModel != null ? absArticleModel.getArticleId() : 0L, "", "", false);
            }
        });
    }

    @Override
    public void setData(ArticleModel model, int position) {
        // Reference comparison: an equal but distinct model still replaces the field and triggers
        // notifyChange.
        if (model == article) {
            return;
        }
        article = model;
        notifyChange();
    }
}
