/*
 * Goods detail page fragment that fills one RecyclerView in four chained stages: header info,
 * comments, extra content and recommendations. Each stage's response goes through subscribeData,
 * which builds items into the adapter's own list and then calls advanceLoadState; that method
 * refreshes the list and calls requestData for the next stage, so only one request is in flight at
 * a time. loadState names the stage being fetched, and scrollTarget uses the same values to hold a
 * section that scrollToSavedPosition reaches once its stage has loaded. The page's own video moves
 * between its inline place and a small floating window as scrollDistance crosses
 * videoHeightThreshold, and a tap opens the zoomable image browser. EventBus events update the
 * collected state of recommended goods and resume the video.
 */
package com.teldanex.icy.ui.page.goods.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.base.BaseRecyclerViewFragment;
import com.teldanex.icy.base.recyclerview.ImproveLinearLayoutManager;
import com.teldanex.icy.common.ZoomableActivity;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;
import com.teldanex.icy.ui.page.goods.model.GoodsCommentListModel;
import com.teldanex.icy.ui.page.goods.model.GoodsDetailRecommendModel;
import com.teldanex.icy.ui.page.goods.model.GoodsDetailRecommendResponse;
import com.teldanex.icy.ui.page.goods.model.bottom.GoodsExtraModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;
import com.teldanex.icy.ui.page.navibar.GoodsDetailNavibarView;
import com.teldanex.icy.video.StandardICYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import app.event.TitledTextEvent;
import app.event.ValueTextEvent;
import com.app.core.base.recycler.model.ListItem;
import app.core.base.model.BaseModel;
import app.api.ApiObserver;
import app.guess.adapter.GuessGoodsAdapter;
import app.goods.detail.items.GoodsDetailItemBuilder;
import app.goods.detail.top.GoodsDetailHeaderHolder;
import app.goods.request.GoodsApi;
import share.media.autoplay.VideoListAdapter;
import app.media.Disposables;
import com.app.core.video.BackPressHandler;
import app.goods.detail.GoodsImagePageData;
import app.util.ScreenUtils;
import app.video.VideoManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 商品详情界面
 */
public class GoodsDetailFragment extends BaseRecyclerViewFragment<GuessGoodsAdapter> implements GoodsDetailNavibarView.ScrollToLocationListener {
    /**
     * Stage ids in load order; scrollTo and scrollToSavedPosition reuse them as section ids.
     */
    private static final int LOAD_HEADER = 0;
    private static final int LOAD_COMMENT = 1;
    private static final int LOAD_EXTRA = 2;
    private static final int LOAD_RECOMMEND = 3;

    public String goodsId;
    public String currentColor;
    /**
     * Defaults used when the arguments lack a trace id or index; setupView applies the same
     * defaults.
     */
    public String traceId = "";
    public int traceIndex = -1;
    /**
     * Created lazily by getDetailData; also holds the section start positions that scrolling
     * relies on.
     */
    public GoodsDetailItemBuilder detailData;
    public ImproveLinearLayoutManager layoutManager;
    /**
     * Filled by collectPhotoAlbum after the header stage and passed to the zoom browser.
     */
    public ArrayList<String> photoAlbumUrls;
    /**
     * Null until bindVideoPlayer runs; most video methods return early while it is null.
     */
    public BackPressHandler videoManager;
    public ViewGroup videoContainer;
    /**
     * Only the latest stage's subscription is kept, because each subscribeData call overwrites it;
     * onDestroy disposes it.
     */
    public Disposable disposable;
    public int loadState;
    /**
     * -1 means no scroll is pending.
     */
    public int scrollTarget;
    /**
     * Each section scrolled to ends up 80dp below the top of the list.
     */
    public final int topOffset = ScreenUtils.dpToPx(80.0F);
    /**
     * Scroll distance at which the page video switches to the small window.
     */
    public final int videoHeightThreshold = ScreenUtils.dpToPx(270.0F);

    /**
     * Attached to the player in the inline, small and bound modes alike.
     */
    public StandardICYVideoPlayer.OnSingleTapListener singleTapListener = view -> openZoomedVideo();

    @Override
    public void setupView() {
        // The keys match those written by newInstance.
        goodsId = getArguments().getString("extra_goods_id");
        currentColor = getArguments().getString("extra_goods_current_color");
        traceId = getArguments().getString("extra_trace_id", "");
        traceIndex = getArguments().getInt("extra_trace_index", -1);
    }

    @Override
    public void setPullDownRefresh() {
        // Pull-down refresh restarts the whole chain from the header stage.
        reload();
    }

    @Override
    public void setupRecyclerView() {
        layoutManager = new ImproveLinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getAdapter());
        // A pool size of 0 means holders of view type 11 are never kept for reuse.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(11, 0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running estimate of how far the list has scrolled from its top, in pixels.
            public int scrollDistance;
            public int lastVisible;
            public int firstVisible;

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                // A dy of 0 comes from layout passes, so the distance is re-read from the layout
                // manager instead of being accumulated.
                if (dy == 0) {
                    scrollDistance = layoutManager.getFirstVisibleOffset();
                } else {
                    scrollDistance += dy;
                }
                // Clamped to 0 when negative and reset at the very top, so drift from accumulated
                // dy cannot keep the video floating.
                if (scrollDistance < 0 || recyclerView.computeVerticalScrollOffset() == 0) {
                    scrollDistance = 0;
                }
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                int currentVideoPosition = VideoManager.instance().getPlayPosition();
                // Non-negative play positions other than 1000 take the list-video check; otherwise
                // the page video moves only when its handler reports position 1000.
                if (currentVideoPosition >= 0 && currentVideoPosition != 1000) {
                    // a list video that scrolled out of sight is released
                    if (VideoManager.instance().getPlayTag().equals(VideoListAdapter.tag)) {
                        // A playing list item outside the visible range releases every player; the
                        // refresh is posted so it runs after the scroll callback returns.
                        if (currentVideoPosition < firstVisible || currentVideoPosition > lastVisible) {
                            GSYVideoPlayer.releaseAllVideos();
                            recyclerView.post(() -> {
                                if (getAdapter() != null) {
                                    getAdapter().notifyDataSetChanged();
                                }
                            });
                        }
                    }
                } else if (videoManager != null && videoManager.getPlayPosition() == 1000) {
                    // Equal to the threshold, neither branch runs and the current mode stays. With
                    // a 270dp threshold, 300dp floats the video and 200dp puts it back inline.
                    if (scrollDistance > videoHeightThreshold) {
                        showSmallVideo(false);
                    } else if (scrollDistance < videoHeightThreshold) {
                        restoreVideoToPage(false);
                    }
                }
            }
        });
    }

    /**
     * Stops the header holder's countdown, but only if the header is currently attached at
     * position 0.
     */
    public final void recycleFirstHolder() {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder != null && holder instanceof GoodsDetailHeaderHolder) {
            ((GoodsDetailHeaderHolder) holder).cancelCountDown();
        }
    }

    /**
     * Only the extra and recommend sections are reapplied, and only once their stage has loaded.
     * With target 3, the call after the extra stage sees loadState 2 and waits; the call after the
     * recommend stage sees 3 and scrolls to footerStart. Resetting to -1 makes it happen once.
     */
    public final void scrollToSavedPosition() {
        if (scrollTarget >= LOAD_EXTRA && scrollTarget <= loadState) {
            if (scrollTarget == LOAD_EXTRA) {
                layoutManager.scrollToPositionWithOffset(getDetailData().extraStart, topOffset);
            } else if (scrollTarget == LOAD_RECOMMEND) {
                layoutManager.scrollToPositionWithOffset(getDetailData().footerStart, topOffset);
            }
            scrollTarget = -1;
        }
    }

    /**
     * Never returns null.
     */
    public GoodsDetailItemBuilder getDetailData() {
        if (detailData == null) {
            detailData = new GoodsDetailItemBuilder();
        }
        return detailData;
    }

    public GoodsInfoModel getGoodsInfo() {
        return getDetailData().goodsInfo;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Each stage sends one request, and the response class tells the item builder which model to
     * parse. With any loadState outside 0..3 nothing is sent.
     */
    public final void requestData() {
        switch (loadState) {
            case LOAD_HEADER:
                subscribeData(GoodsApi.getGoodsInfo(
                        goodsId,
                        currentColor,
                        traceId,
                        traceIndex,
                        GoodsInfoModel.class));
                break;
            case LOAD_COMMENT:
                subscribeData(GoodsApi.getGoodsComments(
                        goodsId,
                        traceId,
                        GoodsCommentListModel.class));
                break;
            case LOAD_EXTRA:
                subscribeData(GoodsApi.getGoodsExtra(
                        goodsId,
                        traceId,
                        GoodsExtraModel.class));
                break;
            case LOAD_RECOMMEND:
                subscribeData(GoodsApi.getRecommendList(
                        goodsId,
                        GoodsDetailRecommendResponse.class));
                break;
        }
    }

    /**
     * Reached only through singleTapListener, which exists on a player only after bindVideoPlayer,
     * so videoManager is set. Returns false and stays on the page when the player is neither
     * playing nor paused, or is already full screen.
     */
    public boolean openZoomedVideo() {
        if (!videoManager.getPlayer().isPlaying() && !videoManager.getPlayer().isPaused()
                || videoManager.getPlayer().isFullScreen()) {
            return false;
        }
        // The video is detached from the page before the browser opens at the first image, with
        // request code 60.
        videoManager.detach(videoContainer);
        FragmentActivity activity = getActivity();
        GoodsImagePageData.ImageBrowserBuilder data = new GoodsImagePageData.ImageBrowserBuilder();
        data.withImageUrls(photoAlbumUrls);
        data.withGoodsInfo(getDetailData().goodsInfo);
        data.withPosition(0);
        data.withHasMore(false);
        ZoomableActivity.startForResult(activity, data.build(), 60, traceId);
        return true;
    }

    /**
     * Runs once per successful stage and starts the next one, so the stages never overlap. The
     * recommend stage ends the chain without a new request.
     */
    public final void advanceLoadState() {
        switch (loadState) {
            case LOAD_HEADER:
                // Album URLs come from list item 0, which the header stage has just built;
                // loadComplete(1) then shows the list and closes the loading dialog.
                collectPhotoAlbum(getAdapter().getDataList());
                getAdapter().notifyDataSetChanged();
                EventBus.getDefault().post(new ValueTextEvent(EventID.GOODS_DETAIL, ""));
                loadComplete(1);
                loadState = LOAD_COMMENT;
                requestData();
                break;
            case LOAD_COMMENT:
                ((GoodsDetailActivity) getContext()).setCommentLayoutVisible(getDetailData().hasCommentSection());
                getAdapter().notifyDataSetChanged();
                loadState = LOAD_EXTRA;
                requestData();
                break;
            case LOAD_EXTRA:
                getAdapter().notifyDataSetChanged();
                // loadState is still 2 here, so a pending recommend target waits for the last
                // stage.
                scrollToSavedPosition();
                loadState = LOAD_RECOMMEND;
                requestData();
                break;
            case LOAD_RECOMMEND:
                getAdapter().notifyDataSetChanged();
                scrollToSavedPosition();
                break;
        }
        // Runs after every stage, including the last.
        layoutManager.clearCache();
    }

    @Override
    public GuessGoodsAdapter createAdapter() {
        return new GuessGoodsAdapter(getActivity(), getArguments().getString("extra_goods_id"));
    }

    @Override
    public void loadComplete(int status) {
        if (getContext() == null) {
            return;
        }
        if (status == 1) {
            requestBadLayout.setVisibility(View.GONE);
            ptrFrameLayout.setVisibility(View.VISIBLE);
            dataState.loaded = true;
            dataState.ready = true;
        } else if (status == 2) {
            ptrFrameLayout.setVisibility(View.GONE);
            requestBadLayout.setVisibility(View.VISIBLE);
            getAdapter().clean();
        } else {
            super.loadComplete(status);
            return;
        }
        ((GoodsDetailActivity) getContext()).makeNavibarTransparent();
        getAdapter().notifyDataSetChanged();
        dismissLoadingDialog();
    }

    @Override
    public String getPageName() {
        return "商品详情页";
    }

    /**
     * The response is moved to the main thread before map, so items are built into the adapter's
     * live list on the UI thread; map returns that same list. onNext advances the stage and
     * onError shows the failure layout, both only while the fragment is attached.
     */
    public final <T extends BaseModel> void subscribeData(Observable<T> observable) {
        Observable<List<ListItem>> obs = observable.observeOn(AndroidSchedulers.mainThread())
                .map(new Function<T, List<ListItem>>() {
                    @Override
                    public List<ListItem> apply(T model) throws Exception {
                        GoodsDetailItemBuilder data = getDetailData();
                        List<ListItem> dataList = getAdapter().getDataList();
                        // Mutates dataList in place; no new list is created.
                        data.buildItems(model, dataList);
                        return dataList;
                    }
                });
        ApiObserver<List<ListItem>> subscriber = new ApiObserver<List<ListItem>>() {
            @Override
            public void onNext(List<ListItem> list) {
                if (GoodsDetailFragment.this.getContext() != null) {
                    advanceLoadState();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (GoodsDetailFragment.this.getContext() != null) {
                    GoodsDetailFragment.this.loadComplete(2);
                }
            }
        };
        obs.subscribe(subscriber);
        // Kept so onDestroy can dispose a request that is still running.
        disposable = (Disposable) subscriber;
    }

    /**
     * traceIndex must be non-null, because putInt takes a primitive int and unboxing null throws.
     */
    public static GoodsDetailFragment newInstance(String goodsId, String currentColor, String traceId, Integer traceIndex) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("extra_goods_id", goodsId);
        bundle.putString("extra_goods_current_color", currentColor);
        bundle.putString("extra_trace_id", traceId);
        bundle.putInt("extra_trace_index", traceIndex);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the load chain at the header stage before registering for events.
        loadState = LOAD_HEADER;
        requestData();
        showLoadingDialog();
        ptrFrameLayout.setEnabled(false);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Disposes the running request first, so no later response reaches advanceLoadState on a
        // destroyed page.
        Disposables.disposeQuietly(disposable);
        recycleFirstHolder();
        EventBus.getDefault().unregister(this);
        // This fragment unregistered on the line above, so the update event reaches only other
        // subscribers.
        EventBus.getDefault().post(new ValueTextEvent(EventID.GOODS_DETAIL_VIDEO_UPDATE, ""));
        if (videoManager != null) {
            videoManager.reset(0, "");
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ValueTextEvent event) {
        // A stopped page video is resumed through the global listener; if the page is scrolled
        // past the threshold it is detached and allowed into the small window.
        if (event.getEventId() == EventID.GOODS_DETAIL_VIDEO_UPDATE) {
            if (videoManager != null
                    && videoManager.getPlayer() != null
                    && !videoManager.getPlayer().isPlaying()
                    && VideoManager.instance().listener() != null) {
                VideoManager.instance().listener().onVideoResume();
                if (layoutManager.getFirstVisibleOffset() > videoHeightThreshold) {
                    videoManager.detach(videoContainer);
                    videoManager.setSmallWindowEnabled(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getAdapter().notifyDataSetChanged();
    }

    /**
     * onScroll forces a re-show even when the window is already small; a player that is not
     * playing is left alone. The window is 100dp wide, its top is 115dp down, its right edge is
     * 15dp from the screen edge, and the rect adds 2px to the right and bottom.
     */
    public final void showSmallVideo(boolean onScroll) {
        if (videoManager == null) {
            return;
        }
        if (!videoManager.isSmallWindow() || onScroll) {
            if (!videoManager.getPlayer().isPlaying()) {
                return;
            }
            int width = ScreenUtils.dpToPx(100.0F);
            int top = ScreenUtils.dpToPx(115.0F);
            int distance = ScreenUtils.dpToPx(15.0F);
            // Default 16:9 height with integer division: a width of 300px gives 300 * 9 / 16 =
            // 168.
            int height = width * 9 / 16;
            if (getDetailData().goodsInfo != null
                    && getDetailData().goodsInfo.getVideo().getWidthHeight() != null
                    && getDetailData().goodsInfo.getVideo().getWidthHeight().getWidth() != 0) {
                // Keeps the video's own proportions: a 1080x1920 video at a width of 300px gives
                // 1920 * 300 / 1080 = 533. The width check avoids division by zero.
                height = getDetailData().goodsInfo.getVideo().getWidthHeight().getHeight() * width
                        / getDetailData().goodsInfo.getVideo().getWidthHeight().getWidth();
            }
            Rect rect = new Rect(ScreenUtils.getScreenWidth() - width - distance,
                    top,
                    ScreenUtils.getScreenWidth() - distance + 2,
                    top + height + 2);
            videoManager.showSmallWindow(rect, videoContainer, onScroll);
            videoManager.getPlayer().setOnSingleTapListener(singleTapListener);
            videoManager.getPlayer().setShowPlayButton(false, false);
            videoManager.getPlayer().setShowBottomProgressBarInPlaying(true);
            videoManager.getPlayer().getSmallCloseView().setVisibility(View.VISIBLE);
            videoManager.getPlayer().setVideoBackgroundColor(Color.WHITE);
            videoManager.getPlayer().refreshUi();
            videoManager.setSmallContainer((ViewGroup) null);
        }
    }

    /**
     * autoVideo forces the move back even when the player is not in the small window. Inline mode
     * shows the play button and a black background, where the small window uses white.
     */
    public void restoreVideoToPage(boolean autoVideo) {
        if (videoManager == null) {
            return;
        }
        if (videoManager.isSmallWindow() || autoVideo) {
            videoManager.backToNormal(videoContainer, autoVideo);
            videoManager.getPlayer().setOnSingleTapListener(singleTapListener);
            videoManager.getPlayer().setShowPlayButton(false, true);
            videoManager.getPlayer().setShowBottomProgressBarInPlaying(true);
            videoManager.getPlayer().getSmallCloseView().setVisibility(View.GONE);
            videoManager.getPlayer().setVideoBackgroundColor(Color.BLACK);
            videoManager.getPlayer().refreshUi();
        }
    }

    @Override
    public void scrollTo(int location) {
        // Recorded so scrollToSavedPosition can scroll again once a later stage has moved the
        // section; the scroll below runs at once, even if the section's start is not built yet.
        scrollTarget = location;
        int position = 0;
        if (scrollTarget == LOAD_HEADER) {
            if (videoManager != null
                    && videoManager.isSmallWindow()) {
                // A floating video returns inline when the user goes back to the header.
                restoreVideoToPage(false);
            }
            // the header always sits at position 0
            getDetailData();
        } else if (scrollTarget == LOAD_COMMENT) {
            position = getDetailData().commentStart;
        } else if (scrollTarget == LOAD_EXTRA) {
            position = getDetailData().extraStart;
        } else if (scrollTarget == LOAD_RECOMMEND) {
            position = getDetailData().footerStart;
        }
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, topOffset);
    }

    /**
     * The list is cleared first, so a reload does not duplicate URLs; it stays empty when item 0
     * is not the goods info.
     */
    public final void collectPhotoAlbum(List<ListItem> dataList) {
        if (photoAlbumUrls == null) {
            photoAlbumUrls = new ArrayList<>();
        }
        photoAlbumUrls.clear();
        if (dataList != null && dataList.size() > 0) {
            if (dataList.get(0) instanceof GoodsInfoModel) {
                List<GoodsInfoModel.PhotoAlbum> imageList = ((GoodsInfoModel) dataList.get(0)).getPhotoAlbum();

                if (imageList != null) {
                    for (int i = 0; i < imageList.size(); i++) {
                        photoAlbumUrls.add(imageList.get(i).getImage());
                    }
                }
            }
        }
    }

    /**
     * This runs on the main thread; adapter refreshes are still posted to the
     * RecyclerView. A goods id in event.title is matched; value "1" marks it collected and
     * anything else clears it. Only the first matching goods in each row is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TitledTextEvent event) {
        if (event.getEventId() == EventID.GOODS_COLLECT && getAdapter() != null) {
            for (int i = 0; i < getAdapter().getDataList().size(); i++) {
                ListItem model = getAdapter().getDataList().get(i);
                if (model instanceof GoodsDetailRecommendModel) {
                    if (((GoodsDetailRecommendModel) model).getGoods1() != null
                            && ((GoodsDetailRecommendModel) model).getGoods1().getGoodsId().equals(event.title)) {
                        ((GoodsDetailRecommendModel) model).getGoods1().setIsCollected("1".equals(event.getText()) ? 1 : 0);
                        // Each matching row posts its own refresh.
                        getRecyclerView().post(new Runnable() {
                            public void run() {
                                getAdapter().notifyDataSetChanged();
                            }
                        });
                    } else if (((GoodsDetailRecommendModel) model).getGoods2() != null
                            && ((GoodsDetailRecommendModel) model).getGoods2().getGoodsId().equals(event.title)) {
                        ((GoodsDetailRecommendModel) model).getGoods2().setIsCollected("1".equals(event.getText()) ? 1 : 0);
                        getRecyclerView().post(new Runnable() {
                            public void run() {
                                getAdapter().notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Builds a new handler only when none exists or a different player is passed; rebinding the
     * same player returns the existing one. The container is the activity's content root. The
     * player is tagged with the handler, and its parent and child index are recorded in it.
     */
    public BackPressHandler bindVideoPlayer(StandardICYVideoPlayer videoPlayer) {
        if (videoManager == null || videoPlayer != videoManager.getPlayer()) {
            videoManager = new BackPressHandler(getActivity(), videoPlayer);
            videoContainer = (ViewGroup) getActivity().findViewById(android.R.id.content);
            videoPlayer.setTag(videoManager);
            videoManager.getPlayer().setOnSingleTapListener(singleTapListener);
            if (videoManager.getPlayer().getParent() instanceof ViewGroup) {
                videoManager.saveOriginalPosition((ViewGroup) videoManager.getPlayer().getParent(),
                        ((ViewGroup) videoManager.getPlayer().getParent()).indexOfChild(videoManager.getPlayer()));
            }
        }
        return videoManager;
    }

    /**
     * Clears any pending scroll, shows the comment layout until the comment stage decides again,
     * and restarts at the header stage.
     */
    public void reload() {
        if (getContext() == null) {
            return;
        }
        scrollTarget = -1;
        loadState = LOAD_HEADER;
        ((GoodsDetailActivity) getContext()).setCommentLayoutVisible(true);
        requestData();
    }

    /**
     * A playing video floats if it is already small or the first item is offset past the
     * threshold, and is removed from its inline parent first; otherwise it goes back inline. The
     * player flags are set in every case, with the progress bar and play button shown only outside
     * the small window.
     */
    public void updateVideoState() {
        if (videoManager == null) {
            return;
        }
        if (videoManager.getPlayer().isPlaying()) {
            if (videoManager.isSmallWindow() || layoutManager.getFirstVisibleOffset() > videoHeightThreshold) {
                if (videoManager.getPlayer().getParent() instanceof ViewGroup) {
                    ((ViewGroup) videoManager.getPlayer().getParent()).removeView(videoManager.getPlayer());
                }
                showSmallVideo(true);
            } else {
                restoreVideoToPage(true);
            }
        }
        videoManager.getPlayer().setClearUiInSmallScreen(true);
        videoManager.getPlayer().setOnSingleTapListener(singleTapListener);
        videoManager.getPlayer().setShowBottomProgressBarInPlaying(!videoManager.isSmallWindow());
        videoManager.getPlayer().setShowPlayButton(false, !videoManager.isSmallWindow());
    }

    /**
     * Uses the attached header at position 0 when there is one; otherwise it takes a type 1 holder
     * from the recycled pool. Taking it removes it from the pool, so it is put back after
     * showPage.
     */
    public void refreshHolderVideo(int videoIndex) {
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
        if (holder instanceof GoodsDetailHeaderHolder) {
            ((GoodsDetailHeaderHolder) holder).showPage(videoIndex);
        } else {
            holder = recyclerView.getRecycledViewPool().getRecycledView(1);
            if (holder instanceof GoodsDetailHeaderHolder) {
                ((GoodsDetailHeaderHolder) holder).showPage(videoIndex);
                recyclerView.getRecycledViewPool().putRecycledView(holder);
            }
        }
    }
}
