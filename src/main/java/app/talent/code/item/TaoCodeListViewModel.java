/*
 * Loads the paged tao code list for one type filter and feeds it into the load-more adapter.
 * attach triggers the first refresh, onRefresh and onLoadMore reload the current page or fetch the
 * next one, and setType, called from the filter header, switches the filter and forces a refresh.
 * Each request goes through TalentApi and is mapped into list items on an IO thread. The results
 * are then applied on the main thread, where the adapter is filled and the view is told whether to
 * show its empty state. The latest request's observer is kept in disposable so that setType and
 * detach can cancel it.
 */
package app.talent.code.item;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.talent.code.model.TaoCodeListModel;
import com.teldanex.icy.ui.page.talent.code.model.TaoCodeModels;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.api.ApiObserver;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.talent.code.view.TaoCodeListView;
import app.talent.net.TalentApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TaoCodeListViewModel extends BaseListPresenter<TaoCodeListView> {
    /**
     * Filter sent with each request, and read again when results arrive.
     */
    public int type;
    /**
     * Observer of the latest request; null before any request and after cancelling.
     */
    public Disposable disposable;
    public TaoCodeListViewModel(int type) {
        this.type = type;
    }

    /**
     * Cancels the in-flight request first so its results cannot land in a list meant for the new
     * type. It then forces a refresh even if the adapter still marks a request as pending.
     */
    public final void setType(int type) {
        this.type = type;
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }
        this.disposable = null;
        this.loadData(true, true);
    }

    public final int getType() {
        return type;
    }

    @Override
    public void onRefresh() {
        this.loadData(true);
    }

    @Override
    public void onLoadMore() {
        this.loadData(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(this.getActivity());
    }

    public final void loadData(final boolean refresh) {
        this.loadData(refresh, false);
    }

    /**
     * Does nothing while the adapter's LoadState has a pending request, unless force is set. A
     * refresh calls currentPage and a load-more calls nextPage on that state; its page is then
     * marked as started and sent.
     */
    private void loadData(final boolean refresh, final boolean force) {
        RecyclerLoadMoreAdapter adapter = this.getLoadMoreAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
        LoadState dataState = adapter.getDataState();
        Intrinsics.checkExpressionValueIsNotNull(dataState, "adapter.dataState");
        if (force || !dataState.hasPendingRequest()) {
            RecyclerLoadMoreAdapter adapter2;
            if (refresh) {
                adapter2 = this.getLoadMoreAdapter();
                Intrinsics.checkExpressionValueIsNotNull(adapter2, "adapter");
                adapter2.getDataState().currentPage();
            } else {
                adapter2 = this.getLoadMoreAdapter();
                Intrinsics.checkExpressionValueIsNotNull(adapter2, "adapter");
                adapter2.getDataState().nextPage();
            }

            adapter2 = this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(adapter2, "adapter");
            LoadState loadState = adapter2.getDataState();
            final RecyclerLoadMoreAdapter pageAdapter = this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(pageAdapter, "adapter");
            loadState.markLoadStarted(pageAdapter.getDataState().page);

            ApiObserver<List<? extends ListItem>> observer;
            observer = new ApiObserver<List<? extends ListItem>>() {

                @Override
                public void onNext(List<? extends ListItem> models) {
                    Intrinsics.checkParameterIsNotNull(models, "models");
                    // Existing rows are cleared only when the refreshed results arrive, so the old
                    // list stays visible during the request.
                    if(refresh) {
                        TaoCodeListViewModel.this.getLoadMoreAdapter().clean();
                    }

                    TaoCodeListViewModel.this.getLoadMoreAdapter().addData((List) models);
                    // The second argument is true when this page came back empty or the whole list
                    // holds fewer than 3 rows: a refresh that returns 2 items leaves size 2 and
                    // passes true.
                    TaoCodeListViewModel.this.finishLoading(refresh, models.isEmpty()|| TaoCodeListViewModel.this.getLoadMoreAdapter().getDataList().size() < 3);
                    // The empty state is shown only for a refresh with no items under type 0 or 2;
                    // other types keep it hidden even when empty.
                    boolean showEmpty = refresh && (TaoCodeListViewModel.this.getType() == 0 || TaoCodeListViewModel.this.getType() == 2) && models.isEmpty();
                    RecyclerLoadMoreAdapter loadMoreAdapter = TaoCodeListViewModel.this.getLoadMoreAdapter();
                    if (loadMoreAdapter != null) {
                        loadMoreAdapter.notifyDataSetChanged();
                    }
                    TaoCodeListView view = TaoCodeListViewModel.this.getView();
                    if (view != null) {
                        view.showEmptyState(showEmpty);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    super.onError(e);
                    // Errors finish loading with false and always show the empty state.
                    TaoCodeListViewModel.this.finishLoading(refresh, false);
                    TaoCodeListView view = TaoCodeListViewModel.this.getView();
                    if (view != null) {
                        view.showEmptyState(true);
                    }
                }
            };
            RecyclerLoadMoreAdapter adapter1 = TaoCodeListViewModel.this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(adapter1, "adapter");

            // Requests 20 rows of the current page for the current type. observeOn(io) before map
            // makes buildItems run off the main thread, and the second observeOn brings results
            // back to the main thread before the observer touches the adapter.
            TalentApi.getTaoCodeList(adapter1.getDataState().page, 20, TaoCodeListViewModel.this.type, TaoCodeListModel.class).observeOn(Schedulers.io()).map(new Function<TaoCodeListModel, List<? extends ListItem>>() {
                @Override
                public List<? extends ListItem> apply(TaoCodeListModel model) {
                    Intrinsics.checkParameterIsNotNull(model, "model");
                    return TaoCodeModels.Companion.buildItems(model, refresh, TaoCodeListViewModel.this.getType());
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
            // subscribeWith returns the same observer it was given, and this cast needs
            // ApiObserver to implement Disposable.
            this.disposable = (Disposable) observer;
        }
    }

    @Override
    public void attach(TaoCodeListView mvvmView, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(mvvmView, "mvvmView");
        super.attach(mvvmView, bundle);
        // The list starts loading as soon as a view is attached.
        this.onRefresh();
        this.hideLoading();
    }

    @Override
    public void detach() {
        // Cancels any outstanding request so results are not delivered after the view is gone.
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }

        this.disposable = null;
        super.detach();
    }
}
