/*
 * Holds one vote's details: nullable text fields that default to empty, an optional image and
 * share info, vote and join counts, and the list of options.
 */
package com.teldanex.icy.ui.page.community.vote.model

import com.teldanex.icy.base.model.ImageModel
import app.core.base.model.BaseModel

data class VoteDetailModel
(
    var title: String? = "",
    var content: String? = "",
    var image: ImageModel? = null,
    var link: String? = "",
    var shareInfo: ArticleShareInfo? = null,
    var voteCount: Int = 0,
    var joinCount: Int = 0,
    var joined: Int = 1,
    var list: List<VoteOptionModel> = listOf()
) : BaseModel()
