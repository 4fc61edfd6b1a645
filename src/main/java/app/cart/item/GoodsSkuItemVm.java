package app.cart.item;

import app.client.core.databinding.RootLayoutBindingBase;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.client.core.common.model.BaseModel;

import i.o.c.i_2;

public final class GoodsSkuItemVm extends BaseViewModel<RootLayoutBindingBase, BaseModel> {

    /**
     * The model is never stored; each call only triggers notifyChange for the bound views.
     */
    @Override
    public void setData(BaseModel model, int position) {
        i_2.b(model, "model");
        notifyChange();
    }
}
