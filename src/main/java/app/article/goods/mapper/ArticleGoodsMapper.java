/*
 * Flattens an ArticleGoodsQuery into a single row list for a goods list. The order is an optional
 * header row with item type 5, then the related goods, then a second item-type-5 header and the
 * recommended goods. Header text comes from string resources read through
 * ICYApplication.baseContext, so that context must be set before buildItems runs. The stateless
 * INSTANCE singleton is the entry point.
 */
package app.article.goods.mapper;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.community.suit.related.model.ArticleGoodsQuery;
import com.teldanex.icy.ui.page.order.confirm.model.TitleVHModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 说明:构建文章关联商品与推荐商品的列表项
 */
public final class ArticleGoodsMapper {

    public static final ArticleGoodsMapper INSTANCE = new ArticleGoodsMapper();

    public final List<BaseModel> buildItems(ArticleGoodsQuery model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        List<BaseModel> list = new ArrayList<BaseModel>();

        Collection<GoodsModel> relatedGoods = model.getArticleRelatedGoods();
        // A header is added only for a non-empty collection, and a null or empty collection adds
        // neither a header nor goods. Example: two related goods and no recommended goods yield
        // [header, goods1, goods2].
        if (relatedGoods != null && (!relatedGoods.isEmpty())) {
            TitleVHModel titleVHModel = new TitleVHModel();
            titleVHModel.itemType = 5;
            titleVHModel.setTitle(ICYApplication.baseContext.getString(R.string.related_goods_title));
            list.add(titleVHModel);
        }

        // Goods follow their header in iteration order, and the null check stops a missing
        // collection from throwing.
        Collection<GoodsModel> articleRelatedGoods = model.getArticleRelatedGoods();
        if (articleRelatedGoods != null) {
            Iterator<GoodsModel> iterator = articleRelatedGoods.iterator();
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
        }

        Collection<GoodsModel> recommendedGoods = model.getArticleRecommendedGoods();
        if (recommendedGoods != null && (!recommendedGoods.isEmpty())) {
            TitleVHModel titleVHModel = new TitleVHModel();
            titleVHModel.itemType = 5;
            titleVHModel.setTitle(ICYApplication.baseContext.getString(R.string.recommended_goods_title));
            list.add(titleVHModel);
        }

        Collection<GoodsModel> articleRecommendedGoods = model.getArticleRecommendedGoods();
        if (articleRecommendedGoods != null) {
            Iterator<GoodsModel> iterator = articleRecommendedGoods.iterator();
            while (iterator.hasNext()) {
                list.add(iterator.next());
            }
        }
        return list;
    }
}
