/*
 * Screen contract driven by OrderConfirmPresenter: it receives refreshed previews, the pay model
 * for navigation (null after a failed submit), dialog requests and progress removal.
 */
package app.order.confirm;

import com.teldanex.icy.ui.page.order.confirm.model.OrderPreviewModel;
import com.teldanex.icy.ui.page.order.model.OrderPayModel;

import app.common.view.MvpView;

public interface OrderConfirmMvpView extends MvpView {

    void goToPaymentTypePage(OrderPayModel orderPayModel);

    void refreshComplete(OrderPreviewModel previewModel);

    void showPromotionDiscountDialog();

    void showShopCouponsDialog();

    void removeProgressBar();

}
