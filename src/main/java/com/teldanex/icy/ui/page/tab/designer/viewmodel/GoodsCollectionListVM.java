/*
 * Drives one goods row in the collection list. setData stores a differing DesignerProductGoods,
 * rebuilds binding.container via addPriceView and calls notifyChange. openLink routes to the goods
 * link and logs the main click. Unlike the banner item, it sends no tracking event, and the view
 * width is read only after a price preview or activity label has been chosen.
 */
package com.teldanex.icy.ui.page.tab.designer.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import app.databinding.GoodsCollectionListBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.ViewFactory;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsCollectionListVM extends BaseViewModel<GoodsCollectionListBinding, DesignerProductGoods> {
    public DesignerProductGoods goods;
    public final Context context8;


    public GoodsCollectionListVM(Context mContext) {
        super();
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context8 = mContext;
    }

    public final DesignerProductGoods getGoods() {
        return goods;
    }

    public final void openLink() {
        // Null goods and a null or empty link both return here, so no click is logged without
        // routing.
        if (TextUtils.isEmpty(goods==null?null:goods.getLink())) {
            return;
        }
        DeepLinkRouter.openUri(goods==null?null:goods.getLink(), context8);
        Analytics.INSTANCE.trackMainClick("单品合集模块");
    }

    @Override
    public void setData(DesignerProductGoods model, int pos) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if(!Intrinsics.areEqual(this.goods, model)){
            this.goods = model;
            LinearLayout container = this.binding.container;
            Intrinsics.checkExpressionValueIsNotNull(container, "binding.pricePreviewLayout");
            addPriceView(container);
            this.notifyChange();
        }

    }

    public final void addPriceView(LinearLayout container) {

        // Clearing first drops the view left by earlier goods. When neither view applies, the
        // container stays empty.
        container.removeAllViews();
        if(goods==null) return;
        int titleViewWidth = 0;
        if(goods!=null){
            FashionModule module = goods==null?null:goods.getModule();

            // The price preview takes precedence when showPreviewPrice == 1 and the preview, rect
            // and image are all present. The return skips the activity label.
            if(module != null&&module.getShowPreviewPrice() == 1 && goods.getPricePreview() != null && goods.getPricePreview().getRect() != null && goods.getPricePreview().getImage() != null){
                titleViewWidth = (int) context.getResources().getDimension(R.dimen.dimen_0103);
                // The height scales with the image ratio. For example, width 120 and an image 240
                // wide by 60 high give 120*60/240 = 30.
                int newWidth = (int) (1.0f * titleViewWidth * goods.getPricePreview().getImage().getHeight() / goods.getPricePreview().getImage().getWidth());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(titleViewWidth, newWidth);
                View view = ViewFactory.createPricePreviewView(context8, goods.getPricePreview(), titleViewWidth);
                container.addView(view, params);
                return;
        }        }

        if(goods!=null){
            FashionModule module = goods==null?null:goods.getModule();
            // This is the fallback view, shown only when showGoodsTag == 1 and the label has a
            // non-empty image. It is added without explicit LayoutParams.
            if(module!= null&&module.getShowGoodsTag() == 1 && goods.getActivityLabel() != null && !TextUtils.isEmpty(goods.getActivityLabel().getImage())){
                titleViewWidth = (int) context.getResources().getDimension(R.dimen.dimen_0103);
                View view = ViewFactory.createActivityLabelView(context8, goods.getActivityLabel(), titleViewWidth);
                container.addView(view);
                return;
            }
        }

    }

}
