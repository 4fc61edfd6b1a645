/*
 * Backs one recommended-goods grid cell. setData stores the goods and always refreshes the
 * bindings. A click opens the goods link, or passes null when nothing is bound, and records an
 * analytics click.
 */
package d.g.a.i0.i.s.f.delegate;

import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.databinding.ItemGridBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.Analytics;
import app.media.DeepLinkRouter;

public final class RecommendGoodsDelegate extends BaseViewModel<ItemGridBinding, GoodsModel> {
    public GoodsModel goods;

    public final GoodsModel getGoods() {
        return this.goods;
    }

    public final void onRecommendClick() {
        GoodsModel goodsModel = this.goods;
        DeepLinkRouter.openUri(goodsModel != null ? goodsModel.getLink() : null, this.context);
        Analytics.INSTANCE.trackMoreIconClick("推荐商品");
    }

    @Override
    public void setData(GoodsModel goodsModel, int position) {
        this.goods = goodsModel;
        notifyChange();
    }
}
