/*
 * Declares what a goods list screen must offer: appending loaded items, an empty state, showing
 * goods, updating one good's state by position and providing a bitmap for sharing.
 */
package app.discover.view;

import android.graphics.Bitmap;

import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import d.g.a.i0.f.view.LoadMoreView;
import com.app.core.base.recycler.model.ListItem;

import java.util.ArrayList;
import java.util.List;

public interface GoodsView extends LoadMoreView {
    void appendContent(List<? extends ListItem> list);

    Bitmap getShareBitmap();

    void setEmpty(boolean empty);

    void showGoods(ArrayList<GoodsModel> arrayList);

    void updateGoodsState(int position, boolean state);
}
