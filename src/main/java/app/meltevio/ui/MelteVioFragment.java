/*
 * Presenter for a paged, two-column goods card page. attach reads the card id and type from the
 * activity intent and starts the first load. Both refresh and load-more run through loadGoods,
 * which moves the pager and requests 20 items for the card. On the first page it also saves the
 * share info, aspect ratio and title before GoodsListBuilder turns the response into items.
 * bannerCount is shared by the builder and the grid decoration. The share button uses the share
 * info saved from the first page.
 */
package app.meltevio.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.goods.card.adapter.MelteVioAdapter;
import com.teldanex.icy.ui.page.goods.card.model.MelteVioModel;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;

import app.api.ApiObserver;
import app.goods.filter.viewholder.GridSpacingDecoration;
import app.goods.request.GoodsApi;
import app.meltevio.builder.GoodsListBuilder;
import app.meltevio.view.MelteVioView;
import app.media.Analytics;
import app.share.ShareHelper;

import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.navibar.NavibarListener;
import com.app.core.base.recycler.model.ListItem;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class MelteVioFragment extends BaseListPresenter<MelteVioView> {

    public int cardId = 0;
    public int cardType = 0;
    public ObservableField<String> title = new ObservableField<>("");
    /**
     * Holds the observer of the most recent request so that detach can dispose it; a newer load
     * replaces the reference.
     */
    public Disposable disposable;
    public ShareInfo shareInfo;
    /**
     * Written by GoodsListBuilder on first-page loads and read by GridSpacingDecoration to tell
     * leading banner items apart from the two-column goods.
     */
    public ObservableInt bannerCount = new ObservableInt(0);


    @Override
    public void detach() {
        if (disposable != null) disposable.dispose();
        disposable = null;
        super.detach();
    }

    @Override
    public void onRefresh() {
        loadGoods(true);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager2() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // goods items take one column, everything else spans the full row
                if (isDisposed() || getLoadMoreAdapter().getItemViewType(position) != 2) {
                    // Once the presenter is disposed, the adapter is not queried and every
                    // position spans both columns.
                    return 2;
                }
                return 1;
            }
        });
        return layoutManager;
    }

    public RecyclerView.ItemDecoration createItemDecoration() {
        // requireNonNull throws if there is no activity at the time of the call; the spacing is
        // the dp_8 dimension converted to pixels.
        return new GridSpacingDecoration(Objects.requireNonNull(getActivity()), bannerCount, (int) getActivity().getResources().getDimension(R.dimen.dp_8));
    }

    @Override
    public void onLoadMore() {
        loadGoods(false);
    }

    public NavibarListener getNavibarListener() {
        return new DefaultNavibarViewListener(getActivity()) {

            @Override
            public void onServiceClick() {
                super.onServiceClick();
                Analytics.INSTANCE.trackServiceClick("购物车页");
            }

            @Override
            public void onShareClick() {
                MelteVioFragment.this.shareCard(MelteVioFragment.this.getActivity());
            }
        };
    }

    @Override
    public void attach(MelteVioView melteVioView, @Nullable Bundle bundle) {
        super.attach(melteVioView, bundle);

        // Without intent extras, cardId and cardType stay 0 and are still sent with the request.
        Bundle extras = Objects.requireNonNull(getActivity()).getIntent().getExtras();
        if (extras != null) {
            cardId = extras.getInt("extra_card_id", 0);
            cardType = extras.getInt("extra_type", 0);
        }
        onRefresh();
        hideLoading();
    }

    public final void loadGoods(boolean isFirst) {
        // A load already in progress makes the call return at once, so a refresh or load-more that
        // arrives during a load is dropped, not queued.
        if (getLoadMoreAdapter().getLoadMore().isLoading()) {
            return;
        }

        // A first load resets the pager and a later one advances it; the resulting page is then
        // recorded as the requested page and sent with the request.
        if (isFirst) {
            getLoadMoreAdapter().getLoadMore().reset();
        } else {
            getLoadMoreAdapter().getLoadMore().nextPage();
        }
        getLoadMoreAdapter().getLoadMore().setRequestPage(getLoadMoreAdapter().getLoadMore().page);

        Observable request = GoodsApi.getListByCard(
                getLoadMoreAdapter().getLoadMore().page,
                20,
                cardId,
                cardType,
                MelteVioModel.class)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map(melteVioModel -> {
                    // Only the first page's response updates share info, card aspect ratio and
                    // title; later pages only add items.
                    if (isFirst) {
                        shareInfo = melteVioModel.getShareInfo();
                        if (!isViewDetached()) {
                            getView().showShareInfo(shareInfo);
                        }
                        ((MelteVioAdapter) getLoadMoreAdapter()).handleCardModel(melteVioModel.getAspectRatio());
                        title.set(melteVioModel.getTitle());
                    }
                    // bannerCount is passed so the builder can reset it on the first page and set
                    // it when a banner is present.
                    return GoodsListBuilder.buildItems(isFirst, melteVioModel, bannerCount);
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        ApiObserver<List<ListItem>> observer =
                new ApiObserver<List<ListItem>>() {
                    @Override
                    public void onNext(List<ListItem> items) {
                        if (isViewDetached()) {
                            return;
                        }
                        // The first page clears the old data so that a refresh replaces the list
                        // instead of appending to it.
                        if (isFirst) {
                            getLoadMoreAdapter().clean();
                        }
                        getLoadMoreAdapter().addData(items);
                        // Tells the base presenter whether this page came back empty, which it
                        // uses to end the paging.
                        finishLoading(isFirst, items.size() == 0);
                        getLoadMoreAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (isViewDetached()) {
                            return;
                        }
                        // On error, loading is still finished so the list leaves its loading
                        // state; the empty flag is passed as false.
                        finishLoading(isFirst, false);
                    }
                };
        request.subscribeWith(observer);
        // Kept so that detach can dispose the subscription if the view goes away while the request
        // is in flight.
        disposable = (Disposable) observer;
    }

    public final void shareCard(Context context) {
        // Without share info from a first page, or with an empty share link, the call does nothing
        // and no event is sent; the analytics event is sent only after the share is started.
        if (shareInfo != null && !TextUtils.isEmpty(shareInfo.getShareLink())) {
            ShareHelper.share((Activity) context, new ShareObject(shareInfo));

            Analytics.EventBuilder builder = Analytics.newEvent();
            builder.setEventId("click_share");
            builder.putParam("page", "单品卡片页");
            builder.send();
        }
    }


}
