/*
 * Contract a presenter drives for paged comment lists: it pushes the total, the page number and
 * BaseModel items, and reads the load state.
 */
package app.ui.tab.view;

import app.common.ui.recycler.LoadState;
import app.core.base.model.BaseModel;
import app.client.core.data.mvp.BaseView;

import java.util.List;

/**
 * 带分页的listview具备的基本接口
 */
public interface CommentListView extends BaseView {

    void setTotalCount(int totalSize);

    void setItems(List<BaseModel> items);

    void setCurrentPage(int currentPage);

    LoadState getDataState();

    void showLoading();
}
