/*
 * View model for one banner item. setData stores a GoodsBannerModel, and onItemClick opens the
 * banner's link with the context given at construction, then records a statistics event that
 * carries the link id.
 */
package com.teldanex.icy.ui.page.tab.goods.fragment.viewmodel;

import android.content.Context;

import com.teldanex.icy.ui.page.goods.model.bottom.GoodsBannerModel;

import app.databinding.CategoryItemBinding;
import app.media.DeepLinkRouter;
import app.core.StatisticsController;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import java.util.Objects;

/**
 * <pre>
 *     desc   : 轮播图单独Item的ViewModel
 * </pre>
 */
public final class ScrollCategoryItemVM extends BaseViewModel<CategoryItemBinding, GoodsBannerModel> {
    public final Context mContext;
    public GoodsBannerModel bannerModel;

    public final GoodsBannerModel getBannerModel() {
        return this.bannerModel;
    }

    @Override
    public void setData(GoodsBannerModel model, int position) {
        // Objects.equals treats two nulls as equal, so setting the same model, or null twice,
        // skips notifyChange.
        if (Objects.equals(this.bannerModel, model)) {
            return;
        }
        this.bannerModel = model;
        notifyChange();
    }

    public final void onItemClick() {
        String linkId;
        GoodsBannerModel goodsBannerModel = this.bannerModel;
        DeepLinkRouter.openUri(goodsBannerModel != null ? goodsBannerModel.getLink() : null, this.mContext);
        StatisticsController.StatisticsCompanion statisticsCompanion = StatisticsController.companion;
        GoodsBannerModel goodsBannerModel2 = this.bannerModel;
        // Without a model the id is sent as an empty string; otherwise it is turned into text, so
        // 57 becomes "57".
        if (goodsBannerModel2 == null || (linkId = String.valueOf(goodsBannerModel2.getLinkId())) == null) {
            linkId = "";
        }
        statisticsCompanion.track(273, linkId, "");
    }

    public ScrollCategoryItemVM(Context mContext) {
        this.mContext = mContext;
    }
}
