/*
 * Callbacks the goods presenter drives: append items, reach the adapter, read the LoadState gate
 * and report completion, with 1 for success and 2 for error.
 */
package goods.list;

import com.teldanex.icy.ui.page.media.goods.adapter.GoodsAdapter;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.common.view.MvpView;

import java.util.List;

public interface GoodsListView extends MvpView {

    void addGoods(List<ListItem> items);

    GoodsAdapter getAdapter();

    LoadState getLoadState();

    void loadComplete(int state);
}
