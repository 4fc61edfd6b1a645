/*
 * Drives a paged list of balance records for one selected year and month. attach creates the
 * navigation-bar listener, shows a loading dialog and calls onRefresh, which may step the stored
 * year and month forward by one month and then reports them to the view. loadData requests rows
 * for that year, month and the adapter's load-more page. It maps the response to list items,
 * saving its link for openLink, and on the main thread either replaces the rows (refresh) or
 * appends to them. The latest subscription is kept in disposable and disposed in detach.
 */
package app.balance.detail;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiObserver;
import app.api.UserApi;
import app.balance.adapter.callback.BalanceFilterCallback;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.media.DateUtils;
import app.media.DeepLinkRouter;
import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;

import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.balance.model.BalanceDetailModel;
import com.teldanex.icy.ui.page.balance.model.BalanceModels;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

/**
 * 余额明细Presenter
 */
public final class BalanceDetailPresenter extends BaseListPresenter<BalanceFilterCallback> {

    /**
     * The current year and month are read once, when the presenter is built, and onRefresh uses
     * them as the upper bound for stepping.
     */
    public final int initialPage = DateUtils.getCurrentYear();
    public final int maxPage = DateUtils.getCurrentMonth();

    /**
     * page holds the selected year and pageSize the selected month (1 to 12), both starting at the
     * current ones; they are the year and month sent to getBalanceDetail, not the load-more page
     * number.
     */
    public int page = initialPage;
    public int pageSize = maxPage;
    /**
     * Written from each response in the map step and read by openLink; it stays null until a
     * response arrives.
     */
    public String link;

    /**
     * Holds the observer of the most recent loadData call; each call overwrites it, so detach
     * disposes only that one.
     */
    @Nullable
    public Disposable disposable;
    @NotNull
    public DefaultNavibarViewListener navibarViewListener;

    public final int getPage() {
        return page;
    }

    public final void setPage(int i2) {
        page = i2;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final void setPageSize(int i2) {
        pageSize = i2;
    }

    /**
     * Throws if read before attach has created the listener.
     */
    public final DefaultNavibarViewListener getNavibarViewListener() {
        DefaultNavibarViewListener defaultNavibarViewListener = navibarViewListener;
        if (defaultNavibarViewListener != null) {
            return defaultNavibarViewListener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("navibarViewListener");
        throw null;
    }

    @Override
    public void attach(BalanceFilterCallback mvvmView, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(mvvmView, "mvvmView");
        super.attach(mvvmView, savedInstanceState);
        navibarViewListener = new DefaultNavibarViewListener(getActivity());
        BalanceFilterCallback view = getView();
        if (view != null) {
            view.showLoadingDialog(false);
        }
        // onRefresh only adjusts and reports the year and month; it does not call loadData itself.
        onRefresh();
    }

    @Override
    public void detach() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        super.detach();
    }

    @Override
    public void onRefresh() {
        // Advances by one month when the year is below the current year or the month is below the
        // current month. Example: month 12 of an earlier year sets page to that year plus one and
        // pageSize to 1; month 5 becomes 6. When neither test holds, both values stay as they are.
        if (page < initialPage || pageSize < maxPage) {
            if (pageSize == 12) {
                page++;
            }
            pageSize = pageSize == 12 ? 1 : pageSize + 1;
        }
        BalanceFilterCallback view = getView();
        if (view != null) {
            // Reported even when the values did not change.
            view.onYearMonthChanged(page, pageSize);
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void onLoadMore() {
        // Load-more appends to the existing rows and uses the adapter's page counter, which moves
        // on only after a successful response.
        loadData(false);
    }

    public final void loadData(final boolean refresh) {
        if (refresh) {
            RecyclerLoadMoreAdapter recyclerLoadMoreAdapter = getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull((Object) recyclerLoadMoreAdapter, "adapter");
            recyclerLoadMoreAdapter.getLoadMore().currentPage();
        }
        RecyclerLoadMoreAdapter recyclerLoadMoreAdapter2 = getLoadMoreAdapter();
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerLoadMoreAdapter2, "adapter");
        LoadState loadMore = recyclerLoadMoreAdapter2.getLoadMore();
        RecyclerLoadMoreAdapter recyclerLoadMoreAdapter3 = getLoadMoreAdapter();
        Intrinsics.checkExpressionValueIsNotNull((Object) recyclerLoadMoreAdapter3, "adapter");
        // Marks the load as started for the current load-more page before the request is built.
        loadMore.markLoadStarted(recyclerLoadMoreAdapter3.getLoadMore().page);
        // page and pageSize are passed as year and month, and the third argument is the load-more
        // page number. Because observeOn comes after map, the map step, including the write to
        // link, runs on whatever thread the API observable emits on.
        Observable observable = UserApi.INSTANCE.getBalanceDetail(page, pageSize, getLoadMoreAdapter().getLoadMore().page, BalanceDetailModel.class).map(new Function<BalanceDetailModel, List<? extends ListItem>>() {
            @Override
            public List<? extends ListItem> apply(@NotNull BalanceDetailModel it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                BalanceDetailPresenter.this.link = it.getLink();
                return BalanceModels.Companion.buildModelList(refresh, it, BalanceDetailPresenter.this.getPage(), BalanceDetailPresenter.this.getPageSize());
            }
        }).observeOn(AndroidSchedulers.mainThread());
        ApiObserver apiObserver = new ApiObserver<List<? extends ListItem>>() {

            @Override
            public void onNext(@NotNull List<? extends ListItem> dataList) {
                Intrinsics.checkParameterIsNotNull(dataList, "dataList");
                // A refresh replaces the list: old rows are cleared first, and the header shows
                // only when the new list has at most 2 items (2 items: shown, 3 items: hidden).
                if (refresh) {
                    RecyclerAdapter loadMoreAdapter = BalanceDetailPresenter.this.getLoadMoreAdapter();
                    if (loadMoreAdapter != null) {
                        loadMoreAdapter.clean();
                    }
                    BalanceFilterCallback view = BalanceDetailPresenter.this.getView();
                    if (view != null) {
                        view.setHeaderVisible(dataList.size() <= 2);
                    }
                }
                RecyclerAdapter loadMoreAdapter2 = BalanceDetailPresenter.this.getLoadMoreAdapter();
                if (loadMoreAdapter2 != null) {
                    loadMoreAdapter2.addData(dataList);
                }
                // The second argument is true when fewer than 3 items arrived.
                BalanceDetailPresenter.this.finishLoading(refresh, dataList.size() < 3);
                BalanceFilterCallback view2 = BalanceDetailPresenter.this.getView();
                if (view2 != null) {
                    view2.dismissLoadingDialog();
                }
                RecyclerAdapter loadMoreAdapter3 = BalanceDetailPresenter.this.getLoadMoreAdapter();
                if (loadMoreAdapter3 != null) {
                    loadMoreAdapter3.notifyDataSetChanged();
                }
                RecyclerLoadMoreAdapter loadMoreAdapter4 = BalanceDetailPresenter.this.getLoadMoreAdapter();
                LoadState loadMore = loadMoreAdapter4 != null ? loadMoreAdapter4.getLoadMore() : null;
                if (loadMore != null) {
                    // Called only from onNext; onError leaves the load-more page unchanged.
                    loadMore.nextPage();
                }
                // A refreshed first page with fewer than 6 items hides the load-more footer; this
                // runs after finishLoading, so this state is the last one set.
                if (refresh && dataList.size() < 6) {
                    RecyclerLoadMoreAdapter loadMoreAdapter5 = BalanceDetailPresenter.this.getLoadMoreAdapter();
                    if (loadMoreAdapter5 != null) {
                        loadMoreAdapter5.setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
                    }
                }
            }

            @Override
            public void onError(@NotNull Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                super.onError(e);
                // A failed refresh empties the list; a failed load-more keeps the loaded rows. The
                // header is shown only for a failed refresh.
                RecyclerAdapter loadMoreAdapter = BalanceDetailPresenter.this.getLoadMoreAdapter();
                if (refresh && loadMoreAdapter != null) {
                    loadMoreAdapter.clean();
                }
                RecyclerView.Adapter loadMoreAdapter2 = BalanceDetailPresenter.this.getLoadMoreAdapter();
                if (loadMoreAdapter2 != null) {
                    loadMoreAdapter2.notifyDataSetChanged();
                }
                BalanceFilterCallback view = BalanceDetailPresenter.this.getView();
                if (view != null) {
                    view.setHeaderVisible(refresh);
                }
                BalanceFilterCallback view2 = BalanceDetailPresenter.this.getView();
                if (view2 != null) {
                    view2.dismissLoadingDialog();
                }
            }
        };
        observable.subscribe(apiObserver);
        // The observer doubles as the Disposable kept for detach, so this cast requires
        // ApiObserver to implement Disposable.
        this.disposable = (Disposable) apiObserver;
    }

    public final void openLink() {
        // Uses the link from the most recent response, or null before any response.
        DeepLinkRouter.openUri(link, getActivity());
    }


}
