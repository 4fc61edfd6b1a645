/*
 * RxJava Function that turns a related-goods query result into a list of BaseModel rows by
 * delegating to ArticleGoodsMapper.buildItems. RelatedGoodsViewModel uses the shared INSTANCE in
 * its io-thread map step.
 */
package com.teldanex.icy.ui.page.community.suit.related.viewmodel;

import com.teldanex.icy.ui.page.community.suit.related.model.ArticleGoodsQuery;

import app.core.base.model.BaseModel;
import app.article.goods.mapper.ArticleGoodsMapper;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * 关联商品映射器
 */
public final class ArticleGoodsListMapper<T, R> implements Function<ArticleGoodsQuery, List<? extends BaseModel>> {
    public static final ArticleGoodsListMapper INSTANCE = new ArticleGoodsListMapper();

    @Override
    public final List<BaseModel> apply(ArticleGoodsQuery articleGoodsQuery) {
        return ArticleGoodsMapper.INSTANCE.buildItems(articleGoodsQuery);
    }
}
