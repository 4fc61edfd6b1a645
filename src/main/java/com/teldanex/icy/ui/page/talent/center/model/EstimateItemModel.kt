/*
 * Pairs a creation time, stored as an Int, with an estimated price.
 */
package com.teldanex.icy.ui.page.talent.center.model

import app.core.base.model.BaseModel

data class EstimateItemModel(
        val createTime: Int = 0,
        val estimatePrice: Double = 0.0
) : BaseModel()
