/*
 * Holds the goods header model for one order detail row; getModel throws Kotlin's
 * UninitializedPropertyAccessException until bind has stored a model.
 */
package app.order.detail;

import com.teldanex.icy.ui.page.order.detail.model.OrderDetailGoodsTopModel;

import app.databinding.AvatarTextBinding;

import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailGoodsItem extends BaseViewModel<AvatarTextBinding, OrderDetailGoodsTopModel> {

    public OrderDetailGoodsTopModel model;

    public final OrderDetailGoodsTopModel getModel() {
        OrderDetailGoodsTopModel orderDetailGoodsTopModel = this.model;
        if (orderDetailGoodsTopModel != null) {
            return orderDetailGoodsTopModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }

    @Override
    public void bind(OrderDetailGoodsTopModel orderDetailGoodsTopModel, int position) {
        Intrinsics.checkParameterIsNotNull(orderDetailGoodsTopModel, "model");
        // Unlike the bottom and coupon items, this bind stores the model without calling
        // notifyChange.
        this.model = orderDetailGoodsTopModel;
    }
}
