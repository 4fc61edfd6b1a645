/*
 * Screen contract for the goods detail page: LoadingView plus a refresh call and an SKU-confirm
 * listener setter.
 */
package app.goods.detail.view;

import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog;

import d.g.a.i0.f.view.LoadingView;

public interface GoodsDetailView extends LoadingView {

    void refresh();

    void setListener(GoodsDetailDialog.OnSkuConfirmListener listener);

}
