/*
 * Holds one shipping status entry, where description, status and size can change after
 * construction.
 */
package com.teldanex.icy.ui.page.talent.center.model

import app.core.base.model.BaseModel

data class ShippingStatusModel(
        val createTime: Long,
        var description: String? = "",
        var status: Int,
        var size: Int
) : BaseModel() {
    /**
     * Codes that the status field may carry.
     */
    companion object {
        const val STATUS_HAS_SEND = 1
        const val STATUS_HAS_RECEIVE = 2
    }
}
