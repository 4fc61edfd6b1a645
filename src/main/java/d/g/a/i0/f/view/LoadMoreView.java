/*
 * Gives a list presenter its screen's refresh listener, refresh and load-more layout, and
 * load-more adapter, besides the loading-view calls.
 */
package d.g.a.i0.f.view;

import androidx.annotation.NonNull;

import app.loadmore.listener.RefreshListener;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

public interface LoadMoreView extends LoadingView {

    @NonNull
    RefreshListener getPresenter();

    @NonNull
    app.loadmore.listener.LoadMoreView getRefreshLayout();

    @NonNull
    RecyclerLoadMoreAdapter getAdapter();
}
