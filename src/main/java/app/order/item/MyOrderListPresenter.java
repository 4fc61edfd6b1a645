/*
 * Loads the user's orders page by page into a load-more recycler adapter and reports empty and
 * error states to an OrderListView. Attaching starts a refresh, and both refresh and load-more go
 * through loadOrders, which does nothing while the adapter's LoadState has a request pending. Each
 * request asks for 20 orders, converts the response with MyOrderConverter, and on the main thread
 * either replaces the rows (refresh) or appends to them (load-more). The live subscription is kept
 * in disposable so detach can cancel it.
 */
package app.order.item;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.order.list.model.MyOrderModel;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.api.ApiObserver;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.order.confirm.api.OrderApi;
import app.order.list.view.OrderListView;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MyOrderListPresenter extends BaseListPresenter<OrderListView> {

    public io.reactivex.disposables.Disposable disposable;
    /**
     * Sent as the first argument of every list request. When it is null, loadOrders throws a
     * NullPointerException after the LoadState page has already been moved and marked started.
     */
    public Integer page;

    /**
     * Goes through the masked constructor with bit 1 set, so page starts at 0 rather than null.
     */
    public MyOrderListPresenter() {
        this(null, 1, null);
    }

    public MyOrderListPresenter(Integer page) {
        this.page = page;
    }

    /**
     * With bit 1 of mask set the given page is ignored: mask 1 with page 7 gives 0, and mask 0
     * with page 7 gives 7.
     */
    public MyOrderListPresenter(Integer page, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Integer.valueOf(0) : page);
    }

    /**
     * isRefresh chooses how the adapter page moves and whether a result replaces or extends the
     * list; it is also passed to finishLoading and drives the empty-state and no-more rules.
     */
    public final void loadOrders(final boolean isRefresh) {
        RecyclerLoadMoreAdapter loadMoreAdapter = getLoadMoreAdapter();
        Intrinsics.checkExpressionValueIsNotNull((Object) loadMoreAdapter, "adapter");
        LoadState loadState = loadMoreAdapter.getLoadMore();
        Intrinsics.checkExpressionValueIsNotNull((Object) loadState, "adapter.dataState");
        // A call made while a request is pending returns at once, so repeated pull or scroll
        // triggers do not start a second request.
        if (!loadState.hasPendingRequest()) {
            // Refresh applies currentPage and load-more applies nextPage; the page read afterwards
            // is the one marked started and then requested.
            if (isRefresh) {
                RecyclerLoadMoreAdapter loadMoreAdapter2 = getLoadMoreAdapter();
                Intrinsics.checkExpressionValueIsNotNull((Object) loadMoreAdapter2, "adapter");
                loadMoreAdapter2.getLoadMore().currentPage();
            } else {
                RecyclerLoadMoreAdapter loadMoreAdapter3 = getLoadMoreAdapter();
                Intrinsics.checkExpressionValueIsNotNull((Object) loadMoreAdapter3, "adapter");
                loadMoreAdapter3.getLoadMore().nextPage();
            }
            RecyclerLoadMoreAdapter loadMoreAdapter4 = getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull((Object) loadMoreAdapter4, "adapter");
            LoadState loadMore = loadMoreAdapter4.getLoadMore();
            RecyclerLoadMoreAdapter loadMoreAdapter5 = getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull((Object) loadMoreAdapter5, "adapter");
            loadMore.markLoadStarted(loadMoreAdapter5.getLoadMore().page);
            Integer page = this.page;
            if (page != null) {
                int pageValue = page.intValue();
                RecyclerLoadMoreAdapter loadMoreAdapter6 = getLoadMoreAdapter();
                Intrinsics.checkExpressionValueIsNotNull((Object) loadMoreAdapter6, "adapter");
                Integer loadPage = Integer.valueOf(loadMoreAdapter6.getLoadMore().page);
                int loadPageValue = loadPage.intValue();
                ApiObserver<List<? extends ListItem>> observer = new ApiObserver<List<? extends ListItem>>() {

                    @Override
                    public void onError(Throwable e) {
                        Boolean bool;
                        List dataList;
                        Intrinsics.checkParameterIsNotNull(e, "e");
                        // After the base handling, the view gets the error flag together with
                        // whether the adapter holds no rows, or null when there is no adapter or
                        // data list. finishLoading is told more pages may follow.
                        super.onError(e);
                        OrderListView view = MyOrderListPresenter.this.getView();
                        if (view != null) {
                            RecyclerAdapter loadMoreAdapter = MyOrderListPresenter.this.getLoadMoreAdapter();
                            if (loadMoreAdapter == null || (dataList = loadMoreAdapter.getDataList()) == null) {
                                bool = null;
                            } else {
                                bool = Boolean.valueOf(dataList.isEmpty());
                            }
                            view.showEmptyState(bool, true);
                        }
                        MyOrderListPresenter.this.finishLoading(isRefresh, false);
                        MyOrderListPresenter.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(List<? extends ListItem> list) {
                        Intrinsics.checkParameterIsNotNull(list, "models");
                        // Only a refresh clears the adapter before adding, so its page replaces
                        // the old rows while load-more appends.
                        if (isRefresh) {
                            RecyclerAdapter loadMoreAdapter = MyOrderListPresenter.this.getLoadMoreAdapter();
                            if (loadMoreAdapter != null) {
                                loadMoreAdapter.clean();
                            }
                        }
                        RecyclerAdapter loadMoreAdapter2 = MyOrderListPresenter.this.getLoadMoreAdapter();
                        if (loadMoreAdapter2 != null) {
                            loadMoreAdapter2.addData((List) list);
                        }
                        OrderListView view = MyOrderListPresenter.this.getView();
                        if (view != null) {
                            boolean isEmpty = false;
                            // An empty state is requested only when a refresh returns nothing; an
                            // empty load-more keeps the existing rows and passes false.
                            if (isRefresh && list.isEmpty()) {
                                isEmpty = true;
                            }
                            view.showEmptyState(Boolean.valueOf(isEmpty), false);
                        }
                        MyOrderListPresenter myOrderListPresenter = MyOrderListPresenter.this;
                        // No more pages when nothing came back or a refresh returned only a few items
                        boolean noMore = false;
                        // Worked cases: a refresh with 5 items gives true, a refresh with 6 gives
                        // false, a load-more with 3 gives false, and any call with 0 items gives
                        // true.
                        if (!(!list.isEmpty()) || (isRefresh && list.size() <= 5)) {
                            noMore = true;
                        }
                        myOrderListPresenter.finishLoading(isRefresh, noMore);
                        RecyclerAdapter loadMoreAdapter3 = MyOrderListPresenter.this.getLoadMoreAdapter();
                        if (loadMoreAdapter3 != null) {
                            loadMoreAdapter3.notifyDataSetChanged();
                        }
                        MyOrderListPresenter.this.dismissLoadingDialog();
                    }
                };
                // The adapter and view are touched only in the callbacks, which run on the Android
                // main thread because of the last observeOn.
                OrderApi.getOrderList(pageValue, Integer.valueOf(loadPageValue), 20, MyOrderModel.class).observeOn(io.reactivex.schedulers.Schedulers.io()).map(MyOrderConverter.CONVERTER).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(observer);
                // Kept so that detach can dispose a request still running when the view goes away.
                this.disposable = (io.reactivex.disposables.Disposable) observer;
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @Override
    public void attach(OrderListView orderListView, Bundle bundle) {
        super.attach(orderListView, bundle);
        // Every attach begins with a refresh, so the first page loads as soon as the view is
        // bound.
        onRefresh();
    }

    @Override
    public void detach() {
        // Disposes any running request before the base detach, and clears the field so a later
        // detach has nothing left to dispose.
        io.reactivex.disposables.Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposable = null;
        super.detach();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onLoadMore() {
        loadOrders(false);
    }

    @Override
    public void onRefresh() {
        loadOrders(true);
    }

    /**
     * Turns one MyOrderModel response into the ListItem rows that onNext receives. CONVERTER is a
     * single shared instance that holds no state.
     */
    public static final class MyOrderConverter<T, R> implements Function {
        public static final MyOrderConverter CONVERTER = new MyOrderConverter<>();

        public final List<ListItem> apply(MyOrderModel myOrderModel) {
            Intrinsics.checkParameterIsNotNull(myOrderModel, "listFunction");
            return myOrderModel.convert();
        }

        @Override
        public Object apply(Object o) {
            // Casts its input, so any value other than a MyOrderModel raises ClassCastException.
            return apply((MyOrderModel) o);
        }
    }
}
