/*
 * Shows a paged list of point detail records, 20 per request. attach shows a loading dialog and
 * asks for page 1, and dataCallback puts each result into the load-more adapter. A first page with
 * no item of type 190731155 is shown with an end item and turns loadMoreEnabled off. onRefresh
 * turns it back on and asks for page 1 again. onLoadMore asks for the load state's current page.
 * Both skip the request while one is still pending, and detach cancels any request in flight.
 */
package com.teldanex.icy.ui.page.vip.point.viewmodel;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.core.base.model.BaseModel;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import d.g.a.i0.f.view.LoadMoreView;
import d.g.a.i0.f.view.LoadingView;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import app.vip.points.exchange.PointDetailPresenter;
import com.teldanex.icy.util.UIUtils;

import java.util.Iterator;
import java.util.List;

public final class PointsDetailVM extends BaseListPresenter<LoadMoreView> {
    /**
     * Created in attach from the current activity, so it is null until the view has attached.
     */
    public DefaultNavibarViewListener navibarListener;
    /**
     * Set to false when a first page has no item of type 190731155, and set back to true only by
     * onRefresh. While it is false, onLoadMore just hides the footer.
     */
    public boolean loadMoreEnabled = true;

    public final void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public final DefaultNavibarViewListener getNavibarListener() {
        return this.navibarListener;
    }

    @Override
    public void attach(LoadMoreView loadMoreView, Bundle bundle) {
        super.attach(loadMoreView, bundle);
        this.navibarListener = new DefaultNavibarViewListener(getActivity());
        LoadingView loadingView = getView();
        if (loadingView != null) {
            loadingView.showLoadingDialog(false);
        }
        // The first page is requested as soon as the view attaches. The loading dialog shown here
        // is dismissed in onNext for the first page, or in onError.
        this.dataCallback.requestPointDetail(1, 20);
    }

    @Override
    public void detach() {
        super.detach();
        // Cancelling here keeps dataCallback from touching the adapter or view after the view has
        // gone.
        this.dataCallback.cancelRequest();
    }

    /**
     * Handles results for both onRefresh and onLoadMore. Whether a result counts as the first page
     * depends only on the load state's page being 1 when it arrives.
     */
    public PointDetailPresenter dataCallback = new PointDetailPresenter() {

        @Override
        public void onNext(List<? extends ListItem> list) {
            // An empty first page only needs the dialog closed. No rows are added, and the common
            // tail below still runs finishLoading(true, true).
            if (list.isEmpty() && PointsDetailVM.this.getLoadMoreAdapter().getLoadMore().page == 1) {
                LoadingView emptyLoadingView = PointsDetailVM.this.getView();
                if (emptyLoadingView != null) {
                    emptyLoadingView.dismissLoadingDialog();
                }
            }
            if (!list.isEmpty()) {
                RecyclerLoadMoreAdapter adapter = PointsDetailVM.this.getLoadMoreAdapter();
                // The type check and the clean only run for page 1. Later pages are always
                // appended through the code below.
                if (adapter.getLoadMore().page == 1) {
                    LoadingView loadingView = PointsDetailVM.this.getView();
                    if (loadingView != null) {
                        loadingView.dismissLoadingDialog();
                    }
                    RecyclerAdapter adapter2 = PointsDetailVM.this.getLoadMoreAdapter();
                    if (adapter2 != null) {
                        // The first page replaces the earlier rows, so a refresh does not stack
                        // the new rows on top of the old ones.
                        adapter2.clean();
                    }
                    ListItem found = null;
                    Iterator<? extends ListItem> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        ListItem next = iterator.next();
                        if (next.getItemType() == 190731155) {
                            found = next;
                            break;
                        }
                    }
                    // Without an item of type 190731155 the list ends here: append the end item and stop loading more.
                    if (found == null) {
                        BaseModel baseModel = new BaseModel();
                        baseModel.itemType = 190731710;
                        // The page's items go in first and the end item of type 190731710 goes
                        // last, so it shows at the bottom of the list.
                        PointsDetailVM.this.getLoadMoreAdapter().addData((List) list);
                        PointsDetailVM.this.getLoadMoreAdapter().addData(baseModel);
                        PointsDetailVM.this.setLoadMoreEnabled(false);
                        // Here the list is not empty, so the second argument is false. This branch
                        // returns before nextPage, so the load state keeps its page.
                        PointsDetailVM.this.finishLoading(PointsDetailVM.this.getLoadMoreAdapter().getLoadMore().page == 1, list.isEmpty());
                        RecyclerView.Adapter<?> adapter4 = PointsDetailVM.this.getLoadMoreAdapter();
                        if (adapter4 != null) {
                            adapter4.notifyDataSetChanged();
                        }
                        PointsDetailVM.this.getLoadMoreAdapter().setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
                        return;
                    }
                }
                // Appending rows from pages after page 1, or a first page that holds an item of
                // type 190731155.
                RecyclerAdapter adapter6 = PointsDetailVM.this.getLoadMoreAdapter();
                if (adapter6 != null) {
                    adapter6.addData((List) list);
                }
                RecyclerView.Adapter<?> adapter7 = PointsDetailVM.this.getLoadMoreAdapter();
                if (adapter7 != null) {
                    RecyclerAdapter adapter8 = PointsDetailVM.this.getLoadMoreAdapter();
                    // The start of the range is the new size minus the rows just added. For
                    // example, 20 existing rows plus 20 new ones gives 40 − 20 = 20, so 20 rows
                    // are inserted at 20. On a first page after clean, 20 − 20 gives 0.
                    adapter7.notifyItemRangeInserted(adapter8.getDataList().size() - list.size(), list.size());
                }
            }
            PointsDetailVM.this.finishLoading(PointsDetailVM.this.getLoadMoreAdapter().getLoadMore().page == 1, list.isEmpty());
            PointsDetailVM.this.getLoadMoreAdapter().setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
            RecyclerLoadMoreAdapter adapter11 = PointsDetailVM.this.getLoadMoreAdapter();
            if (adapter11 != null) {
                LoadState loadState = adapter11.getLoadMore();
                if (loadState != null) {
                    // nextPage is called after each result that reaches this point, including an
                    // empty one. onLoadMore then asks for whatever page the load state holds.
                    loadState.nextPage();
                }
            }
        }

        // Failures do not advance the page, so the next onLoadMore asks for the same page again.
        // The exception message is shown to the user as a toast.
        @Override
        public void onError(Throwable e) {
            LoadingView loadingView = PointsDetailVM.this.getView();
            if (loadingView != null) {
                loadingView.dismissLoadingDialog();
            }
            UIUtils.showToast(e.getMessage());
            PointsDetailVM.this.finishLoading(PointsDetailVM.this.getLoadMoreAdapter().getLoadMore().page == 1, false);
            PointsDetailVM.this.getLoadMoreAdapter().setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
        }
    };

    @Override
    public void onRefresh() {
        LoadState loadMore = getLoadMoreAdapter().getLoadMore();
        // A request is already in flight, so the pull indicator is closed at once and no second
        // request is made.
        if (loadMore.hasPendingRequest()) {
            getRefreshLayout().setRefreshComplete();
            return;
        }
        this.loadMoreEnabled = true;
        getLoadMoreAdapter().getLoadMore().currentPage();
        // The request is marked on the load state before it is sent, so hasPendingRequest blocks
        // more load-more or refresh calls until the result arrives. Page 1 is then requested
        // directly.
        getLoadMoreAdapter().getLoadMore().markLoadStarted(getLoadMoreAdapter().getLoadMore().page);
        this.dataCallback.requestPointDetail(1, 20);
    }

    @Override
    public void onLoadMore() {
        LoadState loadMore = getLoadMoreAdapter().getLoadMore();
        if (loadMore.hasPendingRequest()) {
            return;
        }
        if (!this.loadMoreEnabled) {
            RecyclerLoadMoreAdapter adapter = getLoadMoreAdapter();
            if (adapter != null) {
                adapter.setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
                return;
            }
            return;
        }
        // Marked the same way as in onRefresh, then the page the load state currently holds is
        // requested.
        getLoadMoreAdapter().getLoadMore().markLoadStarted(getLoadMoreAdapter().getLoadMore().page);
        this.dataCallback.requestPointDetail(getLoadMoreAdapter().getLoadMore().page, 20);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity()) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // Layout errors from inconsistent adapter data are ignored.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException unused) {
                }
            }
        };
    }
}
