/*
 * Pages through collected collocations for an IconListView, 20 per request, with no mapping step
 * or scheduler switch of its own. Each non-empty reply list goes straight to the view, and the
 * data state's lastPage flag is derived from the reply size. The shared page counter moves on
 * after every success, so loadNextPage continues where the last call stopped.
 */
package app.ui.collection.presenter;

import com.teldanex.icy.ui.page.collection.model.CollocationModel;

import d.g.a.i0.f.viewmodel.BasePresenter;
import app.media.Disposables;
import app.api.ApiObserver;
import app.api.collect.CollectApi;
import app.ui.tab.view.IconListView;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CollocationPresenter extends BasePresenter<IconListView> {

    public Disposable disposable;

    public int page = 1;

    public boolean reachedEnd = false;

    public boolean emptyHintShown = false; // 是否已经显示空页提示
    public boolean showEmptyHint = true;

    @Override
    public void detach() {
        super.detach();
        Disposables.disposeQuietly(disposable);
    }

    public void loadPage() {

        if (getMvpView() != null && getMvpView().getDataState() != null
            && !getMvpView().getDataState().hasPendingRequest()) {
            getMvpView().getDataState().markLoadStarted(page);
            Observable<CollocationModel> observable = CollectApi.fetchCollectCollocations(
                page,
                20,
                CollocationModel.class);

            final ApiObserver<CollocationModel> observer = new ApiObserver<CollocationModel>() {

                @Override
                public void onNext(CollocationModel collocationModel) {
                    getMvpView().getDataState().page = page;
                    if (page == 1) {
                        getMvpView().showLoading();
                    }

                    if (collocationModel.getList() != null && collocationModel.getList().size() > 0) {
                        getMvpView().setTotalCount(5);

                        getMvpView().setItems(collocationModel.getList());

                        // A short page means the end: 20 items keep paging open, while 13 items
                        // set lastPage and reachedEnd to true.
                        getMvpView()
                                .getDataState().lastPage =
                                collocationModel.getList().size() < 20;
                        reachedEnd = getMvpView().getDataState().lastPage;
                    } else {
                        getMvpView().getDataState().lastPage = true;
                        reachedEnd = true;
                        if (page == 1 && !showEmptyHint) { // 第一页且请求为空，显示无数据空页
                            getMvpView().setCurrentPage(0);
                            emptyHintShown = true;
                        }
                    }

                    // Advanced even for an empty reply; a failed request leaves page unchanged, so
                    // the next load retries it.
                    ++page;
                    getMvpView().setTotalCount(1);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    getMvpView().setTotalCount(3);
                }
            };
            observable.subscribeWith(observer);
            disposable = (Disposable) observer;
        }
    }

    public void loadNextPage() {

        loadPage();
    }

    /**
     * Restarts at page 1 and clears emptyHintShown. The pending-request guard in loadPage still
     * applies, so a refresh made during a load is dropped.
     */
    public void refresh() {
        page = 1;
        emptyHintShown = false;
        loadPage();
    }
}
