package goods.list;

import com.teldanex.icy.ui.page.media.goods.adapter.GoodsAdapter;

import app.common.ui.recycler.LoadState;
import com.shop.app.base.list.item.ListItem;
import com.shop.app.base.mvp.MvpView;

import java.util.List;

public interface GoodsListView extends MvpView {

    /**
     * loadComplete receives 1 after a response, even an empty or null one, and 2 after an error.
     */
    void addGoods(List<ListItem> items);

    GoodsAdapter getAdapter();

    /**
     * May return null, in which case no page is loaded.
     */
    LoadState getLoadState();

    void loadComplete(int state);
}
