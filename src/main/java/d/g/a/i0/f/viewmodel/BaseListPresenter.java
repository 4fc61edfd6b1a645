package d.g.a.i0.f.viewmodel;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.loadmore.listener.RefreshListener;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;

import d.g.a.i0.f.view.LoadMoreView;

public abstract class BaseListPresenter<V extends LoadMoreView> extends BasePresenter<V> implements RefreshListener {

    /**
     * List presenters override one of getLayoutManager2, getLayoutManager and createLayoutManager;
     * each asks the next by default.
     */
    public RecyclerView.LayoutManager getLayoutManager2() {
        return getLayoutManager();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return createLayoutManager();
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return null;
    }

    /**
     * Skipped once detached, since each getter below goes through getView. A refresh clears the
     * refreshing flag and a load-more clears loadingMore. setLoadMoreComplete runs in both cases.
     */
    public void finishLoading(boolean isRefresh, boolean hasMore) {
        if (isViewDetached()) {
            return;
        }

        if (isRefresh) {
            //下拉刷新
            getRefreshLayout().setRefreshComplete();
            getLoadMoreAdapter().getLoadMore().refreshing = false;
        } else {
            //加载更多
            getLoadMoreAdapter().getLoadMore().loadingMore = false;
        }

        getRefreshLayout().setLoadMoreComplete(hasMore);
    }

    /**
     * Needs an attached view, because getView returns null after detach.
     */
    public RecyclerLoadMoreAdapter getLoadMoreAdapter() {
        return getView().getAdapter();
    }

    /**
     * The presenters' name for getLoadMoreAdapter.
     */
    public RecyclerLoadMoreAdapter getAdapter() {
        return getLoadMoreAdapter();
    }

    @NonNull
    public app.loadmore.listener.LoadMoreView getRefreshLayout() {
        return getView().getRefreshLayout();
    }

    @NonNull
    public RefreshListener getPresenter() {
        return getView().getPresenter();
    }

    /**
     * Called once after attach, when the first page was asked for: lets the list ask for further
     * pages and shows the items it holds.
     */
    public void initList() {
        getLoadMoreAdapter().getLoadMore().isLoadMoreEnable = true;
        getLoadMoreAdapter().notifyDataSetChanged();
    }
}
