/*
 * Presenter for a bargain detail list: it loads the bargain detail, turns it into list rows, then
 * pages through the users who helped and appends them to the load-more adapter of the attached
 * view. attach starts the first load, and both refresh and the end of the count down reload the
 * detail. Each detail reload restarts help-user paging from the first page. The bargain id is
 * shared state: it comes from the constructor, is replaced by the id in each detail response, and
 * is used by every later help-user request.
 */
package app.bargain.detail.viewmodel;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.bargain.detail.model.BargainDetailModel;
import com.teldanex.icy.ui.page.bargain.detail.model.HelpUserInfoList;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.share.ShareDialogFragment;

import app.event.HintTextEvent;
import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.api.ApiObserver;
import app.binding.adapters.AutoDetachKt;
import d.g.a.i0.f.viewmodel.BaseListPresenter;
import bargain.api.BargainApi;
import bargain.detail.logic.BargainDetailHelper;
import bargain.detail.view.BargainDetailView;
import app.ui.bargain.order.item.CountDownCallback;
import app.navibar.NavibarListener;
import app.share.ShareHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class BargainDetailFragment
        extends BaseListPresenter<BargainDetailView>
        implements ShareDialogFragment.ShareDialogListener, CountDownCallback {

    /**
     * Zero means no bargain is known yet, so the detail request goes by goods and activity
     * instead; the value is overwritten from each detail response.
     */
    public long bargainId;
    public long activityId;
    public String goodsId;
    /**
     * Last detail model received, kept so that detach can stop its count down; it is null until
     * the first detail response.
     */
    public BargainDetailModel detailModel;

    /**
     * goodsId must not be null, or the check throws at construction.
     */
    public BargainDetailFragment(long bargainId,long activityId,String goodsId) {
        Intrinsics.checkParameterIsNotNull(goodsId, "goodsId");
        this.bargainId = bargainId;
        this.activityId = activityId;
        this.goodsId = goodsId;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public final long getBargainId() {
        return bargainId;
    }

    public final void setBargainId(long bargainId) {
        this.bargainId = bargainId;
    }

    @Override
    public void attach(BargainDetailView bargainDetailView, Bundle bundle) {
        super.attach(bargainDetailView, bundle);
        hideLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        loadBargainDetail();
    }

    @Override
    public void onLoadMore() {
        loadHelpUserList(bargainId,false);
    }

    public final void loadBargainDetail(){
        // Skips the request while the adapter or its load state is missing, or while a page
        // request is still pending, so refreshes cannot overlap.
        if (getLoadMoreAdapter() == null || getLoadMoreAdapter().getLoadMore() == null || getLoadMoreAdapter().getLoadMore().hasPendingRequest()) {
            return;
        }

        // observeOn comes before map, so the mapping runs on the main thread and can call the view
        // directly.
        Observable<List<ListItem>> rx = BargainApi.INSTANCE.getBargainDetail(activityId, goodsId, bargainId, BargainDetailModel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<BargainDetailModel, List<ListItem>>() {
                    @Override
                    public List<ListItem> apply(final BargainDetailModel it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        BargainDetailView view = BargainDetailFragment.this.getView();
                        String name = it.getName();
                        if (name == null) {
                            name = "";
                        }
                        view.showName(name);
                        // Only a response flagged as new posts the chop-success event and shows
                        // the detail; any other response just updates the name and the rows.
                        if (it.isNew() == 1) {
                            EventBus.getDefault().post(new HintTextEvent(EventID.BARGAIN_CHOP_SUCCESS, ""));
                            BargainDetailFragment.this.getView().showDetail(it);
                        }
                        // Storing the returned id means a detail first fetched by goods and
                        // activity uses the real bargain id for help-user paging and later
                        // refreshes.
                        BargainDetailFragment.this.setBargainId(it.getBargainId());
                        BargainDetailFragment.this.detailModel = it;

                        return BargainDetailHelper.INSTANCE.buildDetailItems(it, BargainDetailFragment.this);
                    }
                });

        ApiObserver<List<ListItem>> observer = new ApiObserver<List<ListItem>>() {
            @Override
            public void onNext(List<ListItem> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                // Requested with refresh true, so paging starts again from the first page and the
                // count header is added on top of it.
                loadHelpUserList(getBargainId(),true);
                // The help-user response is delivered through the main-thread scheduler after this
                // handler returns. Clearing here therefore removes only the old rows, and the help
                // users are appended after the new detail rows.
                getLoadMoreAdapter().clean();
                RecyclerAdapter adapter = getLoadMoreAdapter();
                if (adapter != null) {
                    adapter.addData(t);
                }
                if (getLoadMoreAdapter() != null) {
                    getLoadMoreAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                dismissLoadingDialog();
                // A failed detail load finishes the refresh state with the no-more-data flag set.
                finishLoading(true, true);
                super.onError(e);
            }
        };

        rx.subscribeWith(observer);
        Intrinsics.checkExpressionValueIsNotNull(observer, "BargainController.bargai\u2026     }\n                })");
        // The observer is also the disposable, and it is handed to autoDetach together with this
        // presenter.
        AutoDetachKt.autoDetach((Disposable) observer, BargainDetailFragment.this);
    }

    /**
     * id may be null, in which case 0 is sent as the bargain id; refresh also decides whether the
     * count header is built.
     */
    public final void loadHelpUserList(Long id,final boolean refresh) {
        // A refresh goes back to the first page and load more moves to the next one. The resulting
        // page is then marked as started and sent.
        if (refresh) {
            RecyclerLoadMoreAdapter adapter = getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
            adapter.getLoadMore().currentPage();
        } else {
            RecyclerLoadMoreAdapter adapter = getLoadMoreAdapter();
            Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
            adapter.getLoadMore().nextPage();
        }
        RecyclerLoadMoreAdapter adapter = getLoadMoreAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter, "adapter");
        LoadState loadMore = adapter.getLoadMore();
        RecyclerLoadMoreAdapter adapter2 = getLoadMoreAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter2, "adapter");
        loadMore.markLoadStarted(adapter2.getLoadMore().page);

        BargainApi bargainApi = BargainApi.INSTANCE;
        long longValue = id != null? id.longValue():0;
        RecyclerLoadMoreAdapter adapter3 = getLoadMoreAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter3, "adapter");
        // Requests 20 users per page, for the page number that was just marked in the load state.
        Observable<List<ListItem>> rx = bargainApi.getHelpUserList(longValue, adapter3.getLoadMore().page, 20, HelpUserInfoList.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<HelpUserInfoList, List<ListItem>>() {
                    public final List<ListItem> apply(HelpUserInfoList it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return BargainDetailHelper.INSTANCE.buildHelpUserItems(it, refresh);
                    }
                });
        ApiObserver<List<ListItem>> observer = new ApiObserver<List<ListItem>>() {
            @Override
            public void onNext(List<ListItem> t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                super.onNext(t);
                dismissLoadingDialog();
                if (getLoadMoreAdapter() != null) {
                    getLoadMoreAdapter().addData(t);
                    // An empty page is reported as the end of the data. On a refresh it also means
                    // no count header, because buildHelpUserItems returns nothing for an empty
                    // list.
                    finishLoading(refresh, t.isEmpty());
                    getLoadMoreAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                dismissLoadingDialog();
                // A failed page ends loading with the no-more-data flag set.
                finishLoading(refresh, true);
                super.onError(e);
            }
        };

        rx.subscribeWith(observer);
        Intrinsics.checkExpressionValueIsNotNull(observer, "BargainController.getHel\u2026     }\n                })");
        AutoDetachKt.autoDetach((Disposable) observer, this);
    }

    public final NavibarListener createNavibarListener(){
        return new DefaultNavibarViewListener(getActivity()){

        };
    }

    @Override
    public void didClickSharePlatform(int platform, Object data) {
        if(data instanceof BargainDetailModel){
            BargainDetailModel detailModel = (BargainDetailModel) data;

            ShareObject object = new ShareObject(detailModel.getShareInfo());
            object.setPlatform(platform);
            ShareHelper.share(getActivity(),object);
        }
    }

    @Override
    public void detach() {
        BargainDetailHelper.INSTANCE.stopCountDown(detailModel);
        super.detach();
    }

    @Override
    public void onCountDownFinished(Object data) {
        if(!isViewDetached()) {
            onRefresh();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void willDismiss(DialogFragment fragment) {

    }
}
