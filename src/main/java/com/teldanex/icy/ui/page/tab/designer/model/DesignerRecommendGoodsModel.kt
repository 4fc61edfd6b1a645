/*
 * Removes goods already listed in a shared id set, adding the rest to it, so repeated pages show
 * no duplicates. Each kept item gets a running trace index and a fixed item type, and the same
 * list is edited in place and returned.
 */
package com.teldanex.icy.ui.page.tab.designer.model

import app.core.base.model.BaseModel
import com.app.core.base.recycler.model.ListItem
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel
import com.yourdream.common.utils.StringUtils

data class DesignerRecommendGoodsModel(val list: MutableList<GoodsModel>? = null
) : BaseModel() {
    /**
     * The caller keeps oldGuessIdList across calls. Each item's index is its position in that
     * growing set, not in this page.
     */
    fun convert(index: Int, oldGuessIdList: HashSet<Long>): List<ListItem> {
        if (this.list.isNullOrEmpty()) {
            return emptyList()
        }

        // An explicit iterator is used so duplicates can be removed from the list while it is
        // walked.
        val iterator = list.iterator()
        while (iterator.hasNext()) {
            val model = iterator.next()
            val modelId = StringUtils.parseLong(model.goodsId)
            //将当前model的id记录到oldIdList集合中
            if (oldGuessIdList.contains(modelId)) { //这样就过滤重复的收集，防止表现出来就是重复数据
                iterator.remove()
            } else {
                oldGuessIdList.add(modelId)
                // The id has just been added, so size - 1 is its order among all ids seen. For
                // example, with 10 ids already stored, the next new item gets 10.
                model.traceIndex = oldGuessIdList.size - 1
                model.itemType = 25
            }
        }
        return list
    }
}
