/*
 * Row view model that null-checks its model and then notifies the bindings, without storing the
 * model or the position.
 */
package app.cart.item;

import app.databinding.RootLayoutBindingBase;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.core.base.model.BaseModel;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsSkuItemVm extends BaseViewModel<RootLayoutBindingBase, BaseModel> {

    @Override
    public void setData(BaseModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        notifyChange();
    }
}
