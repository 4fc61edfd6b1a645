/*
 * Presents a paged list of commission details for one commission type. attach starts the first
 * refresh. loadData fetches one page from TalentApi, maps it into list items on the response path,
 * and handles the result on the main thread. There it fills the load-more adapter, updates the
 * empty state and paging, and advances the page counter. The latest subscription is kept so detach
 * can dispose it.
 */
package app.commission.item;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.talent.commission.model.CommissionDetailModel;
import com.teldanex.icy.ui.page.talent.commission.model.CommissionModels;

import app.api.ApiObserver;
import app.commission.view.CommissionDetailView;
import app.media.DeepLinkRouter;
import app.talent.net.TalentApi;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import com.app.core.base.recycler.model.ListItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

public final class CommissionListFragment extends BaseListPresenter<CommissionDetailView> {

    public Disposable disposable;

    /**
     * This value is sent both to the API request and to buildItemList. Changing it through setType
     * does not reload anything by itself.
     */
    public int type;

    /**
     * This is null until the first response arrives, and each later response overwrites it.
     */
    public String weixinLink;

    public DefaultNavibarViewListener navibarViewListener;

    public CommissionListFragment(int type) {
        this.type = type;
    }

    @Override
    public void attach(CommissionDetailView commissionDetailView, Bundle bundle) {
        super.attach(commissionDetailView, bundle);

        // getNavibarViewListener returns null until attach has run.
        this.navibarViewListener = new DefaultNavibarViewListener(this.getActivity());

        if (this.getView() != null) {
            this.getView().showLoadingDialog(false);
        }

        onRefresh();
    }

    @Override
    public void detach() {
        // Only the most recent load is held here, so disposing cancels just that one.
        if (this.disposable != null)
            this.disposable.dispose();

        super.detach();
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager2() {
        return new LinearLayoutManager(getActivity());
    }

    public void loadData(final boolean isRefresh) {

        if (isRefresh) {
            getLoadMoreAdapter().getLoadMore().currentPage();
        }

        // The page read here is the one requested below. It advances only in onNext, so a failed
        // load asks for the same page again.
        getLoadMoreAdapter().getLoadMore().markLoadStarted(getLoadMoreAdapter().getLoadMore().page);

        Observable<List<? extends ListItem>> observable = TalentApi.getCommissionDetail(this.type, getLoadMoreAdapter().getLoadMore().page, CommissionDetailModel.class)
                .map(new Function<CommissionDetailModel, List<? extends ListItem>>() {
                    @Override
                    public List<? extends ListItem> apply(CommissionDetailModel commissionDetailModel) {
                        // This runs inside map, before observeOn, so the assignment happens on the
                        // thread that emits the API response.
                        weixinLink = commissionDetailModel.getWeixinLink();
                        return CommissionModels.Companion.buildItemList(isRefresh, commissionDetailModel, type);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        ApiObserver<List<? extends ListItem>> observer = new ApiObserver<List<? extends ListItem>>() {

            @Override
            public void onNext(List<? extends ListItem> listItems) {
                if (isRefresh) {
                    if (getLoadMoreAdapter() != null) {
                        getLoadMoreAdapter().clean();
                    }

                    if (getView() != null) {
                        // One item or fewer counts as empty. For example, a refresh that returns a
                        // single item shows the empty state but still adds that item to the
                        // adapter.
                        getView().showEmptyState(listItems.size() <= 1);
                    }
                }

                if (getLoadMoreAdapter() != null) {
                    getLoadMoreAdapter().addData((List<ListItem>) listItems);
                }

                // The second argument is true when this page brought fewer than five items. For
                // example, 4 items passes true.
                finishLoading(isRefresh, listItems.size() < 5);

                if (getView() != null) {
                    getView().dismissLoadingDialog();
                }

                if (getLoadMoreAdapter() != null) {
                    getLoadMoreAdapter().notifyDataSetChanged();
                }

                if (getLoadMoreAdapter() != null && getLoadMoreAdapter().getLoadMore() != null) {
                    getLoadMoreAdapter().getLoadMore().nextPage();
                }

                // For example, a refresh that returns 2 items sets the adapter state to HIDDEN.
                // Load-more pages never reach this branch.
                if (isRefresh && listItems.size() < 3) {
                    if (getLoadMoreAdapter() != null) {
                        getLoadMoreAdapter().setState(RecyclerLoadMoreAdapter.STATE.HIDDEN);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);

                if (getView() != null) {
                    // A failed refresh shows the empty state. A failed load-more passes false and
                    // leaves the current list in place.
                    getView().showEmptyState(isRefresh);
                }

                if (getView() != null) {
                    getView().dismissLoadingDialog();
                }
            }
        };
        observable.subscribe(observer);
        // The cast needs ApiObserver to implement Disposable. Otherwise it throws
        // ClassCastException after the subscription has already started.
        this.disposable = (Disposable) observer;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void copyWeixinLink() {
        // This opens the last stored link through DeepLinkRouter. Before any response has arrived,
        // it passes null.
        DeepLinkRouter.openUri(this.weixinLink, this.getActivity());
    }

    public DefaultNavibarViewListener getNavibarViewListener() {
        return navibarViewListener;
    }

}
