/*
 * Drives one goods item in the collection banner. setData stores a differing DesignerProductGoods,
 * rebuilds binding.goodsContainer through addPriceView and calls notifyChange. addPriceView shows
 * at most one child view: a price-preview image when the goods' module enables it, otherwise an
 * activity label. openLink routes to the goods link and logs click and tracking events.
 */
package com.teldanex.icy.ui.page.tab.designer.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import app.core.StatisticsController;
import app.databinding.GoodsCollectionBannerBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.ViewFactory;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsCollectionBannerVM extends BaseViewModel<GoodsCollectionBannerBinding, DesignerProductGoods> {
    public DesignerProductGoods goods;
    public final Context context7;


    public GoodsCollectionBannerVM(Context mContext) {
        super();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context7 = mContext;
    }

    public final DesignerProductGoods getGoods() {
        return goods;
    }

    public final void openLink() {
        if (goods== null) return;
        if (TextUtils.isEmpty(goods==null?null:goods.getLink())) {
            return;
        }
        DeepLinkRouter.openUri(goods==null?null:goods.getLink(), context7);
        Analytics.INSTANCE.trackMainClick("单品合集模块");
        // The tracking event is sent only when the link id is positive. A missing model counts as
        // 0 and is skipped.
        if ((goods==null?0L:goods.getLinkId()) > 0) {
            StatisticsController.companion.track(
                    273,
                    String.valueOf(goods==null?"":goods.getLinkId()),
                    "");
        }
    }

    @Override
    public void setData(DesignerProductGoods model, int pos) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if(!Intrinsics.areEqual(this.goods, model)){
            this.goods = model;
            LinearLayout pricePreviewLayout = this.binding.goodsContainer;
            Intrinsics.checkExpressionValueIsNotNull(pricePreviewLayout, "binding.pricePreviewLayout");
            addPriceView(pricePreviewLayout);
            this.notifyChange();
        }
    }

    public final void addPriceView(final LinearLayout layout) {
        // Clearing first means new goods never keep the previous item's view. Goods that qualify
        // for neither view leave the container empty.
        layout.removeAllViews();
        if(goods==null) return;
        int titleViewWidth = (int) context.getResources().getDimension(R.dimen.dimen_0108);
        if(goods!=null ){
            FashionModule module = goods==null?null:goods.getModule();
            // The price preview wins. It needs showPreviewPrice == 1 plus a non-null preview, rect
            // and image, and the return after addView keeps the activity label from also being
            // added.
            if(module != null&&module.getShowPreviewPrice() == 1 && goods.getPricePreview() != null && goods.getPricePreview().getRect() != null && goods.getPricePreview().getImage() != null){
                // The height keeps the image's aspect ratio at the fixed width. For example, width
                // 200 with an image 300 wide and 150 high gives 200*150/300 = 100. The float math
                // avoids integer truncation before the division.
                int newWidth = (int) (1.0f * titleViewWidth * goods.getPricePreview().getImage().getHeight() / goods.getPricePreview().getImage().getWidth());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(titleViewWidth, newWidth);
                View view = ViewFactory.createPricePreviewView(context7, goods.getPricePreview(), titleViewWidth);
                layout.addView(view, params);
                return;

            }
        }

        if(goods!=null ){
            FashionModule module = goods==null?null:goods.getModule();
            // This is the fallback view, added without explicit LayoutParams. It appears only when
            // showGoodsTag == 1 and the label's image is non-empty.
            if(module != null&&module.getShowGoodsTag() == 1  && goods.getActivityLabel() != null && !TextUtils.isEmpty(goods.getActivityLabel().getImage())){
                View view = ViewFactory.createActivityLabelView(context7, goods.getActivityLabel(), titleViewWidth);
                layout.addView(view);
                return;
            }
        }


    }
}
