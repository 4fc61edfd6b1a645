/*
 * Presents the points page list. attach triggers a refresh, and both refresh and load-more go
 * through loadPoints. loadPoints checks the adapter's LoadState, keeps or advances the page and
 * builds a PointsListQuery. The response is filtered off the main thread and appended to the
 * adapter on the main thread. The page is marked started before the request and finished in
 * finishLoading, which also tells the hosting PointsActivity that refreshing ended.
 */
package app.points.page;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.vip.points.PointsActivity;
import com.teldanex.icy.ui.page.vip.points.model.PointListModel;
import com.teldanex.icy.util.GraphqlUtils;

import app.core.PointsListQuery;
import app.data.paging.PageQuery;
import app.common.ui.recycler.LoadState;
import app.binding.adapters.AutoDetachKt;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.vip.points.list.filter.PointListFilter;
import app.vip.points.list.view.PointListView;
import com.apollographql.apollo.api.Input;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class PointListFragment extends BaseListPresenter<PointListView> {

    /**
     * Compared only against 0 in this class: 0 selects records with load-more enabled, and any
     * other value selects activities loaded on refresh.
     */
    public final int pageSize;

    public PointListFragment(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(PointListFragment.this.getActivity());
    }

    public final void loadPoints(final boolean refresh) {
        //判断是否在加载
        RecyclerLoadMoreAdapter adapter; //保存页数及正在加载的状态
        if ((adapter = getLoadMoreAdapter()) != null) {
            LoadState loadState = adapter.getLoadMore();
            // No request starts without an adapter and a LoadState, or while one is pending, so
            // overlapping refresh and load-more calls are dropped.
            if (loadState != null && !loadState.hasPendingRequest()) {
                // Load-more goes on only when pageSize is 0; e.g. pageSize 10 with refresh false
                // returns here.
                if (!(refresh || pageSize == 0)) return;

                //赋值页数
                if (refresh) getLoadMoreAdapter().getLoadMore().currentPage();
                else getLoadMoreAdapter().getLoadMore().nextPage();

                // Records the page as started before the request; finishLoading later clears it
                // through markLoadFinished.
                getLoadMoreAdapter().getLoadMore().markLoadStarted(getLoadMoreAdapter().getLoadMore().page);
                Observable observable = GraphqlUtils.Rx2Apollo.from(new PointsListQuery(Input.optional(PageQuery.builder()
                                        .page(getLoadMoreAdapter().getLoadMore().page)
                                        .pageSize(20)
                                        .build())
                        ), PointListModel.class)
                        .observeOn(Schedulers.io())
                        .map(new Function<PointListModel, List>() {
                            @NotNull
                            @Override
                            public final List apply(@NotNull PointListModel it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                return PointListFilter.instance.filterItems(it, pageSize == 0, refresh);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(new Function<List, Unit>() {
                            @Nullable
                            @Override
                            public final Unit apply(@NotNull List it) {
                                Intrinsics.checkParameterIsNotNull(it, "it");
                                dismissLoadingDialog();
                                // A refresh empties the adapter first and reports whether the new
                                // first page is empty.
                                if (refresh) {
                                    getLoadMoreAdapter().clean();
                                    PointListView view = getView();
                                    if (view != null) {
                                        view.showEmptyState(it.isEmpty());
                                    }
                                }
                                getLoadMoreAdapter().addData(it);
                                // Data is appended before finishLoading is told whether this page
                                // was empty, and then the whole adapter is redrawn.
                                finishLoading(refresh, it.isEmpty());
                                RecyclerView.Adapter listAdapter = getLoadMoreAdapter();
                                if (listAdapter != null) {
                                    listAdapter.notifyDataSetChanged();
                                    return Unit.INSTANCE;
                                }
                                return null;
                            }
                        })
                        .doOnError(new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable error) {
                                // Errors still go through finishLoading, so the pending load is
                                // cleared and PointsActivity is notified, and then the dialog is
                                // closed.
                                finishLoading(refresh, false);
                                dismissLoadingDialog();
                            }
                        });
                Intrinsics.checkExpressionValueIsNotNull((Object) observable, "GraphqlUtils.Rx2Apollo.f…ialog()\n                }");
                // This method never subscribes itself; the observable is handed to
                // autoDetachObservable together with this presenter.
                AutoDetachKt.autoDetachObservable(observable, this);
            }
        }
    }

    public final int getPageSize() {
        return pageSize;
    }

    @Override
    public void attach(@NotNull PointListView view, @Nullable Bundle bundle) {
        super.attach(view, bundle);
        // Loads the first page as soon as a view is attached, then hides the base loading
        // indicator.
        onRefresh();
        hideLoading();
    }

    @Override
    public void finishLoading(boolean isRefresh, boolean isEmpty) {
        super.finishLoading(isRefresh, isEmpty);
        // the load is no longer pending, so the refresh after an exchange reloads the list
        if (!isViewDetached()) getLoadMoreAdapter().getLoadMore().markLoadFinished();
        Activity activity = PointListFragment.this.getActivity();
        PointsActivity pointsActivity = activity instanceof PointsActivity ? (PointsActivity) activity : null;
        if (pointsActivity != null) {
            // Notifies the host that loading ended, on success and on error alike.
            pointsActivity.onRefreshComplete();
        }
    }

    @Override
    public void onLoadMore() {
        loadPoints(false);
    }

    @Override
    public void onRefresh() {
        loadPoints(true);
    }

}
