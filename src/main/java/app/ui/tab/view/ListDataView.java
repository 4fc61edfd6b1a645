/*
 * Paged-list contract whose items are ListItem entries; the presenter sets the total, the items
 * and the page, and reads LoadState.
 */
package app.ui.tab.view;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.client.core.data.mvp.BaseView;

import java.util.List;

/**
 * 带分页的listview具备的基本接口
 */
public interface ListDataView extends BaseView {

    void setTotalCount(int totalSize);

    void setItems(List<ListItem> items);

    void setCurrentPage(int currentPage);

    LoadState getDataState();

    void showLoading();
}
