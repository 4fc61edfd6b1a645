/*
 * Pages coupons for one tab through a GraphQL query and feeds them to the load-more adapter.
 * onRefresh and onLoadMore both go to loadPage. It does nothing while a request is pending;
 * otherwise it moves the adapter's LoadState to the current or next page, marks the load started
 * and sends the query. The reply is converted off the main thread, then applied on the main
 * thread: refreshes clear the list first, and a page shorter than 20 items closes load-more.
 * attach triggers the first refresh.
 */
package app.coupon.ui;

import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CouponListQuery;
import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.data.paging.PageQuery;
import app.binding.adapters.AutoDetachKt;
import app.coupon.converter.CouponListConverter;
import app.coupon.view.CouponMvvmView;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.coupon.model.CouponModule;
import com.teldanex.icy.ui.page.coupon.model.CouponsListModel;
import com.teldanex.icy.util.GraphqlUtils;
import com.apollographql.apollo.api.Input;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CouponListPresenter2 extends CouponPresenterBase {
    public int tabType;
    public Disposable disposable;
    /**
     * getEmptyState is overridden to return this field, so it, not the base class's flag, is what
     * results set and what the presenter hands out.
     */
    public ObservableField<Boolean> emptyFlag;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this.getActivity());
    }

    @Override
    public ObservableField<Boolean> getEmptyState() {
        return emptyFlag;
    }

    public final void loadPage(final boolean isRefresh) {
        RecyclerLoadMoreAdapter adapter = this.getLoadMoreAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
        LoadState dataState = adapter.getLoadMore();
        Intrinsics.checkExpressionValueIsNotNull(dataState, "adapter.dataState");
        // Prevents overlapping requests, e.g. a load-more scroll arriving while a refresh is still
        // running.
        if (!dataState.hasPendingRequest()) {
            // Refresh calls currentPage and load-more calls nextPage on the LoadState, before the
            // page number is read for markLoadStarted and the query.
            if (isRefresh) {
                RecyclerLoadMoreAdapter refreshAdapter = this.getLoadMoreAdapter();
                Intrinsics.checkExpressionValueIsNotNull(refreshAdapter, "adapter");
                refreshAdapter.getLoadMore().currentPage();
            } else {
                RecyclerLoadMoreAdapter moreAdapter = this.getLoadMoreAdapter();
                Intrinsics.checkExpressionValueIsNotNull(moreAdapter, "adapter");
                moreAdapter.getLoadMore().nextPage();
            }

            RecyclerLoadMoreAdapter stateAdapter = this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(stateAdapter, "adapter");
            LoadState loadState = stateAdapter.getLoadMore();
            RecyclerLoadMoreAdapter pageAdapter = this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(pageAdapter, "adapter");
            loadState.markLoadStarted(pageAdapter.getLoadMore().page);
            // Tab 1 asks for available coupons and tab 2 for expired ones; any other tab sends
            // both flags false.
            boolean available = this.getTabType() == 1;
            boolean expired = this.getTabType() == 2;
            Object query = CouponListQuery.QUERY;
            PageQuery.PageQueryBuilder pageBuilder = PageQuery.builder();
            RecyclerLoadMoreAdapter builderAdapter = this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(builderAdapter, "adapter");
            pageBuilder.page(Integer.valueOf(builderAdapter.getLoadMore().page));
            // Must match the 20 used below to decide whether this was the last page.
            pageBuilder.pageSize(20);
            Input pageInput = Input.optional(pageBuilder.build());
            Input availableInput = Input.optional(available);
            Input expiredInput = Input.optional(expired);
            Observable observable = GraphqlUtils.Rx2Apollo.from(
                    new CouponListQuery(pageInput, availableInput, expiredInput),
                    CouponsListModel.class, CouponModule.CouponType.createParser(), null).observeOn(Schedulers.io()).map(new Function<CouponsListModel, List<ListItem>>() {
                @Override
                public List<ListItem> apply(CouponsListModel it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    return CouponListConverter.INSTANCE.convert(it);
                }
            }).observeOn(AndroidSchedulers.mainThread()).map(new Function() {
                public final void onResult(List it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    CouponListPresenter2.this.dismissLoadingDialog();
                    // Skips UI work if the view went away while the request ran, though the
                    // loading dialog is still dismissed.
                    if (!CouponListPresenter2.this.isViewDetached() && CouponListPresenter2.this.getView() != null) {
                        ObservableField<Boolean> emptyState = CouponListPresenter2.this.getEmptyState();
                        boolean refresh = isRefresh;
                        boolean lastPage = true;
                        // The empty state shows only for a refresh that returned nothing, and an
                        // empty load-more page sets it false.
                        emptyState.set(refresh && it.isEmpty());
                        if (isRefresh) {
                            // Cleaning before adding makes a refresh replace the list rather than
                            // append to it.
                            CouponListPresenter2.this.getLoadMoreAdapter().clean();
                        }
                        RecyclerAdapter dataAdapter = CouponListPresenter2.this.getLoadMoreAdapter();
                        if (dataAdapter != null) {
                            dataAdapter.addData(it);
                        }

                        RecyclerView.Adapter viewAdapter = CouponListPresenter2.this.getLoadMoreAdapter();
                        if (viewAdapter != null) {
                            viewAdapter.notifyDataSetChanged();
                        }
                        int size = it.size();
                        // A full page of 20 keeps load-more open; fewer mark this as the last page.
                        if (size >= 20) {
                            lastPage = false;
                        }
                        CouponListPresenter2.this.finishLoading(isRefresh, lastPage);
                    }
                }

                @Override
                public Object apply(Object result) {
                    this.onResult((List) result);
                    return Unit.INSTANCE;
                }
            }).doOnError(new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable it) {
                    // On failure, load-more is not marked as the last page, so a retry stays
                    // possible.
                    if (!CouponListPresenter2.this.isViewDetached() && CouponListPresenter2.this.getView() != null) {
                        CouponListPresenter2.this.finishLoading(isRefresh, false);
                    }
                }
            });
            Intrinsics.checkExpressionValueIsNotNull(observable, "GraphqlUtils.Rx2Apollo.f\u2026      }\n                }");
            // Handed to AutoDetachKt together with this presenter, rather than stored in
            // disposable.
            AutoDetachKt.autoDetachObservable(observable, this);
        }
    }

    @Override
    public void onRefresh() {
        this.loadPage(true);
    }

    @Override
    public void onLoadMore() {
        this.loadPage(false);
    }

    public int getTabType() {
        return this.tabType;
    }

    @Override
    public void attach(CouponMvvmView mvvmView, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(mvvmView, "mvvmView");
        super.attach(mvvmView, bundle);
        // The first page is requested as soon as the view attaches, then the loading indicator is
        // hidden.
        this.onRefresh();
        this.hideLoading();
    }

    @Override
    public void detach() {
        // Any held subscription is disposed and cleared before the base class detaches.
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }

        this.disposable = null;
        super.detach();
    }

    public CouponListPresenter2(int tabType) {
        super(tabType);
        this.tabType = tabType;
        // Starts false so no empty view shows before the first reply.
        this.emptyFlag = new ObservableField<>(Boolean.valueOf(false));
    }
}
