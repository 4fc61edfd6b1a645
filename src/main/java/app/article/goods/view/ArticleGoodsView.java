/*
 * Load-more view contract that adds one no-argument callback, showGoods().
 */
package app.article.goods.view;

import d.g.a.i0.f.view.LoadMoreView;

public interface ArticleGoodsView extends LoadMoreView {

    void showGoods();
}
