/*
 * Holds the order-group model passed to bind and exposes it through getModel. openDesignerLink
 * passes the model's designer link, or null before any bind, to DeepLinkRouter.openUri with this
 * item's context.
 */
package app.order.item;

import com.teldanex.icy.ui.page.order.list.model.OrderGroupInfoModel;

import app.databinding.AvatarRowBinding;
import app.media.DeepLinkRouter;
import d.g.a.i0.f.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OrderGroupItem extends BaseViewModel<AvatarRowBinding, OrderGroupInfoModel> {
    public OrderGroupInfoModel model;

    public final OrderGroupInfoModel getModel() {
        return this.model;
    }

    public final void openDesignerLink() {
        OrderGroupInfoModel orderGroupInfoModel = this.model;
        DeepLinkRouter.openUri(orderGroupInfoModel == null ? null : orderGroupInfoModel.getDesignerLink(), this.context);
    }

    /**
     * Rejects a null model, replaces the stored one, then calls notifyChange.
     */
    @Override
    public void bind(OrderGroupInfoModel orderGroupInfoModel, int position) {
        Intrinsics.checkParameterIsNotNull(orderGroupInfoModel, "model");
        this.model = orderGroupInfoModel;
        notifyChange();
    }
}
