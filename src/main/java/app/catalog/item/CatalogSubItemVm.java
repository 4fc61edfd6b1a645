/*
 * Holds one sub-catalog entry. setData ignores a model equal to the current one, and openLink
 * routes to the entry's link and records the tap.
 */
package app.catalog.item;

import com.teldanex.icy.ui.page.catalog.models.CatalogSubModel;

import app.core.StatisticsController;
import app.databinding.AnomalyBinding;
import app.media.DeepLinkRouter;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogSubItemVm extends BaseViewModel<AnomalyBinding, CatalogSubModel> {
    public CatalogSubModel subModel;

    public final CatalogSubModel getSubModel() {
        return subModel;
    }

    /**
     * With no model set, the router gets a null link and the event carries an empty link id.
     * Otherwise the numeric link id is sent as text, so 42 becomes "42", under the same event 273
     * that image hot zones use.
     */
    public final void openLink() {
        CatalogSubModel catalogSubModel = subModel;
        DeepLinkRouter.openUri(catalogSubModel != null ? catalogSubModel.getLink() : null, this.context);
        StatisticsController.StatisticsCompanion companion = StatisticsController.companion;
        CatalogSubModel catalogSubModel2 = subModel;
        String linkId = "";
        if (catalogSubModel2 != null) {
            linkId = String.valueOf(catalogSubModel2.getLinkId());
        }
        // 分类页的分类图片item点击统计
        companion.track(273, linkId, "");
    }

    @Override
    public void setData(CatalogSubModel catalogSubModel, int position) {
        Intrinsics.checkParameterIsNotNull(catalogSubModel, "model");
        if (Intrinsics.areEqual(catalogSubModel, subModel)) {
            return;
        }
        subModel = catalogSubModel;
        notifyChange();
    }
}
