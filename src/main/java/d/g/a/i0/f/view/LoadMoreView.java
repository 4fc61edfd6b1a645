package d.g.a.i0.f.view;

import androidx.annotation.NonNull;

import app.main.core.ui.mvvm.refresh.LoadMore;
import app.loadmore.listener.RefreshListener;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

/**
 * Adds the presenter, refresh layout and adapter that BaseListPresenter reads through getView.
 */
public interface LoadMoreView extends LoadingView {

    @NonNull
    RefreshListener getPresenter();

    @NonNull
    LoadMore getRefreshLayout();

    @NonNull
    RecyclerLoadMoreAdapter getAdapter();
}
