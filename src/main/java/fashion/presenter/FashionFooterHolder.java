/*
 * Holder for a footer row in the fashion list that shows a fixed layout; bind only rejects a null
 * model and sets nothing.
 */
package fashion.presenter;

import app.core.base.model.BaseModel;
import app.databinding.SingleTextBinding;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FashionFooterHolder extends BaseViewModel<SingleTextBinding, BaseModel> {

    @Override
    public void bind(BaseModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
    }
}
