/*
 * Exposes one RecommendGoodsModel to a goods-collection view. setData stores the model and calls
 * notifyChange only when it differs by equals, and the getters turn missing parts into empty
 * strings so bindings never get null. openGoods and getImageUrl look up a single goods entry by
 * position, and openLink opens the collection's own link with tracking.
 */
package com.teldanex.icy.ui.page.tab.designer.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;

import app.core.StatisticsController;
import app.databinding.GoodsCollectionBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.Analytics;
import app.media.DeepLinkRouter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * func: 商品合集
 */
public final class GoodsCollection1VM extends BaseViewModel<GoodsCollectionBinding, RecommendGoodsModel> {

    public RecommendGoodsModel goodsModel;
    public final Context context5;


    public GoodsCollection1VM(Context mContext) {
        super();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context5 = mContext;
    }

    public final void openGoods(int pos) {
        // getOrNull yields null for an index outside the list. So pos 5 on a three-item list, a
        // null model and a null list all leave link as the empty string.
        List<DesignerProductGoods> list = goodsModel == null ? null : goodsModel.getGoods();
        String link = "";
        if (list != null) {
            DesignerProductGoods goods = CollectionsKt.getOrNull(list, pos);
            if (goods != null) {
                link = goods.getLink();
                if (link == null) {
                    link = "";
                }
            }
        }
        DeepLinkRouter.openUri(link, context);
    }

    public final String getDateTitle() {
        String dateTitle = this.goodsModel==null?null:this.goodsModel.getDateTitle();
        return dateTitle == null ? "" : dateTitle;
    }

    public final RecommendGoodsModel getGoodsModel() {
        return goodsModel;
    }

    public final void openLink() {
        // Returns early when there is no model or its link is null or empty, so neither the
        // tracking call nor the click log fires for a collection without a link.
        if(goodsModel == null||TextUtils.isEmpty(goodsModel==null?null:goodsModel.getLink()))
            return;
            
        // String.valueOf turns the link id into its decimal text. The tracking event is sent
        // before the link opens, and the main-click label is logged after.
        StatisticsController.companion.track(273, String.valueOf(goodsModel==null?"":goodsModel.getLinkId()), "");
        if (goodsModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        DeepLinkRouter.openUri(goodsModel.getLink(), context5);

        Analytics.INSTANCE.trackMainClick("单品合集模块");

    }

    @Override
    public void setData(RecommendGoodsModel model, int pos) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (!Intrinsics.areEqual(this.goodsModel, model)) {
            this.goodsModel = model;
            this.notifyChange();
        }


    }

    public final String getImageUrl(int pos) {
        // Uses the same index lookup as openGoods. Any null along the chain (model, list, entry,
        // image or URL) returns the empty string.
        List<DesignerProductGoods> list = goodsModel == null ? null : goodsModel.getGoods();
        String imageUrl = "";
        if (list != null) {
            DesignerProductGoods goods = CollectionsKt.getOrNull(list, pos);
            if (goods != null) {
                ImageModel image = goods.getImage();
                if (image != null) {
                    String url = image.getImage();
                    if (url != null) {
                        imageUrl = url;
                    }
                }
            }
        }
        return imageUrl;
    }
}
