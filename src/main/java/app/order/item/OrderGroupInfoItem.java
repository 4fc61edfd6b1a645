/*
 * Item view model that accepts a non-null OrderGroupInfoModel, keeps no reference to it, and calls
 * notifyChange on each bind.
 */
package app.order.item;

import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.order.list.model.OrderGroupInfoModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OrderGroupInfoItem extends BaseViewModel<ViewDataBinding, OrderGroupInfoModel> {
    @Override
    public void bind(OrderGroupInfoModel model, int position) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.notifyChange();
    }
}
