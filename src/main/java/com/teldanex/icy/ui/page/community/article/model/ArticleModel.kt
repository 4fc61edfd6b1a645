/*
 * Carries a mutable article id, zero by default, as an AbsArticleModel.
 */
package com.teldanex.icy.ui.page.community.article.model

data class ArticleModel(
    var id: Int = 0
) : AbsArticleModel()
