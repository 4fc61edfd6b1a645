/*
 * Presenter for the paged fashion list: it loads pages of 20 from the fashion API and feeds the
 * mapped rows into the load-more adapter. attach schedules a first refreshing load 250 ms later,
 * and onLoadMore requests the next page. detach cancels that scheduled load and disposes the
 * running request. loadData keeps the page number and pending state in the adapter's LoadState,
 * which the request and its callbacks read back through getLoadMoreAdapter.
 */
package fashion.presenter;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.recycler.LoadState;
import app.core.base.model.BaseModel;
import app.api.ApiObserver;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.client.main.ui.page.fashion.FashionMapper;
import fashion.request.FashionApi;
import fashion.view.FashionListView;
import app.media.Disposables;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.fashion.model.NewFashionModel;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FashionListFragment extends BaseListPresenter<FashionListView> {

    /**
     * Observer of the latest request, kept so detach can dispose it; each request that loadData
     * starts overwrites it.
     */
    public io.reactivex.disposables.Disposable disposable;

    /**
     * Handler and task from attach, kept so detach can remove the delayed first load if it is
     * still queued.
     */
    private Handler loadHandler;

    private Runnable loadTask;

    /**
     * Static bridge that the delayed task in attach calls.
     */
    public static final void callLoadData(FashionListFragment presenter, boolean refresh) {
        presenter.loadData(refresh);
    }

    public final void loadData(final boolean refresh) {
        RecyclerLoadMoreAdapter adapter = this.getLoadMoreAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
        LoadState loadState = adapter.getLoadMore();
        Intrinsics.checkExpressionValueIsNotNull(loadState, "adapter.dataState");
        // A call made while a request is still pending does nothing, so repeated load-more
        // triggers do not stack requests.
        if(!loadState.hasPendingRequest()) {
            if(refresh) {
                adapter = this.getLoadMoreAdapter();
                Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
                adapter.getLoadMore().currentPage();
            }

            adapter = this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
            loadState = adapter.getLoadMore();
            RecyclerLoadMoreAdapter pageAdapter = this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(pageAdapter, "adapter");
            loadState.markLoadStarted(pageAdapter.getLoadMore().page);
            RecyclerLoadMoreAdapter requestAdapter = this.getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(requestAdapter, "adapter");
            // Network work is subscribed on the IO scheduler. Results are observed on the Android
            // main thread, where the adapter is changed. The ModelMapper step comes after
            // observeOn, so mapping also runs on the main thread.
            Observable observable = FashionApi.factory.fetchPage(requestAdapter.getLoadMore().page, 20, NewFashionModel.class).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).map(ModelMapper.instance);
            ApiObserver<List<? extends BaseModel>> observer = new ApiObserver<List<? extends BaseModel>>() {
                @Override
                public void onNext(List<? extends BaseModel> t) {
                    Intrinsics.checkParameterIsNotNull(t, "t");
                    RecyclerLoadMoreAdapter adapterLocal = FashionListFragment.this.getLoadMoreAdapter();
                    Intrinsics.checkExpressionValueIsNotNull(adapterLocal, "adapter");
                    // The page counter advances on every successful response, even an empty one,
                    // before any rows are touched.
                    adapterLocal.getLoadMore().nextPage();
                    // 将之前的数据清空
                    if(refresh) {
                        // A refresh clears the old rows only after the new page has arrived, so a
                        // failed refresh leaves the list as it was.
                        getLoadMoreAdapter().clean();
                    }

                    // showFooter ends true only for a refresh that returned an empty page.
                    boolean showFooter = refresh;
                    if(!t.isEmpty()) {
                        //往Adapter中添加数据
                        getLoadMoreAdapter().addData((List) t);
                        RecyclerView.Adapter insertAdapter = getLoadMoreAdapter();
                        RecyclerLoadMoreAdapter countAdapter = getLoadMoreAdapter();
                        Intrinsics.checkExpressionValueIsNotNull(countAdapter, "adapter");
                        // The start position counts back from the end past the new rows and one
                        // more row: with 41 rows after adding 20, insertion starts at 20.
                        insertAdapter.notifyItemRangeInserted(countAdapter.getItemCount() - 1 - t.size(), t.size());
                        showFooter = false;
                    } else {
                        RecyclerLoadMoreAdapter emptyAdapter = getLoadMoreAdapter();
                        Intrinsics.checkExpressionValueIsNotNull(emptyAdapter, "adapter");
                        emptyAdapter.getLoadMore().dataEmpty = true;
                    }

                    // The second argument is true when the page came back shorter than the
                    // requested 20, for example with 7 rows.
                    FashionListFragment.this.finishLoading(refresh, t.size() < 20);
                    if(showFooter) {
                        BaseModel footModel = new BaseModel();
                        // Item type 4096 is appended after finishLoading; the adapter state is
                        // then set to hidden and the whole list is redrawn.
                        footModel.itemType = 4096;
                        getLoadMoreAdapter().addData(footModel);
                        getLoadMoreAdapter().setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
                        getLoadMoreAdapter().notifyDataSetChanged();
                    }
                    // The success path and the error path both end by calling setLoading(true) on
                    // the view.
                    getView().setLoading(true);

                }

                @Override
                public void onError(Throwable e) {
                    Intrinsics.checkParameterIsNotNull(e, "e");
                    super.onError(e);
                    // This code does not advance the page counter on failure, so the next call
                    // asks for the same page again.
                    FashionListFragment.this.finishLoading(refresh, false);
                    getView().setLoading(true);
                }
            };
            observable.subscribeWith(observer);
            // The observer itself is the disposable, so detach can cancel this request.
            this.disposable = (io.reactivex.disposables.Disposable) observer;
        }
    }

    @Override
    public void detach() {
        super.detach();
        if(this.loadHandler != null) {
            // Drops the delayed first load if it is still queued, so it cannot run after detach.
            this.loadHandler.removeCallbacks(this.loadTask);
        }
        Disposables.disposeQuietly(this.disposable);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager2() {
        return new LinearLayoutManager(this.getActivity());
    }

    @Override
    public void onLoadMore() {
        this.loadData(false);
    }

    @Override
    public void attach(FashionListView view, Bundle savedInstanceState) {
        super.attach(view, savedInstanceState);
        this.hideLoading();
        Handler handler = new Handler();
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                FashionListFragment.callLoadData(FashionListFragment.this, true);
            }
        };
        this.loadHandler = handler;
        this.loadTask = task;
        // The first page is requested with refresh set, 250 ms after attach, through a handler
        // bound to the looper of the attaching thread.
        handler.postDelayed(task, 250L);
    }

    @Override
    public void onRefresh() {
    }

    /**
     * Turns one API response into the flat row list that the adapter takes, by delegating to
     * FashionMapper; loadData uses the shared instance.
     */
    public static final class ModelMapper<T, R> implements io.reactivex.functions.Function<NewFashionModel, List<? extends BaseModel>> {
        public static final FashionListFragment.ModelMapper instance = new FashionListFragment.ModelMapper();

        @Override
        public final List<BaseModel> apply(NewFashionModel it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return FashionMapper.instance.toItems(it);
        }
    }
}
