/*
 * Holds a mutable list of articles, empty by default, as an AbsArticleModel.
 */
package com.teldanex.icy.ui.page.community.article.model

data class ArticleListModel(
    var list: List<ArticleModel> = emptyList(),
) : AbsArticleModel()
