/*
 * Binds one SeriesModel to its layout and opens the series link on request. setData stores a
 * different model and calls notifyChange, so the binding re-reads it; openLink does nothing until
 * a model with a non-empty link is set, then opens the link and records a tracking event with the
 * model's link id.
 */
package com.teldanex.icy.ui.page.tab.designer.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.teldanex.icy.ui.page.tab.designer.model.SeriesModel;

import app.core.StatisticsController;
import app.databinding.SeriesGoodsBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.media.DeepLinkRouter;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesGoodsVM extends BaseViewModel<SeriesGoodsBinding, SeriesModel> {
    public final Context context;
    public SeriesModel model;

    public SeriesGoodsVM(Context mContext) {
        Intrinsics.checkParameterIsNotNull(mContext, "mContext");
        this.context = mContext;
    }

    public final SeriesModel getModel() {
        return this.model;
    }

    @Override
    public void setData(SeriesModel seriesModel, int index) {
        Intrinsics.checkParameterIsNotNull(seriesModel, "model");
        // An equal model leaves the state unchanged and triggers no change notification.
        if (!Intrinsics.areEqual(this.model, seriesModel)) {
            this.model = seriesModel;
            notifyChange();
        }
    }

    public final void openLink() {
        SeriesModel seriesModel = this.model;
        // Opening and tracking happen only when the model exists and its link is neither null nor
        // empty.
        if (!TextUtils.isEmpty(seriesModel != null ? seriesModel.getLink() : null)) {
            SeriesModel linkModel = this.model;
            String link = linkModel != null ? linkModel.getLink() : null;
            DeepLinkRouter.openUri(link, this.context);
            StatisticsController.StatisticsCompanion companion = StatisticsController.companion;
            SeriesModel trackModel = this.model;
            // Tracking follows the navigation here; the link id goes out as decimal text, for
            // example 42 becomes "42".
            companion.track(273, String.valueOf(trackModel != null ? Long.valueOf(trackModel.getLinkId()) : null), "");
        }
    }
}
