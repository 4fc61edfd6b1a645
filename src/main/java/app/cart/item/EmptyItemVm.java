/*
 * Placeholder row view model: it only null-checks the model it is given, keeps no state and never
 * calls notifyChange.
 */
package app.cart.item;

import app.databinding.BaseBinding;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.core.base.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyItemVm extends BaseViewModel<BaseBinding, BaseModel> {

    @Override
    public void setData(BaseModel baseModel, int position) {
        Intrinsics.checkParameterIsNotNull(baseModel, "model");
    }
}
