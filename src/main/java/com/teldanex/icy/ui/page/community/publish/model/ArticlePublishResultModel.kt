/*
 * Carries the id of a published article, 0 until set.
 */
package com.teldanex.icy.ui.page.community.publish.model

import com.teldanex.icy.base.model.SuccessModel

data class ArticlePublishResultModel(
    var articleId: Long = 0L
) : SuccessModel()
