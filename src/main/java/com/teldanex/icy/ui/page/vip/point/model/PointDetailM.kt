/*
 * Holds a point-detail response whose fields Gson maps by their serialized names, and flattens it
 * through convert into recycler ListItems: an optional header carrying totalPoint and ruleLink,
 * then one item per pointList entry, each tagged with an itemType constant.
 */
package com.teldanex.icy.ui.page.vip.point.model

import com.app.core.base.recycler.model.ListItem
import app.core.base.model.BaseModel
import com.google.gson.annotations.SerializedName
import com.teldanex.icy.ui.page.vip.center.model.ItemList

class PointDetailM : BaseModel() {

    @SerializedName("ruleLink")
    var ruleLink: String? = null

    @SerializedName("point")
    var totalPoint: Int = 0

    @SerializedName("list")
    var pointList: ItemList<PointItemM> = ItemList()

    data class PointHeaderM(//头部item，包括规则部分
            var totalPoint: Int = 0,
            var ruleLink: String?) : BaseModel()

    data class PointItemM(//积分item
            var type: Int? = 0,
            var title: String?,
            var date: String?,
            var subTitle: String?,
            var point: Int = 0) : BaseModel()

    companion object {
        const val ITEM_POINT_TITLE: Int = 190731154
        const val ITEM_POINT_DETAIL_ITEM: Int = 190731155
        const val ITEM_POINT_DETAIL_ITEM_NULL: Int = 190731710
    }

    /**
     * The header, when requested, goes first at index 0; with showHeader true and three entries
     * the result has four items, with false and no entries it is empty.
     */
    fun convert(showHeader: Boolean): List<ListItem>{

        val items: ArrayList<ListItem> = arrayListOf()

        // 添加头部数据
        if (showHeader) {
            val header = PointHeaderM(totalPoint, ruleLink)
            header.itemType = ITEM_POINT_TITLE
            items.add(header)
        }

        for (i in pointList) {
            // The itemType is set on a new copy, so the parsed entries in pointList keep theirs
            // unchanged.
            var item: PointItemM = PointItemM(i.type, i.title, i.date, i.subTitle, i.point)
            item.itemType = ITEM_POINT_DETAIL_ITEM
            items.add(item)
        }

        return items
    }

}
