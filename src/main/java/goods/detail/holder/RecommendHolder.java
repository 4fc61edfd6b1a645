/*
 * Shows two recommended goods side by side and hands each half to a shared goods card holder. The
 * constructor finds both containers and wraps each in its own card holder for the given source
 * page; findView stays empty. setData passes the first and second goods to bindGoods, and a
 * missing model or missing goods hides that half.
 */
package goods.detail.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.base.adapter.holder.BaseViewHolder;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.goods.model.GoodsDetailRecommendModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.vh.GoodsCommonVH;

public final class RecommendHolder extends BaseViewHolder<GoodsDetailRecommendModel> {

    public GoodsDetailRecommendModel recommendModel;
    public View goods1View;
    public View goods2View;
    public final GoodsCommonVH.FROM fromPage;
    public GoodsCommonVH goods1Holder;
    public GoodsCommonVH goods2Holder;

    public RecommendHolder(Context context,
                           ViewGroup parent,
                           GoodsCommonVH.FROM fromPage) {
        super(context, parent, R.layout.item_goods_detail_recommend);
        this.fromPage = fromPage;

        // Looked up after super() so itemView exists; the two card holders are built on these
        // containers.
        this.goods1View = itemView.findViewById(R.id.recommend_info_container1);
        this.goods2View = itemView.findViewById(R.id.recommend_info_container2);

        Context mContext = this.mContext;
        goods1Holder = new GoodsCommonVH(mContext, goods1View, this.fromPage);

        Context mContext1 = this.mContext;
        goods2Holder = new GoodsCommonVH(mContext1, goods2View, this.fromPage);
    }

    @Override
    public void findView(View itemView) {
    }

    @Override
    public void setData(GoodsDetailRecommendModel data) {
        // Every call rebinds both cards, even for the same model.
        recommendModel = data;
        bindGoods(goods1Holder, recommendModel != null ? recommendModel.getGoods1() : null);
        bindGoods(goods2Holder, recommendModel != null ? recommendModel.getGoods2() : null);

    }

    public final void bindGoods(GoodsCommonVH goodsHolder, GoodsModel goods) {
        //如果为null，占位处理
        if (goodsHolder != null) {
            View v = goodsHolder.itemView;
            if (v != null) {
                v.setVisibility(goods == null ? View.INVISIBLE : View.VISIBLE);
            }
        }
        if (goodsHolder != null) {
            // The card holder still receives null goods: the half is hidden but still bound.
            goodsHolder.setData(goods);
        }
    }
}
