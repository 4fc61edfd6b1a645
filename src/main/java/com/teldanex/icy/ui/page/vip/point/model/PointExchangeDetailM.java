/*
 * Holds one points-activity response as Gson maps it, the activity info and its goods, and
 * flattens it into the typed row list the exchange adapter renders. convert tags each row with the
 * itemType that PointsExchangeAdapter switches on: the point header, a title row, one row per
 * goods or per color, and a blank filler to even the count. It only ever appends to dataList and
 * returns that same list, so calling it twice on one object repeats the rows.
 */
package com.teldanex.icy.ui.page.vip.point.model;

import com.google.gson.annotations.SerializedName;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.Colors;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.ui.page.vip.center.model.ItemList;

import app.core.base.model.BaseModel;
import com.app.core.base.recycler.model.ListItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分详情实体类
 */
public final class PointExchangeDetailM extends BaseModel {
    /**
     * 伴随对象
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @SerializedName("activityInfo")
    public PointM point;
    @SerializedName("goodsList")
    public ItemList<GoodsModel> goodsList;

    /**
     * Starts empty; convert adds to it and returns it, while setDataList swaps in another non-null
     * list.
     */
    public List<ListItem> dataList = new ArrayList<>();
    public static final int ITEM_GOODS_ITEM = 1907301138;
    public static final Companion Companion = new Companion(null);

    /**
     * When firstPage is true, the point header (if present) and the title row (if any goods exist) go
     * ahead of the goods. When firstPage is false, only goods are appended.
     */
    public final List<ListItem> convert(boolean firstPage) {
        BaseModel pointM;
        if (firstPage) {
            PointM pointM2 = this.point;
            if (pointM2 != null) {
                pointM = pointM2;
                pointM2.itemType = 1907261058;
                this.dataList.add(pointM);
            }
            ItemList<GoodsModel> itemList = this.goodsList;
            // With no goods, the first page carries the header alone, without a title.
            if (!(itemList == null || itemList.isEmpty())) {
                PointTitleM pointTitleM = new PointTitleM();
                pointTitleM.itemType = 1907301325;
                this.dataList.add(pointTitleM);
            }
        }
        ItemList<GoodsModel> itemList = this.goodsList;
        if (itemList != null) {
            for (GoodsModel goodsModel : itemList) {
                int colorIndex = 0;
                // Goods with isCombineColors 0 and, say, three colors become three copies with
                // traceIndex 0, 1 and 2, each showing its color's image. Combined colors, or a
                // null or empty color list, give one row with traceIndex 0.
                if (goodsModel.getIsCombineColors() != 0 || goodsModel.getColors() == null || goodsModel.getColors().size() <= 0) {
                    goodsModel.itemType = ITEM_GOODS_ITEM;
                    goodsModel.traceIndex = 0;
                    this.dataList.add(goodsModel);
                } else {
                    // 未合并颜色时，每个颜色拆成一个独立商品项
                    Iterable<Colors> colors = goodsModel.getColors();
                    Intrinsics.checkExpressionValueIsNotNull(colors, "it.colors");
                    for (Colors color : colors) {
                        GoodsModel colorGoods = new GoodsModel();
                        // The image and current color are set after resetData, so these two values
                        // override whatever it assigned.
                        colorGoods.resetData(goodsModel, color);
                        colorGoods.itemType = ITEM_GOODS_ITEM;
                        Intrinsics.checkExpressionValueIsNotNull(color, "colors");
                        colorGoods.setImage(color.getImage());
                        colorGoods.setCurrentColor(color);
                        colorGoods.traceIndex = colorIndex;
                        this.dataList.add(colorGoods);
                        colorIndex++;
                    }
                }
            }
        }
        // 数量为奇数时补一个空项
        if (this.dataList.size() > 1 && this.dataList.size() % 2 == 1) {
            this.dataList.add(new BaseModel());
        }
        return this.dataList;
    }

    public final List<ListItem> getDataList() {
        return this.dataList;
    }

    public final ItemList<GoodsModel> getGoodsList() {
        return this.goodsList;
    }

    public final PointM getPoint() {
        return this.point;
    }

    public final void setDataList(List<ListItem> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.dataList = list;
    }

    public final void setGoodsList(ItemList<GoodsModel> itemList) {
        this.goodsList = itemList;
    }

    public final void setPoint(PointM pointM) {
        this.point = pointM;
    }
}
