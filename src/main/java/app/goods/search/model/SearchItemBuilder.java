/*
 * Turns one page of a search response into a flat list of typed list items. On a first load that
 * has results, it first adds either the no-results tip (when currentFilter is 1) or a count header
 * followed by the filter group, and stores in topIndex where the goods begin. Each goods entry
 * then becomes one card, or one card per color when its colors are not combined. The type codes
 * match those in SearchGoodsAdapter.
 */
package app.goods.search.model;

import androidx.databinding.ObservableInt;

import com.teldanex.icy.ui.page.tab.goods.fragment.model.Colors;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.FilterVHModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.search.model.SearchGoodsResponseEntity;
import com.teldanex.icy.ui.page.tab.me.model.gson_model.CollectedGoodsModel;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 构造ModeL的类
 */
public final class SearchItemBuilder {

    public static final SearchItemBuilder instance = new SearchItemBuilder();


    public final List<ListItem> buildSearchItems(
            boolean loadFirst,
            SearchGoodsResponseEntity model,
            FilterVHModel vhModel,
            int currentFilter,
            ObservableInt topIndex
    ) {
        List<ListItem> models = new ArrayList();
        // Headers are added only when loadFirst is set and the page has goods, so later pages
        // append cards only and topIndex keeps its earlier value.
        if (!model.getList().isEmpty() && loadFirst) {
            if (currentFilter == 1) {
                BaseModel emptyTip = new BaseModel();
                emptyTip.itemType = 24;
                models.add(emptyTip);
            } else if (model.getTotalCount() > 0) {
                CollectedGoodsModel collectedGoodsModel = new CollectedGoodsModel();
                collectedGoodsModel.setCount(model.getTotalCount());
                collectedGoodsModel.itemType = 26;
                models.add(collectedGoodsModel);
                vhModel.itemType = 25;
                models.add(vhModel);
            }
            // With the count header and filter group, topIndex becomes 2; with the tip it becomes
            // 1; with totalCount 0 and currentFilter not 1 it becomes 0.
            topIndex.set(models.size());  //记录商品开始的位置
        }
        for (GoodsModel olderGoods : model.getList()) {
            // A goods entry with isCombineColors 0 and three colors yields three new cards filled
            // by resetData; otherwise the original object is reused.
            if (olderGoods.getIsCombineColors() == 0 && olderGoods.getColors() != null && olderGoods.getColors().size() > 0) { //不联合展示
                for (Colors colors : olderGoods.getColors()) {
                    GoodsModel goodsModel = new GoodsModel();
                    goodsModel.resetData(olderGoods, colors);
                    goodsModel.itemType = 23;
                    models.add(goodsModel);
                }
            } else {
                olderGoods.itemType = 23;
                models.add(olderGoods);
            }
        }
        return models;
    }
}
