/*
 * View side of the media share page, called by MediaSharePresenter to add rows, end loads, and
 * show the title and goods count.
 */
package share.media;

import app.common.ui.recycler.LoadState;
import app.common.view.MvpView;
import com.app.core.base.recycler.model.ListItem;

import java.util.List;

public interface MediaShareView extends MvpView {
    void setGoodsCount(int goodsCount);

    void setTitle(String title);

    void loadComplete(int level);

    void addItems(List<ListItem> items);

    LoadState getLoadState();
}
