/*
 * Binds a title row: the model is only null-checked, and each bind triggers a change notification.
 */
package icon.search.presenter;

import app.core.base.model.BaseModel;
import app.databinding.ContainerBinding3;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class TitleHolder extends BaseViewModel<ContainerBinding3, BaseModel> {
    @Override
    public void bind(BaseModel baseModel, int position) {
        Intrinsics.checkParameterIsNotNull(baseModel, "model");
        notifyChange();
    }
}
