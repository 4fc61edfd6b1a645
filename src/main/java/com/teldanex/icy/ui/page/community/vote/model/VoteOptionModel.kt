/*
 * Describes one vote option by id and text, with its voted flag, join count and rate.
 */
package com.teldanex.icy.ui.page.community.vote.model

import app.core.base.model.BaseModel

data class VoteOptionModel
(
    var voteId: Long = 0,
    var content: String? = "",
    var isVoted: Int = 0,
    var joinCount: Int = 0,
    var rate: Int = 0
) : BaseModel()
