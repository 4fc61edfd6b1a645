/*
 * Loads pages of collected goods for a CommentListView and turns each reply into list rows.
 * loadPage fetches 20 items for the current page, prepares them on the io scheduler through
 * CollectedGoodsMapper, and then, on the main thread, pushes the rows and load state into the
 * view. refresh and loadNextPage both end in loadPage. The page field is the shared state: onNext
 * advances it after each success, and detach disposes the last request's observer.
 */
package app.ui.collection.presenter;

import android.text.TextUtils;

import com.teldanex.icy.ui.page.collection.model.CollectedGoodsModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;

import app.core.base.model.BaseModel;
import d.g.a.i0.f.viewmodel.BasePresenter;
import app.media.Disposables;
import app.api.ApiObserver;
import app.api.collect.CollectApi;
import app.ui.tab.view.CommentListView;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CollectedGoodsPresenter extends BasePresenter<CommentListView> {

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

        // Nothing is sent without a view and data state, or while the data state reports a pending
        // request, so calling again before a reply arrives sends no second request.
        if (getMvpView() != null && getMvpView().getDataState() != null
            && !getMvpView().getDataState().hasPendingRequest()) {
            getMvpView().getDataState().markLoadStarted(page);
            Observable<CollectedGoodsModel> observable =
                CollectApi.fetchCollectedGoods(
                    page, 20, CollectedGoodsModel.class)
                    .observeOn(Schedulers.io())
                    .map(CollectedGoodsMapper.INSTANCE)
                    .observeOn(AndroidSchedulers.mainThread());

            final ApiObserver<CollectedGoodsModel> observer = new ApiObserver<CollectedGoodsModel>() {

                @Override
                public void onNext(CollectedGoodsModel collectedGoodsModel) {
                    getMvpView().getDataState().page = page;
                    if (page == 1) {
                        getMvpView().showLoading();
                    }
                    // Rows are built in order: first the reply model itself as a type-1 header if
                    // it carries discount goods, then its goods. Example: 2 discount goods and 3
                    // goods give 4 rows.
                    List<BaseModel> data = new ArrayList<>();
                    if (collectedGoodsModel.getDiscountGoods() != null && collectedGoodsModel.getDiscountGoods().size() > 0) {
                        collectedGoodsModel.setItemType(1);
                        data.add(collectedGoodsModel);
                    }
                    if (collectedGoodsModel.getList() != null && collectedGoodsModel.getList().size() > 0) {

                        getMvpView().setTotalCount(5);
                        data.addAll(collectedGoodsModel.getList());

                    } else {

                        // An empty goods list ends paging; the no-data page can only be switched
                        // to on page 1 when there is no header row either.
                        getMvpView().getDataState().lastPage = true;
                        reachedEnd = true;
                        if (page == 1) {
                            if (data.isEmpty()) { // 第一页且请求为空
                                if (!showEmptyHint) { // 显示无数据空页
                                    getMvpView().setCurrentPage(0);
                                    emptyHintShown = true;
                                }
                            }
                        }
                    }
                    if (!data.isEmpty()) {
                        getMvpView().setItems(data);
                    }
                    // Advanced after every successful reply, even an empty one; onError leaves it
                    // alone, so the next loadNextPage asks for the same page again.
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
            // Each call overwrites this, so detach disposes the latest request.
            disposable = (Disposable) observer;
        }
    }

    public void loadNextPage() {

        loadPage();
    }

    public void refresh() {
        page = 1;
        emptyHintShown = false;
        loadPage();
    }

    /**
     * Runs as the map step. Every goods item gets item type 6, and an item with an empty link
     * takes the first colour's link; for example, link "" with colours [A, B] gets A's link. A
     * null model or a null list passes through unchanged.
     */
    public static CollectedGoodsModel fillColorLinks(CollectedGoodsModel collectedGoodsModel) throws Exception {

        if (collectedGoodsModel != null && collectedGoodsModel.getList() != null) {
            for (GoodsModel goodsModel : collectedGoodsModel.getList()) {
                goodsModel.setItemType(6);
                if (TextUtils.isEmpty(goodsModel.getLink()) && goodsModel.getColors().size() > 0) {
                    goodsModel.setLink(goodsModel.getColors().get(0).getLink());
                }
            }
        }

        return collectedGoodsModel;
    }
}
