/*
 * Turns a page of products into list items, optionally led by the banner, and tags each product
 * with its date group. Counters persist between calls, so later pages continue the same groups
 * until a refresh resets them; the caller's duplicate set is updated in place.
 */
package app.products.grouping

import android.util.SparseArray
import androidx.databinding.ObservableInt
import com.teldanex.icy.ui.page.products.model.ProductModel
import com.teldanex.icy.ui.page.products.model.ProductsModel
import com.teldanex.icy.ui.page.tab.designer.model.ProductTitleVHModel
import app.media.DateUtils
import app.main.core.media.Logger
import com.app.core.base.recycler.model.ListItem

class ProductListBuilder {


    /**
    当前创建时间（新一天）
     */
    private var lastCreateTime = Int.MAX_VALUE
    private var currentTitle: ProductTitleVHModel? = null
    private var positionInGroup = 0 //第多少个item
    private var groupIndex = -1 // 日期分组
    /**
     * One length per group index; every item of a group holds the same ObservableInt, so raising
     * it updates items from earlier pages too.
     */
    private val groupLengths = SparseArray<ObservableInt>()

    fun buildList(refresh: Boolean, productsModel: ProductsModel?, type: Int, duplicateTable: HashSet<String>): List<ListItem> {
        val list = mutableListOf<ListItem>()


        // 商品中心上部轮播banner
        if (refresh && type == 9 && productsModel?.banner != null) {
            // The banner leads only a refreshed type 9 page, as item type 5.
            val item = productsModel.banner
            item?.itemType = 5
            list.add(item!!)
        }

        productsModel?.list?.let { listData ->
            if (listData.size == 0) {
                // An empty page returns before the refresh reset below, so the counters keep their
                // earlier values.
                return list
            }

            val temp = mutableListOf<ListItem>()
            for (m in listData) {
                val item = m as ProductModel
                // 除去重复数据
                if (duplicateTable.contains(item.goodsId)) {
                    continue
                }
                duplicateTable.add(item.goodsId)

                // 处理单品多颜色展示情况
                if (item.isCombineColors == 0 && item.colors != null && item.colors.size > 0) {
                    item.colors.forEach {
                        val copy = ProductModel()
                        copy.resetData(item, it)
                        copy.createTime = item.createTime
                        copy.description = item.description
                        copy.image = it.image
                        copy.currentColor = it
                        copy.itemType = 6
                        temp.add(copy)
                    }
                } else {
                    item.itemType = 6
                    temp.add(item)
                }
            }


            // 打标签
            if (refresh) {
                // Int.MAX_VALUE never equals a real createTime, so a type 9 refresh always opens
                // group 0 with its first product.
                lastCreateTime = Int.MAX_VALUE
                positionInGroup = 0
                groupIndex = -1
                groupLengths.clear()
                currentTitle = ProductTitleVHModel()
            }

            // 该类型不需要时间分组
            if (type == 10) {
                // Type 10 items get no title, group or position set.
                list.addAll(temp)
                return list
            }

            for (i in 0 until temp.size) {
                if (temp[i] !is ProductModel) continue
                val item = temp[i] as ProductModel
                if (type == 9) {
                    // createTime is scaled by 1000 for the day comparison; a group starts only
                    // when the day changes, and lastCreateTime keeps the first time of the current
                    // group.
                    if (lastCreateTime != item.createTime && !DateUtils.isSameDay(
                            lastCreateTime.toLong() * 1000, item.createTime.toLong() * 1000
                        )) {
                        // 新的一天出现
                        lastCreateTime = item.createTime
                        currentTitle = ProductTitleVHModel()
                        currentTitle!!.day = DateUtils.day(lastCreateTime.toLong() * 1000)
                        currentTitle!!.month = DateUtils.month(lastCreateTime.toLong() * 1000)
                        currentTitle!!.year = DateUtils.year(lastCreateTime.toLong() * 1000)
                        currentTitle!!.description = item.description

                        groupIndex++
                        positionInGroup = 0
                        if (groupLengths.get(groupIndex) == null) {
                            val length = ObservableInt(0)
                            groupLengths.put(groupIndex, length)
                        }

                        Logger.log("jordan","=========${groupIndex}===${currentTitle!!.month}月${currentTitle!!.day}=====")
                    }
                }

                item.titleVHModel = currentTitle
                item.position = positionInGroup
                item.groupPosition = groupIndex
                // For types other than 9 and 10 no new day is found, so after a refresh all items
                // share group -1 and the blank title, with positions counting on across pages.
                item.groupLength = groupLengths.get(groupIndex) ?: ObservableInt(0).also { groupLengths.put(groupIndex, it) }
                Logger.log("jordan", "$positionInGroup---${item.goodsName}")
                positionInGroup++
                item.groupLength.set(positionInGroup)


                list.add(item)
            }
        }
        return list
    }
}
