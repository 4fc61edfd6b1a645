/*
 * Extends SuccessModel with a list of vote options, empty by default.
 */
package com.teldanex.icy.ui.page.community.vote.model

import com.teldanex.icy.base.model.SuccessModel

data class VoteResultModel
(
    var list: List<VoteOptionModel> = listOf()
) : SuccessModel()
