/*
 * Binds the points header. setData stores the header model, caches its total as display text and
 * calls notifyChange so bound views re-read getTotalPointText. onRuleClick later opens the model's
 * rule link through DeepLinkRouter with this view model's context. setData must run before
 * onRuleClick, which otherwise throws.
 */
package app.points.exchange.item;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.vip.point.model.PointDetailM;

import app.media.DeepLinkRouter;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 标题
 */
public final class PointHeaderViewModel extends BaseViewModel<ViewDataBinding, PointDetailM.PointHeaderM> {

    public PointDetailM.PointHeaderM titleModel;

    @NotNull
    public String totalPointText = "";

    @NotNull
    public final String getTotalPointText() {
        return totalPointText;
    }

    @Override
    public void setData(@NotNull PointDetailM.PointHeaderM model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.titleModel = model;
        PointDetailM.PointHeaderM header = this.titleModel;
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        // Decimal text of the total, e.g. a total of 1250 becomes "1250".
        this.totalPointText = String.valueOf(header.getTotalPoint());
        notifyChange();
    }

    public final void onRuleClick(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        PointDetailM.PointHeaderM header = this.titleModel;
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        DeepLinkRouter.openUri(header.getRuleLink(), this.context);
    }
}
