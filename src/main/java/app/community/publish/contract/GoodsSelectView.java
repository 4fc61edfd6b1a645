/*
 * Loading view contract for a goods picker: refresh the list, read and confirm the chosen goods,
 * and show images, messages and a title.
 */
package app.community.publish.contract;

import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import d.g.a.i0.f.view.LoadingView;

import java.util.ArrayList;

public interface GoodsSelectView extends LoadingView {
    void refreshList();
    ArrayList<GoodsModel> getGoods();
    void confirm();
    void showImages(ArrayList<String> images);
    void showMessage(String tips);
    void showTitle(String title);
}
