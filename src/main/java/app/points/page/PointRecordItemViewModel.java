/*
 * Holds one point record for binding. setData stores it and calls notifyChange only when the new
 * record differs by equals from the current one, so rebinding the same record does not redraw.
 */
package app.points.page;

import com.teldanex.icy.ui.page.vip.points.model.PointRecordModel;

import app.databinding.ThreeTextBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PointRecordItemViewModel extends BaseViewModel<ThreeTextBinding, PointRecordModel> {
    public PointRecordModel recordModel;

    public final PointRecordModel getRecordModel() {
        return recordModel;
    }

    @Override
    public void setData(@NotNull PointRecordModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        if (Intrinsics.areEqual(recordModel, model)) return;
        recordModel = model;
        notifyChange();
    }

    public final void clear() {

    }
}
