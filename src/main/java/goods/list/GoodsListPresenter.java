/*
 * Loads pages of goods for one media id into a GoodsListView. loadGoods requests the current page
 * from MediaApi, maps the response with GoodsListMapper on an io thread and delivers the items on
 * the main thread. loadNextPage raises the page number first. Both return early when the view has
 * no LoadState or it reports a pending request. detach disposes the subscription of the latest
 * request.
 */
package goods.list;

import com.teldanex.icy.ui.page.media.model.OverScrollLoadMoreVhModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsListModel;

import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewmodel.BasePresenter;
import app.api.ApiObserver;
import media.api.MediaApi;
import app.media.Disposables;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class GoodsListPresenter extends BasePresenter<GoodsListView> {
    public String mediaId;
    /**
     * Page numbers start at 1. Page 1 is treated as a fresh list in onNext.
     */
    public int page = 1;
    /**
     * Observer of the latest request, kept so detach can dispose it.
     */
    public io.reactivex.disposables.Disposable disposable;

    public GoodsListPresenter(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public void detach() {
        Disposables.disposeQuietly(disposable);
        super.detach();
    }

    public void loadNextPage() {
        if (null == getMvpView().getLoadState() || getMvpView().getLoadState().hasPendingRequest()) {
            return;
        }
        page++;
        loadGoods();
    }

    public void loadGoods() {
        if (null == getMvpView().getLoadState() || getMvpView().getLoadState().hasPendingRequest()) {
            return;
        }

        getMvpView().getLoadState().markLoadStarted(page);
        Observable<List<ListItem>> observable = MediaApi.getGoodsList(GoodsListModel.class, mediaId, page)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new Function<GoodsListModel, List<ListItem>>() {
                    @Override
                    public List<ListItem> apply(GoodsListModel goodsListModel) throws Exception {
                        return GoodsListMapper.toGoodsItems(goodsListModel);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ApiObserver<List<ListItem>> observer = new ApiObserver<List<ListItem>>() {
            @Override
            public void onNext(List<ListItem> items) {
                if (null == items) {
                    // A null result still ends the load with the success state 1.
                    getMvpView().loadComplete(1);
                    return;
                }

                // On the first page a load-more header (type 5, state 0) goes in at index 0 and
                // the adapter is cleared, so a reload replaces the old rows.
                if (page == 1) {
                    OverScrollLoadMoreVhModel loadMoreVhModel = new OverScrollLoadMoreVhModel();
                    loadMoreVhModel.setItemType(5);
                    loadMoreVhModel.setState(0);

                    items.add(0, loadMoreVhModel);
                    getMvpView().getAdapter().clean();
                }

                // Page 1 always has the header, so an empty list can only come from a later page.
                // It means no more data.
                if (items.size() > 0) {
                    getMvpView().addGoods(items);
                } else {
                    getMvpView().getLoadState().noMoreData = true;
                }

                getMvpView().loadComplete(1);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors end the load with state 2 instead of 1.
                getMvpView().loadComplete(2);
            }
        };
        observable.subscribeWith(observer);
        // Storing the observer, cast to Disposable, lets detach cancel this request. A newer
        // request replaces it.
        disposable = (io.reactivex.disposables.Disposable) observer;
    }
}
