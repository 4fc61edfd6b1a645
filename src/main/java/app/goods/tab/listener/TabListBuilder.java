/*
 * Flattens a goods tab model into list items for GoodsTabAdapter. A CategoryListModel with banners
 * adds itself as a title row (type 3), then each scroll banner (1) and designer hotspot (2), and a
 * divider (8) after them. A GoodsListModel adds its goods, split into one item per color when the
 * colors are not combined. The two instanceof checks run on their own, so each matching section is
 * added.
 */
package app.goods.tab.listener;

import androidx.core.content.ContextCompat;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.recyclerview.divider.DividerInfo;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerHotspotModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.CategoryListModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.Colors;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsListModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.ScrollBannerModel;

import app.util.ScreenUtils;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 将商品模块数据转换为列表项
 */
public final class TabListBuilder {

    public static final TabListBuilder instance = new TabListBuilder();

    /**
     * 构造列表项的方法
     */
    public final List<ListItem> buildItemList(BaseModel model) {
        // A null model yields null rather than an empty list, so callers must handle both.
        if (model == null) {
            return null;
        }
        List<ListItem> models = new ArrayList<>();
        if (model instanceof CategoryListModel) {
            CategoryListModel categoryListModel = (CategoryListModel) model;
            // banner和hotspot类型的View
            if (categoryListModel.getBanners() != null && !categoryListModel.getBanners().isEmpty()) {
                // The category model itself is reused as the title row, so its own itemType is
                // overwritten to 3.
                model.itemType = 3;
                models.add(model);
                for (FashionModule item : categoryListModel.getBanners()) {
                    // Banner entries that are neither of these two kinds are left out.
                    if (item instanceof ScrollBannerModel) {
                        item.setItemType(1);
                        models.add(item);
                    } else if (item instanceof DesignerHotspotModel) {
                        item.setItemType(2);
                        models.add(item);
                    }
                }
            }

            // 分割线
            float base = ScreenUtils.dimenToDp(R.dimen.dimen_00da);
            // The divider follows only if category rows were added, so a category model without
            // banners yields an empty list.
            if (!models.isEmpty()) {
                DividerInfo info = new DividerInfo();
                // Sizes scale from one dimen unit: if the unit is 1 dp, the line is 10 dp tall
                // with 34 dp of padding above it.
                info.dividerHeight = base * 10;
                info.backgroundColor = ContextCompat.getColor(ICYApplication.baseContext, R.color.color_0131);
                info.dividerColor = ContextCompat.getColor(ICYApplication.baseContext, R.color.color_00b3);
                info.paddingLeft = 0;
                info.paddingRight = 0;
                info.paddingTop = 34 * base;
                info.paddingBottom = 0;
                info.itemType = 8;
                models.add(info);
            }
        }

        // Each GoodsListModel adds its goods here, after any category rows added above.
        if (model instanceof GoodsListModel) {
            GoodsListModel goodsListModel = (GoodsListModel) model;
            if ((goodsListModel.getList() != null) && (goodsListModel.getList().size() > 0)) {
                for (GoodsModel olderGoods : goodsListModel.getList()) {
                    // Unlike SearchItemBuilder, no itemType is set on these goods items, so they
                    // keep whatever type they already carry.
                    if (olderGoods.getIsCombineColors() == 0 && olderGoods.getColors() != null && olderGoods.getColors().size() > 0) { //不联合展示
                        for (Colors colors : olderGoods.getColors()) {
                            GoodsModel goodsModel = new GoodsModel();
                            goodsModel.resetData(olderGoods, colors);
                            models.add(goodsModel);
                        }
                    } else {
                        models.add(olderGoods);
                    }
                }
            }
        }
        return models;
    }
}
