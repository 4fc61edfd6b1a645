/*
 * Keeps a category filter panel's groups and turns the committed choices into request parameters.
 * commit asks each group for its chosen values, stores the non-empty lists in params under the
 * group key and publishes the total in selectedCount. getSelectedParams serializes params to JSON,
 * reset clears choices and drops groups with no values, and revert restores each group's last
 * committed state.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.model

import androidx.databinding.ObservableInt
import com.google.gson.GsonBuilder
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule

data class CategoryListModel(
        val banners: List<FashionModule>? = null,
        val allSetting: Setting? = null
) : CategoryFilterModel() {

    override fun commit() {
        params.clear()
        var count = 0
        val itr = filters.iterator()
        while (itr.hasNext()) {
            val item = itr.next()
            val list = item.commit()
            count += list.size
            // A null key is stored under the empty-string key; groups with no selection are left
            // out.
            if (list.isNotEmpty()) params[item.key ?: ""] = list
        }
        selectedCount.set(count)
    }

    /**
     * Returns an empty string when nothing has been committed.
     */
    override fun getSelectedParams(): String = if (params.size == 0) "" else GsonBuilder().setLenient().create().toJson(params)

    override fun reset(): List<GoodsFilters> {
        params.clear()
        selectedCount.set(0)
        val itr = filters.iterator()
        while (itr.hasNext()) {
            val item = itr.next()
            // Groups with multiChoice 0 share one ObservableInt across their values, so selecting
            // one deselects the rest; -1 means nothing selected.
            item.reset(ObservableInt(-1), item.multiChoice == 0)
            // Removes the group from filters itself, so the returned list omits it.
            if (item.values.isEmpty()) itr.remove()
        }

        return filters
    }

    override fun revert() {

        val itr = filters.iterator()
        while (itr.hasNext()) {
            val item = itr.next()
            item.revert()
        }
    }
}
