/*
 * Search result model that holds a page of goods and implements the filter lifecycle of
 * CategoryFilterModel. commit collects each filter's chosen values into params and the selection
 * count. getSelectedParams serialises params as JSON. reset clears selections and drops filters
 * left without values. revert hands restoring back to each filter.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.search.model

import androidx.databinding.ObservableInt
import com.google.gson.GsonBuilder
import com.teldanex.icy.ui.page.tab.goods.fragment.model.CategoryFilterModel
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsFilters
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel

/**
 * 搜索商品返回结果
 */
data class SearchGoodsResponseEntity(
    var operator: Int = 0,
    var totalCount: Int = 0,
    // 商品列表
    var list: List<GoodsModel> = mutableListOf()

) : CategoryFilterModel() {


    /**
     * 选中的
     */
    override fun commit() {
        // Rebuilt from scratch on every commit, so filters that are no longer selected leave no
        // stale entries behind.
        params.clear()
        // Sums the chosen values across all filters, not the number of filters; for example,
        // filters with 2 and 1 values give a count of 3.
        var total = 0
        filters.forEach {
            val values = it.commit()
            total += values.size
            if (values.isNotEmpty()) {
                // Filters with no selection are left out. A null key becomes an empty-string key,
                // and a later filter with the same key overwrites the earlier entry.
                params[it.key ?: ""] = values
            }
        }

        // 更新选中数量
        selectedCount.set(total)
    }


    /**
     * 选中的参数
     */
    override fun getSelectedParams(): String {
        // With no params this returns an empty string rather than a serialised empty object.
        return if (params.size == 0) {
            ""
        } else {
            GsonBuilder().setLenient().create().toJson(params)
        }
    }

    /**
     * 清除当前选中
     */
    override fun reset(): MutableList<GoodsFilters> {
        params.clear()
        selectedCount.set(0)
        val iterator = filters.iterator()
        while (iterator.hasNext()) {
            val filter = iterator.next()
            // Each filter gets a fresh ObservableInt of -1 and true only when its multiChoice is
            // 0.
            filter.reset(ObservableInt(-1), filter.multiChoice == 0)
            if (filter.values.isEmpty()) {
                // Removing through the iterator lets filters be dropped during the loop without a
                // concurrent modification error.
                iterator.remove()
            }
        }
        // Returns the same list instance, which has been changed in place.
        return filters
    }

    /**
     * 恢复
     */
    override fun revert() {
        // Only the filters are reverted here; params and selectedCount stay as they are until the
        // next commit or reset.
        val iterator = filters.iterator()
        while (iterator.hasNext()) {
            val value = iterator.next()
            value.revert()
        }
    }

}
