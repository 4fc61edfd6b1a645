/*
 * Loads a paged goods video list for a category and sort into the load-more adapter, and also
 * hosts the SKU dialog. onRefresh and onLoadMore both go through loadGoods. loadGoods reserves a
 * page in the adapter's LoadState and fetches it. It maps the result to list items on the io
 * scheduler and applies them to the adapter and view on the main thread. The disposable field ties
 * the latest request to detach, and the skuDialog field links showSkuDialog with hideSkuDialog.
 */
package app.ui.goods.video.presenter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.dialog.GoodsDetailDialog;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;
import com.teldanex.icy.ui.page.goods.video.model.VideoGoodsListModel;

import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.api.ApiObserver;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.goods.request.GoodsApi;
import app.ui.goods.detail.view.GoodsDetailView;
import app.ui.goods.detail.view.GoodsListView;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Describe:视频商品列表
 */
public final class VideoGoodsListPresenter2 extends BaseListPresenter<GoodsListView> implements GoodsDetailView {

    /**
     * Filter values sent with every page request; the no-argument constructor sets both to 0.
     */
    public Integer categoryId;
    public Integer sortId;

    /**
     * Holds the observer of the most recent request so detach can cancel it; each load replaces
     * it.
     */
    public Disposable disposable;
    public GoodsDetailDialog skuDialog;

    public VideoGoodsListPresenter2(Integer categoryId, Integer sortId) {
        this.categoryId = categoryId;
        this.sortId = sortId;
    }

    public VideoGoodsListPresenter2() {
        this(0, 0);
    }

    @Override
    public void onRefresh() {
        loadGoods(true);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager2() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void attach(GoodsListView view, Bundle state) {
        super.attach(view, state);
        //判断是没有数据的情况下，才自动刷新
        if (getLoadMoreAdapter().getDataList() == null || getLoadMoreAdapter().getDataList().size() == 0) {
            onRefresh();
        }

    }

    @Override
    public void onLoadMore() {
        loadGoods(false);
    }

    private void loadGoods(final boolean refresh) {
        RecyclerLoadMoreAdapter adapter = getLoadMoreAdapter();
        final LoadState loadState = adapter.getLoadMore();
        // Returns without loading while LoadState reports a pending request, so a second refresh
        // or load-more does not start on top of it.
        if (loadState.hasPendingRequest()) return;

        // Refresh takes currentPage and load-more takes nextPage; the resulting page is then
        // marked as started and used for the request.
        if (refresh) loadState.currentPage(); else loadState.nextPage();
        loadState.markLoadStarted(loadState.page);
        int page = loadState.page;
        int pageSize = 5;
        // The adapter is modified in onNext, so results are moved back to the main thread after
        // the io-side conversion.
        Observable obs = GoodsApi.getVideoList(page, pageSize, VideoGoodsListModel.class, categoryId, sortId)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new ListMapper(refresh))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ApiObserver<List<ListItem>> observer = new ApiObserver<List<ListItem>>() {
            @Override
            public void onNext(final List<ListItem> list) {
                //刷新时，先清空老数据
                if (refresh) {
                    getLoadMoreAdapter().clean();
                }
                getLoadMoreAdapter().addData(list);
                RecyclerAdapter adapter = getLoadMoreAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                // An empty page is passed to finishLoading as true, while a failed request passes
                // false (see onError).
                finishLoading(refresh, list.isEmpty());

                // Example: a refresh returning 3 items (3 < 5) hides the footer, while a refresh
                // of 5 items or any load-more leaves the state alone here. This runs after
                // finishLoading, so HIDDEN is the last state written.
                if (list.size() < pageSize && refresh) {
                    getLoadMoreAdapter().setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
                }

                //第一页加载完毕
                if (refresh) {
                    if (getView() != null) {
                        getView().onFirstPageLoaded();
                    }
                }
                if (getView() != null) {
                    getView().dismissLoadingDialog();
                }
            }

            @Override
            public void onError(Throwable e) {
                // ApiObserver's own error handling runs first. The page load is then closed
                // without flagging the end of data, and the loading dialog is dismissed as on
                // success.
                super.onError(e);
                finishLoading(refresh, false);
                if (getView() != null) {
                    getView().dismissLoadingDialog();
                }
            }
        };

        obs.subscribeWith(observer);
        // The cast relies on ApiObserver also being a Disposable. Keeping it lets detach stop
        // delivery to the adapter after the view goes away.
        disposable = (Disposable) observer;
    }

    @Override
    public void showLoadingDialog(boolean show) {
        //do nothing
    }

    @Override
    public void detach() {
        // Only the latest request is cancelled. The field is nulled before super.detach, so a
        // later attach starts without a stale handle.
        if (disposable != null) {
            disposable.dispose();
        }

        disposable = null;
        super.detach();
    }

    @Override
    public void showSkuDialog(GoodsDetailDialog.OnSkuConfirmListener listener, GoodsInfoModel goodsInfoModel) {
        // Returns without showing anything unless the model and its sku, colors and sizes are all
        // present.
        if (goodsInfoModel == null || goodsInfoModel.getSku() == null || goodsInfoModel.getColors() == null || goodsInfoModel.getSizes() == null) {
            return;
        }
        // A new dialog is created on every call. If a dialog is already present under the tag,
        // the reference is pointed back at it below so hideSkuDialog targets the shown one.
        skuDialog = new GoodsDetailDialog();
        if (skuDialog != null) {
            skuDialog.setGoodsInfo(goodsInfoModel);
        }


        if (skuDialog != null) {
            skuDialog.setSkuListener(listener);
        }

        FragmentManager fragmentManager = null;
        Activity activity = getActivity();
        FragmentActivity fragmentActivity = null;
        if (activity instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) activity;
        }

        if (fragmentActivity != null) {
            fragmentManager = fragmentActivity.getSupportFragmentManager();
        }

        if (fragmentManager != null) {
            // Flushing pending transactions lets findFragmentByTag see a dialog whose show was
            // committed but not yet executed, so two quick calls do not add two dialogs.
            fragmentManager.executePendingTransactions();
        }

        Fragment fragment = null;
        if (fragmentManager != null) {
            fragment = fragmentManager.findFragmentByTag("GoodsDetailSKU");
        }
        if (fragment instanceof GoodsDetailDialog) {
            skuDialog = (GoodsDetailDialog) fragment;
        }
        // A new dialog is shown only when nothing holds the tag and it is not added, visible or
        // being removed. It is committed with a fade under the same tag the lookup uses.
        if (fragment == null) {
            if (skuDialog != null && !skuDialog.isAdded()) {
                if (!skuDialog.isVisible()) {
                    if (!skuDialog.isRemoving()) {
                        FragmentTransaction ft = null;
                        if (fragmentManager != null) {
                            ft = fragmentManager.beginTransaction();
                        }
                        if (ft != null) {
                            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                        }

                        if (skuDialog != null) {
                            skuDialog.show(ft, "GoodsDetailSKU");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void hideSkuDialog() {
        if (skuDialog != null) {
            skuDialog.startAnimOut();
        }
    }

    public Integer getSortId() {
        return sortId;
    }

    /**
     * Only changes the filter used by the next loadGoods call; no reload is triggered here.
     */
    public void setSortId(Integer sortId) {
        this.sortId = sortId;
    }

}
