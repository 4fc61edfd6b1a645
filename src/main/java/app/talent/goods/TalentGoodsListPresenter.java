/*
 * Pages a talent's goods for one tab into the load-more adapter. attach requests the first page
 * right away. Both refresh and load-more go through loadData, which moves the load state's page,
 * requests five items, converts the response on the io scheduler and adds it on the main thread.
 * On a refresh the old rows are cleared only when the response arrives. detach disposes the latest
 * request.
 */
package app.talent.goods;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiObserver;
import app.api.GoodsApi2;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.talent.goods.view.TalentGoodsView;

import com.teldanex.icy.ui.page.talent.goods.model.TalentGoodsListModel;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public final class TalentGoodsListPresenter extends BaseListPresenter<TalentGoodsView> {

    /**
     * Sent as the tab filter and passed to convert; it must be non-null before loadData runs,
     * because it is unboxed there.
     */
    public Integer tabType;

    /**
     * Holds the observer of the most recent request, which detach disposes.
     */
    public io.reactivex.disposables.Disposable subscription;


    public TalentGoodsListPresenter() {
        // Mask 1 applies the default, so this equals TalentGoodsListPresenter(0).
        this((Integer)null, 1, (kotlin.jvm.internal.DefaultConstructorMarker)null);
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
    public RecyclerView.LayoutManager getLayoutManager2() {
        return new LinearLayoutManager(this.getActivity());
    }

    @Override
    public void attach(TalentGoodsView view, Bundle savedInstanceState) {
        super.attach(view, savedInstanceState);
        // The first page is requested as soon as the view is attached.
        this.onRefresh();
        this.hideLoading();
    }

    public final void loadData(final boolean refresh) {
        // While a request is pending, both refresh and load-more return here, so overlapping
        // triggers don't load twice.
        if (this.getLoadMoreAdapter().getLoadMore().hasPendingRequest()) {
            return;
        }

        if (refresh) {
            this.getLoadMoreAdapter().getLoadMore().currentPage();
        } else {
            this.getLoadMoreAdapter().getLoadMore().nextPage();
        }

        LoadState loadState = this.getLoadMoreAdapter().getLoadMore();
        // The page chosen above is marked as started and then read back as the page number that is
        // sent.
        loadState.markLoadStarted(this.getLoadMoreAdapter().getLoadMore().page);

        int page = this.getLoadMoreAdapter().getLoadMore().page;

        // Page size is fixed at 5; convert(refresh, tabType) runs on the io scheduler, and results
        // are delivered on the main thread.
        Observable observable = GoodsApi2.getTalentGoodsList(page, 5, TalentGoodsListModel.class, this.tabType.intValue()).observeOn(io.reactivex.schedulers.Schedulers.io()).map(new Function<TalentGoodsListModel, List>() {
            @Override
            public final List apply(TalentGoodsListModel listFunction) {
                return listFunction.convert(refresh, TalentGoodsListPresenter.this.getTabType());
            }
        }).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ApiObserver<List<? extends ListItem>> observer = new ApiObserver<List<? extends ListItem>>() {
            @Override
            public void onNext(List<? extends ListItem> models) {
                // Clearing waits for the response, so the old rows stay visible while a refresh is
                // loading.
                if(refresh) {
                    TalentGoodsListPresenter.this.getLoadMoreAdapter().clean();
                }

                TalentGoodsListPresenter.this.getLoadMoreAdapter().addData((List) models);
                // An empty page is reported to finishLoading together with the refresh flag.
                TalentGoodsListPresenter.this.finishLoading(refresh, models.isEmpty());
                RecyclerView.Adapter adapter = TalentGoodsListPresenter.this.getLoadMoreAdapter();
                if(adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                TalentGoodsListPresenter.this.dismissLoadingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // A failure still ends the load and dismisses the dialog; the adapter keeps the
                // rows it already had.
                super.onError(e);
                TalentGoodsListPresenter.this.finishLoading(refresh, false);
                TalentGoodsListPresenter.this.dismissLoadingDialog();
            }
        };
        observable.subscribeWith(observer);
        // The observer also serves as the disposable that detach cancels.
        subscription = (io.reactivex.disposables.Disposable) observer;
    }

    @Override
    public void detach() {
        if(subscription != null) {
            // Disposed before super.detach, so no late callback touches the adapter afterwards.
            subscription.dispose();
        }

        subscription = null;
        super.detach();
    }

    public TalentGoodsListPresenter(Integer tabType) {
        this.tabType = tabType;
    }

    public TalentGoodsListPresenter(Integer tabType, int mask, kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
        // Kotlin default-argument bridge: bit 1 of mask replaces tabType with 0.
        this((mask & 1) != 0 ? Integer.valueOf(0) : tabType);
    }

    public final Integer getTabType() {
        return this.tabType;
    }
}
