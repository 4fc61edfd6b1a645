/*
 * Loading-view contract that receives list state for refresh or load-more, list refresh requests
 * and single-position model updates.
 */
package app.notify.contract;

import com.teldanex.icy.ui.page.notify.model.NotifyModel;

import d.g.a.i0.f.view.LoadingView;

public interface NotifyView extends LoadingView {

    void setListState(boolean isRefreshKind, int state);

    void refreshList();

    void showModel(int position, NotifyModel model);
}
