/*
 * Same paged-list view contract as the comment list, except that its items are IconModel entries.
 */
package app.ui.tab.view;

import app.common.ui.recycler.LoadState;
import app.client.core.data.mvp.BaseView;

import com.teldanex.icy.ui.page.tab.icon.model.IconModel;

import java.util.List;

public interface IconListView extends BaseView {
    void setTotalCount(int totalSize);

    void setItems(List<IconModel> items);

    void setCurrentPage(int currentPage);

    LoadState getDataState();

    void showLoading();
}
