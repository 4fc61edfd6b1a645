/*
 * Holds a mutable, nullable list of EvaluateModel items with a status and an append-comment flag,
 * which default to null, 0 and false.
 */
package com.teldanex.icy.ui.page.order.evaluate.model

import app.core.base.model.BaseModel

data class EvaluateListModel(
        var goodsList: List<EvaluateModel>? = null,
        var status: Int = 0,

        var isAppendComment: Boolean = false) : BaseModel()
