/*
 * Callbacks from a load-more article list on the discussion screen: article taps and long taps,
 * plus the loading and empty states.
 */
package app.discussion.detail.listener;

import com.teldanex.icy.ui.page.community.discussion.itemdetail.model.DiscussionArticle;

import d.g.a.i0.f.view.LoadMoreView;

public interface DiscussionArticleListener extends LoadMoreView {
    void onArticleClick(DiscussionArticle article);

    void onArticleLongClick(DiscussionArticle article);

    void setLoading(boolean show);

    void setEmpty(boolean empty);
}
