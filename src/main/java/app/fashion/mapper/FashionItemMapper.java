/*
 * Flattens a FashionModel's module list into the items a recycler shows, setting itemType on each
 * item as it goes. Recommend-goods lists become one item per entry instead of one item for the
 * module. A goods-list module is followed by its goods, which buildGoodsItems expands per colour.
 * Along the way it writes into topCount and goodsModule the position and module of the goods list.
 * Items and goods are changed in place: their itemType and module back-references are set.
 */
package app.fashion.mapper;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.designer.model.GoodsEntryModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionBannerModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionGoodsListModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionVideoModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.Colors;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsListModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class FashionItemMapper {

    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final FashionItemMapper INSTANCE = new FashionItemMapper();

    public final List<BaseModel> buildFashionItems(int offset, FashionModel fashionModel,
                                             ObservableField<FashionModule> goodsModule,
                                             ObservableInt topCount) {
        Intrinsics.checkParameterIsNotNull(fashionModel, "fashionModel");
        Intrinsics.checkParameterIsNotNull(goodsModule, "goodsModule");
        Intrinsics.checkParameterIsNotNull(topCount, "topCount");
        List<BaseModel> items = new ArrayList<>();
        for (FashionModule module : fashionModel.getList()) {
            // Default type is the module's own type; the branches below may override it.
            module.itemType = module.getModuleType();
            // Only style-1 banners get type 1. Other banners go on to the later checks.
            if ((module instanceof FashionBannerModel && ((FashionBannerModel) module).getStyle() == 1)) {
                module.itemType = 1;
                items.add(module);
            } else if (module instanceof GoodsEntryModel) {
                // Each goods gets a back-reference to the module that owns it.
                for (DesignerProductGoods goods : ((GoodsEntryModel) module).getList()) {
                    goods.setModule(module);
                }
                items.add(module);
            } else if (module instanceof RecommendGoodsListModel) {
                List<RecommendGoodsModel> goodsList = ((RecommendGoodsListModel) module).getList();
                if (null != goodsList) {
                    for (RecommendGoodsModel model : goodsList) {
                        for (DesignerProductGoods goods : model.getGoods()) {
                            goods.setModule(module);
                        }
                        model.module = module;
                        // Entries with style type 0 take the module's type, and any other style
                        // type gives 2.
                        if (model.getStyleType() == 0) {
                            model.itemType = module.getModuleType();
                        } else {
                            model.itemType = 2;
                        }
                        model.hasMargin = ((RecommendGoodsListModel) module).isHasMargin();
                        items.add(model);
                    }
                }
            } else if (module instanceof FashionVideoModel) {
                int style = ((FashionVideoModel) module).getStyle();
                // Style 1 videos get type 3; other styles keep the module's type.
                module.itemType = style == 1 ? 3 : module.getModuleType();
                items.add(module);
            } else if (module instanceof FashionGoodsListModel) {
                module.itemType = 4;
                items.add(module);
                // topCount is the list size just after the header plus offset. Offset 2 with three
                // items before the header gives 4 + 2 = 6. A later goods-list module would
                // overwrite both values.
                topCount.set(items.size() + offset);
                goodsModule.set(module);
                // The goods follow the header immediately, so they begin at index topCount -
                // offset.
                items.addAll(FashionItemMapper.INSTANCE.buildGoodsItems(
                        ((FashionGoodsListModel) module).getList()));
            } else {
                items.add(module);
            }
        }
        return items;
    }

    /**
     * Turns goods into items of type 120. A model with separate colours becomes one new item per
     * colour. Every other model is added itself.
     */
    public final List<BaseModel> buildGoodsItems(List<? extends GoodsModel> goodsList) {
        Intrinsics.checkParameterIsNotNull(goodsList, "goodsList");
        List<BaseModel> items = new ArrayList<>();
        for (GoodsModel model : goodsList) {
            // Splitting happens only when isCombineColors is 0 and the colours list is non-empty.
            // Three colours yield three new models filled by resetData, and the original is not
            // added.
            if (model.getIsCombineColors() == 0 && (model.getColors() != null && model
                    .getColors()
                    .size() > 0)) {
                for (Colors colors : model.getColors()) {
                    GoodsModel model1 = new GoodsModel();
                    model1.resetData(model, colors);
                    model1.itemType = 120;
                    model1.itemType = 120;
                    items.add(model1);
                }
            } else {
                // Models with combined or no colours are added unchanged apart from their type.
                model.itemType = 120;
                model.itemType = 120;
                items.add(model);
            }
        }
        return items;
    }

}
