/*
 * Contract for a view that can open a SKU selection dialog for a goods model and close it again.
 */
package app.ui.goods.detail.view;

import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;

import d.g.a.i0.f.view.LoadingView;

public interface GoodsDetailView extends LoadingView {

    void showSkuDialog(GoodsDetailDialog.OnSkuConfirmListener listener, GoodsInfoModel model);

    void hideSkuDialog();

}
