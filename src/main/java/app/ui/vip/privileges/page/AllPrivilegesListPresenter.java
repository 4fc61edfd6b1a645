/*
 * Loads the full VIP privileges list into the base list presenter's load-more adapter. attach
 * starts a refresh at once. Refresh and load-more both go through loadData, which updates the
 * adapter's LoadState, requests the privileges, converts the reply to list items on the io
 * scheduler with PrivilegesConverter, and applies them on the main thread. loadData does nothing
 * while that LoadState reports a pending request, and detach disposes the last request.
 */
package app.ui.vip.privileges.page;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.vip.privileges.model.AllPrivilegesModel;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.api.ApiObserver;
import d.g.a.i0.f.view.LoadMoreView;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.navibar.NavibarListener;
import app.vip.VipApi;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AllPrivilegesListPresenter extends BaseListPresenter<LoadMoreView> {

    public Disposable disposable;

    public AllPrivilegesListPresenter() {
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this.getActivity());
    }

    public final NavibarListener createNavibarListener() {
        return new DefaultNavibarViewListener(this.getActivity());
    }

    @Override
    public void attach(LoadMoreView mvvmView, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(mvvmView, "mvvmView");
        super.attach(mvvmView, bundle);
        // Starts the first load as soon as the view is attached.
        this.onRefresh();
        this.hideLoading();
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
    public void detach() {
        // Read into a local before the null check; the field is cleared afterwards, so a second
        // detach skips the dispose.
        Disposable current = this.disposable;
        if (current != null) {
            current.dispose();
        }

        this.disposable = null;
        super.detach();
    }

    /**
     * With a request pending, the call does nothing. Otherwise a refresh calls reset on the
     * LoadState and a load-more calls nextPage, and the resulting page is marked as started. The
     * request itself carries no page, so each load fetches the whole list.
     */
    public final void loadData(final boolean refresh) {

        RecyclerLoadMoreAdapter adapter = this.getLoadMoreAdapter();
        // The Kotlin checks throw right away if the adapter or its LoadState is null, rather than
        // failing further down.
        Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
        LoadState dataState = adapter.getLoadMore();
        Intrinsics.checkExpressionValueIsNotNull(dataState, "adapter.dataState");
        if (!dataState.hasPendingRequest()) {
            if (refresh) {
                adapter = this.getLoadMoreAdapter();
                Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
                adapter.getLoadMore().reset();
            } else {
                adapter = this.getLoadMoreAdapter();
                Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
                adapter.getLoadMore().nextPage();
            }

            adapter = this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
            LoadState currentState = adapter.getLoadMore();
            RecyclerLoadMoreAdapter stateAdapter = this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(stateAdapter, "adapter");
            currentState.markLoadStarted(stateAdapter.getLoadMore().page);
            Observable observable = VipApi.getAllPrivileges(AllPrivilegesModel.class)
                    .observeOn(Schedulers.io())
                    .map(PrivilegesConverter.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());
            // Only a refresh empties the adapter first, so a load-more appends to the rows already
            // shown. After adding the items, the observer finishes loading as a success, redraws
            // the adapter and sets its footer to HIDDEN.
            ApiObserver<List<? extends ListItem>> observer = new ApiObserver<List<? extends ListItem>>() {
                @Override
                public void onNext(List<? extends ListItem> models) {
                    Intrinsics.checkParameterIsNotNull(models, "models");
                    if (refresh) {
                        AllPrivilegesListPresenter.this.getLoadMoreAdapter().clean();
                    }

                    AllPrivilegesListPresenter.this.getLoadMoreAdapter().addData((List) models);
                    AllPrivilegesListPresenter.this.finishLoading(refresh, true);
                    RecyclerView.Adapter listAdapter = AllPrivilegesListPresenter.this.getLoadMoreAdapter();
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }

                    AllPrivilegesListPresenter.this.getLoadMoreAdapter().setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    super.onError(e);
                    // A failure only finishes loading with the failure flag; the adapter keeps its
                    // rows.
                    AllPrivilegesListPresenter.this.finishLoading(refresh, false);
                }
            };
            observable.subscribeWith(observer);
            // Overwritten on each load, so detach disposes the latest request.
            this.disposable = (Disposable) observer;
        }

    }


    /**
     * Stateless map step that turns an AllPrivilegesModel into list items through the model's own
     * convert method; loadData uses the single shared INSTANCE.
     */
    public static final class PrivilegesConverter implements Function<AllPrivilegesModel, List<? extends ListItem>> {
        public static final PrivilegesConverter INSTANCE = new PrivilegesConverter();

        PrivilegesConverter() {
        }

        @Override
        public final List<ListItem> apply(AllPrivilegesModel productsModel) {
            Intrinsics.checkParameterIsNotNull(productsModel, "productsModel");
            return productsModel.convert();

        }
    }
}
