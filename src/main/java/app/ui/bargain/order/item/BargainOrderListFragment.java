/*
 * Loads the bargain order list page by page from BargainApi, 20 orders per request, and feeds it
 * into the recycler adapter. Each response is mapped off the main thread into list items by
 * BargainListMapper and then delivered on the main thread. There, a refresh first clears the
 * adapter, hands the new response to the hosting BargainListActivity and reports the empty state
 * to the view. Countdowns started for orders are cancelled when a refresh replaces the items, and
 * again on detach.
 */
package app.ui.bargain.order.item;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.api.ApiObserver;
import app.binding.adapters.AutoDetachKt;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import bargain.api.BargainApi;
import bargain.list.contract.BargainOrderView;
import bargain.list.mapper.BargainListMapper;

import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.bargain.list.BargainListActivity;
import com.teldanex.icy.ui.page.bargain.list.model.BargainOrderListModel;

import io.reactivex.Observable;

import java.util.List;

public final class BargainOrderListFragment extends BaseListPresenter<BargainOrderView> implements CountDownCallback {
    /**
     * Holds the full response of the latest refresh. It is written on the io thread inside map and
     * read on the main thread in onNext, and load-more pages never replace it.
     */
    public BargainOrderListModel orderList;

    /**
     * These static accessors let the anonymous mapper and observer classes below reach the field.
     */
    public static final BargainOrderListModel getOrderList(BargainOrderListFragment fragment) {
        return fragment.orderList;
    }

    public static final void setOrderList(BargainOrderListFragment fragment, BargainOrderListModel bargainOrderListModel) {
        fragment.orderList = bargainOrderListModel;
    }

    @Override
    public void attach(BargainOrderView bargainOrderView, Bundle bundle) {
        super.attach(bargainOrderView, bundle);
        onRefresh();
        hideLoading();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onRefresh() {
        loadOrders(true);
    }

    @Override
    public void onLoadMore() {
        loadOrders(false);
    }

    /**
     * Does nothing when there is no adapter, no load state, or a request still pending, so an
     * overlapping refresh or load-more call is dropped rather than queued.
     */
    public final void loadOrders(final boolean refresh) {
        RecyclerLoadMoreAdapter adapter = getAdapter();
        if (adapter != null) {
            LoadState loadState = adapter.getLoadMore();
            if (loadState != null && !loadState.hasPendingRequest()) {
                // A refresh reloads through currentPage(), while load-more advances with
                // nextPage(); the chosen page is then marked as started and requested.
                if (refresh) {
                    adapter.getLoadMore().currentPage();
                } else {
                    adapter.getLoadMore().nextPage();
                }
                LoadState loadMore = adapter.getLoadMore();
                loadMore.markLoadStarted(adapter.getLoadMore().page);
                // observeOn(io) before map makes the mapping, including the mapper's countdown
                // cancellation, run on an io thread; the second observeOn brings the result back
                // to the main thread.
                Observable observable = BargainApi.INSTANCE.getBargainList(adapter.getLoadMore().page, 20, BargainOrderListModel.class).observeOn(io.reactivex.schedulers.Schedulers.io()).map(new io.reactivex.functions.Function() {
                    public final List apply(BargainOrderListModel listFunction) {
                        if (refresh) {
                            BargainOrderListFragment.setOrderList(BargainOrderListFragment.this, listFunction);
                        }
                        BargainListMapper bargainListMapper = BargainListMapper.INSTANCE;
                        RecyclerAdapter dataAdapter = BargainOrderListFragment.this.getAdapter();
                        // On refresh the mapper cancels the countdowns of the items still in the
                        // adapter before onNext clears them.
                        return bargainListMapper.buildOrderItems(refresh, listFunction, dataAdapter.getDataList(), BargainOrderListFragment.this);
                    }

                    @Override
                    public Object apply(Object o) {
                        return apply((BargainOrderListModel) o);
                    }
                }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                ApiObserver<List<? extends ListItem>> observer = new ApiObserver<List<? extends ListItem>>() {
                    @Override
                    public void onNext(List<? extends ListItem> models) {
                        if (refresh) {
                            // The adapter is cleared only here, after the new page has arrived, so
                            // a failed refresh keeps the old rows.
                            BargainOrderListFragment.this.getAdapter().clean();
                            Activity activity = BargainOrderListFragment.this.getActivity();
                            BargainListActivity listActivity = (BargainListActivity) (!(activity instanceof BargainListActivity)
                                    ? null : activity);
                            if (listActivity != null) {
                                listActivity.onRefreshComplete(BargainOrderListFragment.getOrderList(BargainOrderListFragment.this));
                            }
                            BargainOrderView view = BargainOrderListFragment.this.getView();
                            if (view != null) {
                                view.onEmptyStateChanged(models.isEmpty());
                            }
                        }
                        BargainOrderListFragment.this.getAdapter().addData((List) models);
                        // Whether the page was empty is passed as the second argument; a refresh
                        // that returned nothing also sets the view's empty state above.
                        BargainOrderListFragment.this.finishLoading(refresh, models.isEmpty());
                        RecyclerView.Adapter listAdapter = BargainOrderListFragment.this.getAdapter();
                        if (listAdapter != null) {
                            listAdapter.notifyDataSetChanged();
                        }
                        BargainOrderListFragment.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors still end the loading state, passing false instead of an
                        // emptiness flag, after super.onError has run.
                        BargainOrderListFragment.this.finishLoading(refresh, false);
                        BargainOrderListFragment.this.dismissLoadingDialog();
                    }
                };
                observable.subscribeWith(observer);
                // Ties the observer's disposal to this presenter through autoDetach.
                AutoDetachKt.autoDetach((io.reactivex.disposables.Disposable) observer, this);
            }
        }
    }

    @Override
    public void detach() {
        BargainListMapper bargainListMapper = BargainListMapper.INSTANCE;
        RecyclerAdapter adapter = getAdapter();
        // Cancels the countdowns of the current items before the base detach runs; a missing
        // adapter passes null, which the mapper ignores.
        bargainListMapper.clearCountDowns(adapter != null ? adapter.getDataList() : null);
        super.detach();
    }

    @Override
    public void onCountDownFinished(Object item) {
    }
}
