package app.cart.item;

import app.databinding.BaseBinding;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.client.core.common.model.BaseModel;

import i.o.c.i_2;

public final class EmptyItemVm extends BaseViewModel<BaseBinding, BaseModel> {

    /**
     * Keeps no state, and setData never calls notifyChange.
     */
    @Override
    public void setData(BaseModel baseModel, int position) {
        i_2.b(baseModel, "model");
    }
}
