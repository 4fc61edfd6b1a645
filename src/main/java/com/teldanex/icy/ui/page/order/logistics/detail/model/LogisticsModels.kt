/*
 * Turns one ShippingInfoModel into a flat recycler list. The model itself goes first with itemType
 * 1. One LogisticsModel with itemType 2 follows for each shippingStatus entry, in the same order,
 * and each copies the parent's status. The first entry is then flagged isLatest and the final one
 * isLast.
 */
package com.teldanex.icy.ui.page.order.logistics.detail.model

import com.app.core.base.recycler.model.ListItem
import app.core.base.model.BaseModel
import com.teldanex.icy.ui.page.talent.center.model.ShippingInfoModel

/**
 *    desc   : 快递
 */

class LogisticsModels {

    data class LogisticsModel(
        val time: Int? = 0,
        val description: String? = "",
        val status: Int = 1,
        var isLatest: Boolean? = false,
        var isLast: Boolean = false
    ) : BaseModel()


    companion object {

        fun buildList(shippingInfo: ShippingInfoModel): List<ListItem> {
            val list: MutableList<ListItem> = ArrayList()
            // The passed model is changed in place, so its itemType is still 1 after the call
            // returns.
            shippingInfo.itemType = 1
            list.add(shippingInfo)
            // A null or empty shippingStatus leaves only the header, so no flags are set. With one
            // entry, that entry at index 1 gets both isLatest and isLast. With three entries,
            // index 1 is latest and index 3 is last.
            shippingInfo.shippingStatus?.forEach {
                list.add(
                    LogisticsModel(
                        time = it.createTime.toInt(),
                        description = it.description,
                        status = shippingInfo.status,
                        isLatest = false
                    ).apply {
                        this.itemType = 2
                    })
            }

            // Only status entries follow the header item at index 0
            if (list.size > 1) {
                (list[1] as LogisticsModel).isLatest = true
                (list[list.size - 1] as LogisticsModel).isLast = true
            }
            return list
        }
    }
}
