/*
 * Groups the options of one filter section and drives commit, reset and revert over all of them.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.model

import androidx.databinding.ObservableInt
import app.core.base.model.BaseModel

data class GoodsFilters(
        var key: String? = "",
        var title: String? = "",
        var column: Int = 3,
        var multiChoice: Int = 1,

        var values: List<Filter> = emptyList(),
        //后台需要传回的数据
        var selectedValues: ArrayList<String> = ArrayList()
) : BaseModel() {

    fun commit(): ArrayList<String> {
        selectedValues.clear()
        values.forEach {
            it.commit()
            // Null values are added as empty strings.
            if (it.isSelected) selectedValues.add(it.value ?: "")
        }
        // Returns the same list it stores, so later commits change lists already handed out.
        return selectedValues
    }

    fun reset(selectedPosition: ObservableInt, sharePosition: Boolean) {
        values.forEachIndexed { index, it ->
            it.dataIndex = index
            // Otherwise each option keeps its own position object and can be selected
            // independently.
            if (sharePosition) it.selectedPosition = selectedPosition
            it.reset()
        }
    }

    fun revert() {
        values.forEach {
            it.revert()
        }
    }
}
