/*
 * Screen showing one icon collocation and its recommended looks in a two-column list. loadPage
 * fetches page 1 as the collocation info, which also supplies the shareInfo used by sharing, and
 * on success it chains to page 2. Later pages come from pull-up and fetch recommendations until an
 * empty page sets noMoreData. EventBus follow events reload from page 1, and collect events patch
 * the loaded item in place. showShareDialog opens no new dialog while shareDialogFragment is set.
 */
package com.teldanex.icy.ui.page.icon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.teldanex.icy.base.BaseRecyclerViewActivity;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.model.ShareInfo;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.icon.adapter.IconDetailRecyclerAdapter;
import com.teldanex.icy.ui.page.icon.model.IconInfoModel;
import com.teldanex.icy.ui.page.icon.model.RecommendModel;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.share.ShareDialogIconFragment;

import app.core.EventLogger;
import com.app.core.base.recycler.model.ListItem;
import app.event.TitledTextEvent;
import app.event.UrlTextEvent;
import app.api.ApiObserver;
import app.api.CollocationApi;
import app.share.ShareHelper;
import app.ui.icon.items.TalentItemBuilder;
import app.media.Analytics;
import app.media.Disposables;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IconDetailActivity extends BaseRecyclerViewActivity<IconDetailRecyclerAdapter> {
    public Disposable subscription;

    public long collocationId;
    public ShareInfo shareInfo;

    /**
     * The id is stored under collocationId and read back in onCreate, where a missing extra yields
     * 0.
     */
    public static void launch(Context context, Long collocationId) {
        Intent intent = new Intent(context, IconDetailActivity.class);
        intent.putExtra("collocationId", collocationId);
        context.startActivity(intent);
    }

    @Override
    public IconDetailRecyclerAdapter createAdapter() {
        return new IconDetailRecyclerAdapter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        collocationId = getIntent().getLongExtra("collocationId", 0);
        EventLogger.log("ICYIcon", "", "enterSuit");
        // Registered here and unregistered in onDestroy, so the two event handlers below run for
        // the whole lifetime of the screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loads only when nothing is shown yet, so returning to a screen that already has data
        // does not fetch again.
        if (getAdapter().getDataList().size() == 0) {
            showLoadingDialog();
            loadPage(1);
        }
    }

    @Override
    public String getPageName() {
        return "达人(ICON)详情页";
    }

    @Override
    public void setupTitleView(RelativeLayout baseTitleBar) {
        NavibarGradientView navibarGradientView = new NavibarGradientView(this);
        navibarGradientView.setStyle(2);
        navibarGradientView.setRight2Style(2);
        navibarGradientView.setNavibarViewListener(new DefaultNavibarViewListener(this) {
            @Override
            public void onShareClick() {
                // The share button is inert until page 1 has loaded shareInfo.
                if (shareInfo == null) {
                    return;
                }
                ShareObject shareObject = new ShareObject(shareInfo);
                ShareHelper.share(IconDetailActivity.this, shareObject);
            }

            @Override
            public void onBackClick() {
                IconDetailActivity.this.goBack(null);
            }
        });
        baseTitleBar.addView(navibarGradientView);
    }

    @Override
    public void setupRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The adapter's span lookup decides which items take both columns of the two-column grid.
        layoutManager.setSpanSizeLookup(getAdapter().getSpanSizeLookup());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(getAdapter());
        getAdapter().addSpacingDecoration(mRecyclerView);
    }

    @Override
    public void setPullDownRefresh() {
        // Clears the end-of-list flag so the page-2 request chained after page 1 is not skipped.
        mDataState.noMoreData = false;
        loadPage(1);
    }

    @Override
    public void setPullUpRefresh() {
        loadPage(mDataState.page + 1);
    }

    public final void loadPage(final int page) {
        // A call made while another request is pending is dropped, not queued.
        if (mDataState.hasPendingRequest()) {
            return;
        }
        mDataState.markLoadStarted(page);
        if (1 == page) {
            Observable<List<ListItem>> observable = CollocationApi.getCollocationInfo(collocationId, IconInfoModel.class)
                    .map(new Function<IconInfoModel, List<ListItem>>() {
                                @Override
                                public List<ListItem> apply(IconInfoModel iconInfoModel) {
                                    // Saved while mapping the response, so shareInfo is available
                                    // once page 1 succeeds.
                                    shareInfo = iconInfoModel.getShareInfo();
                                    return TalentItemBuilder.buildIconItems(IconDetailActivity.this, iconInfoModel);
                                }
                            }
                    );
            ApiObserver<List<ListItem>> listApiObserver = new ApiObserver<List<ListItem>>() {
                @Override
                public void onNext(List<ListItem> listItems) {
                    // Page 1 replaces the whole list, then immediately requests page 2 to add the
                    // first batch of recommendations.
                    getAdapter().clean();
                    getAdapter().addData(listItems);
                    getAdapter().notifyDataSetChanged();

                    dismissLoadingDialog();
                    // loadComplete receives 1 after success and 2 after an error, in both
                    // branches.
                    loadComplete(1);
                    loadPage(page + 1);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    loadComplete(2);
                }
            };
            observable.subscribeWith(listApiObserver);
            // Only the latest request is kept, and onDestroy disposes just that one.
            subscription = (Disposable) listApiObserver;
        } else if (!mDataState.noMoreData) {
            // Recommendation pages are offset by one: list page 2 asks the API for page 1, page 3
            // asks for page 2, and so on.
            Observable<List<ListItem>> observable = CollocationApi.getRecommendLook(collocationId, RecommendModel.class, page - 1)
                    .map(new Function<RecommendModel, List<ListItem>>() {
                                @Override
                                public List<ListItem> apply(RecommendModel recommendModel) {
                                    return TalentItemBuilder.buildRecommendItems(IconDetailActivity.this, recommendModel, page);
                                }
                            }
                    );
            ApiObserver<List<ListItem>> listApiObserver = new ApiObserver<List<ListItem>>() {
                @Override
                public void onNext(List<ListItem> listItems) {
                    // Taken before adding so the insert notification covers exactly the new rows;
                    // for example, 12 items plus 6 new ones gives an insert of 6 rows at position
                    // 12.
                    int start = getAdapter().getDataList().size();
                    mDataState.markLoadFinished();
                    // An empty page marks the end, so further pull-ups make no request until a
                    // pull-down refresh resets the flag.
                    if (listItems.size() == 0) {
                        mDataState.noMoreData = true;
                    } else {
                        getAdapter().addData(listItems);
                        getAdapter().notifyItemRangeInserted(start, listItems.size());
                    }
                    dismissLoadingDialog();
                    loadComplete(1);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    loadComplete(2);
                }
            };
            observable.subscribeWith(listApiObserver);
            subscription = (Disposable) listApiObserver;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.EventBuilder eventBuilder = Analytics.newEvent();
        eventBuilder.setEventId("enter_dp");
        eventBuilder.send();
    }

    @Override
    public void onDestroy() {
        Disposables.disposeQuietly(subscription);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UrlTextEvent event) {
        // A follow event triggers a full reload unless its text is iconDetail.
        if (event.getEventId() == EventID.ICON_FOLLOW && !"iconDetail".equals(event.getText())) {
            setPullDownRefresh();
        }
    }

    /**
     * Delivered on the main thread, and the adapter refresh is posted to the RecyclerView instead
     * of being called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitledTextEvent event) {
        if (event.getEventId() == EventID.ICON_COLLECT) {
            if (mRecyclerView == null) {
                return;
            }
            List<ListItem> dataList = getAdapter().getDataList();
            for (ListItem item : dataList) {
                if (item instanceof IconInfoModel) {
                    IconInfoModel iconInfoModel = (IconInfoModel) item;
                    // The event's title carries the collocation id and its text carries the new
                    // collected flag, where 1 means collected and anything else means not
                    // collected.
                    if (!String.valueOf(iconInfoModel.getCollocationId()).equals(event.title)) {
                        continue;
                    }
                    // Acts only when the flag differs, so a repeated event does not change the
                    // count twice. For example, flag 0 and count 5 with text 1 becomes flag 1 and
                    // count 6, and handling stops at the first matching item.
                    if (!("" + iconInfoModel.getIsCollected()).equals(event.getText())) {
                        iconInfoModel.setIsCollected(event.getText().equals("1") ? 1 : 0);
                        iconInfoModel.setCollectCount(iconInfoModel.getIsCollected() == 1 ? iconInfoModel.getCollectCount() + 1 : iconInfoModel.getCollectCount() - 1);
                        mRecyclerView.post(() -> getAdapter().notifyDataSetChanged());
                        return;
                    }
                }
            }
        }
    }

    /**
     * 微信分享成功
     */
    @Override
    public void shareWxSucceed() {
        super.shareWxSucceed();
        // Clearing the field lets showShareDialog open a dialog again, since it returns while
        // shareDialogFragment is set.
        if (shareDialogFragment != null && !shareDialogFragment.isDetached()) {
            shareDialogFragment.dismiss();
            shareDialogFragment = null;
        }
        EventLogger.log("icon", "", "share", "", null);
    }

    @Override
    public void showShareDialog(ShareObject sharedObject) {
        // Nothing is shown before page 1 has supplied shareInfo, or while a dialog is already
        // held.
        if (shareDialogFragment != null || shareInfo == null) {
            return;
        }
        setShareObject(sharedObject);
        shareDialogFragment = ShareDialogIconFragment.Companion.newInstance(shareInfo);
        shareDialogFragment.show(getSupportFragmentManager(), "share");


        //显示分享弹窗时
        Analytics.EventBuilder useShareBuilder = Analytics.newEvent();
        // These two events are sent each time a dialog actually opens, and none are sent when the
        // guard above returns.
        useShareBuilder.setEventId("click_share");
        useShareBuilder.putParam("page", "搭配详情页");
        useShareBuilder.send();
        Analytics.EventBuilder enterGoodsDetailBuilder = Analytics.newEvent();
        enterGoodsDetailBuilder.setEventId("click_suit_module");
        enterGoodsDetailBuilder.putParam("module", "页面分享");
        enterGoodsDetailBuilder.send();
    }

    @Override
    public void didClickSharePlatform(int platform, Object tag) {
        // A Bitmap tag is attached as the share card; any other tag is ignored and the share uses
        // shareInfo alone.
        ShareObject shareObject = new ShareObject(shareInfo);
        shareObject.setPlatform(platform);
        if (tag instanceof Bitmap) {
            shareObject.setCardBitmap((Bitmap) tag);
        }
        ShareHelper.share(this, shareObject);
    }
}
