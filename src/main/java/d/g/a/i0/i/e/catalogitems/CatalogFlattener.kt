/*
 * Turns catalog API responses into flat lists for the adapter. copyList copies the catalog list
 * into a new mutable list. buildItems walks the response once: for each image or title entry it
 * emits the header, then its category entries, then a divider. Each item gets the itemType that
 * the fragment's grid reads (image 1, title 2, category 3, divider 4). Entries of any other type
 * are skipped.
 */
package d.g.a.i0.i.e.catalogitems

import android.text.TextUtils
import com.app.core.base.recycler.model.ListItem
import app.util.ScreenUtils
import com.teldanex.icy.R
import com.teldanex.icy.base.recyclerview.divider.DividerInfo
import com.teldanex.icy.ui.page.catalog.models.CatalogImageModel
import com.teldanex.icy.ui.page.catalog.models.CatalogItemModel
import com.teldanex.icy.ui.page.catalog.models.CatalogListModel
import com.teldanex.icy.ui.page.catalog.models.CatalogModel
import com.teldanex.icy.ui.page.catalog.models.CatalogTitleModel

object CatalogFlattener {

    fun copyList(model: CatalogListModel): MutableList<CatalogModel> {
        val result = arrayListOf<CatalogModel>()
        if (!model.list.isEmpty()) {
            result.addAll(model.list)
        }
        return result
    }

    fun buildItems(refresh: Boolean, list: CatalogItemModel): MutableList<ListItem> {
        val result = arrayListOf<ListItem>()
        var index = 0
        list.list.forEach {
            // index is incremented first, so inside the body it is the position of the next entry
            // in the list.
            index++
            if (it is CatalogImageModel) {
                if (it.image != null) {
                    it.itemType = 1
                    result.add(it)
                }
                it.categoryList.forEach {
                    it.itemType = 3
                    result.add(it)
                }
                // 当前图片和下一张图片都没有子分类时，两者之间不加分隔线
                val joinNext = it.categoryList.isEmpty() &&
                        index < list.list.size &&
                        (list.list[index] as? CatalogImageModel)?.categoryList?.isEmpty() == true
                // Example with images A, B, C where A and B have no categories. At A, index 1
                // points at B, so no divider is added. At B, index 2 points at C, and a divider
                // follows only if C has categories or is not an image. The last entry always gets
                // a divider.
                if (!joinNext) {
                    val divider = DividerInfo(0f, 0f, 0f, 0f, 0, ScreenUtils.dimenToDp(R.dimen.dp16).toFloat(), 0)
                    divider.itemType = 4
                    result.add(divider)
                }
            } else if (it is CatalogTitleModel) {
                // A null or blank title, after trimming, is dropped, but its category entries and
                // divider are still added.
                if (!TextUtils.isEmpty(it.content?.trim())) {
                    it.itemType = 2
                    result.add(it)
                }
                it.categoryList.forEach {
                    it.itemType = 3
                    result.add(it)
                }
                DividerInfo(0f, 0f, 0f, 0f, 0, ScreenUtils.dimenToDp(R.dimen.dp16).toFloat(), 0).let {
                    it.itemType = 4
                    result.add(it)
                }
            }
        }
        return result
    }


}
