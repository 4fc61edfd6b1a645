/*
 * Shows one media item as a vertical list of auto-playing videos, with a share button in the title
 * bar, a bottom bar linking to all goods, and an over-scroll drag past the last row that opens the
 * goods list. onCreate reads the extras, creates a MediaSharePresenter and asks it to load; the
 * presenter reports back through the MediaShareView methods here (setTitle, addItems,
 * setGoodsCount, showShareDialog, loadComplete). createAdapter builds the layout manager and the
 * BackPressHandler that setupRecyclerView, onResume and onBackPressed use, so it has to run before
 * them. Two scroll listeners share currentPosition and bottomVisible: one drives autoplay, the
 * other releases off-screen videos and fades the bottom bar.
 */
package com.teldanex.icy.ui.page.media;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.BaseRecyclerViewActivity;
import com.teldanex.icy.ui.model.ShareObject;
import com.teldanex.icy.ui.page.media.goods.GoodsListActivity;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import app.core.EventLogger;
import app.common.ui.recycler.DebouncedClickListener;
import app.common.ui.recycler.LoadState;
import com.app.core.base.recycler.model.ListItem;
import app.media.Analytics;
import app.binding.adapters.BindingAdapters;
import app.ui.drag.DragTracker;
import app.ui.drag.DragTracker.DragCallback;
import share.media.MediaSharePresenter;
import share.media.MediaShareView;
import share.media.autoplay.VideoListAdapter;
import share.media.autoplay.VideoScrollListener;
import com.app.core.video.BackPressHandler;

import app.util.NetworkMonitor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Implements MediaShareView so the presenter can push data and share events here, and DragCallback
 * so the DragTracker installed in addItems can call onDragEnd.
 */
public final class MediaActivity extends BaseRecyclerViewActivity<VideoListAdapter> implements MediaShareView, DragCallback {
    /**
     * Holds the start helper that builds the launch Intent with the two extras onCreate reads.
     */
    public static final Companion companion = new Companion();

    public static final String TAG = MediaActivity.class.getSimpleName();

    /**
     * Set from the intent in onCreate, with null replaced by "", so later calls never see null.
     */
    public String mediaId = "";
    //是否显示全部商品
    public boolean includeAll = true;
    /**
     * Last visibility that updateBottomView animated to; a fade runs only when the newly computed
     * value differs from this.
     */
    public boolean bottomVisible = true;
    public View bottomView;
    public TextView allGoodsTextView;
    public NavibarGradientView navibarView;
    public MediaSharePresenter presenter;
    public String title;

    @Override
    public void setupRecyclerView() {
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(getAdapter());
        mRecyclerView.setClipToPadding(false);

        // Moves the pull-to-refresh frame up 35 dp when the goods bar is enabled, or down 10 dp
        // when it is not, converted to pixels for the screen.
        BindingAdapters.setTopMargin(mPtrFrameLayout, app.util.ScreenUtils.dpToPx(includeAll ? -35.0F : 10.0F));

        initScroll();

        //标记数据已到末尾
        mDataState.end = true;
    }

    @Override
    public void setupFlBottomView(@NotNull FrameLayout flBottomLay) {
        super.setupFlBottomView(flBottomLay);
        // Inflated without attaching and then added by hand on the next lines.
        bottomView = LayoutInflater.from(this).inflate(R.layout.layout_goods_bottom_view, flBottomLay, false);
        allGoodsTextView = (TextView) bottomView.findViewById(R.id.all_goods_text_view);
        // Shows a count of 0 until setGoodsCount fills in the presenter's number.
        allGoodsTextView.setText(String.format(this.getString(R.string.media_detail_to_all_text), 0));
        flBottomLay.addView(bottomView);
        bottomView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(@Nullable View v) {
                //底部视图已隐藏时不响应点击
                if (bottomView.getAlpha() == 0) {
                    return;
                }
                EventLogger.log("", "", "media", "allGoodsClick", null);
                GoodsListActivity.start(MediaActivity.this, mediaId, title);
            }
        });
        // Stays hidden until addItems finds at least one goods item and includeAll is true.
        bottomView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setupTitleView(@NotNull RelativeLayout titleLay) {
        // The share button goes to the presenter's default share; it is a no-op until the
        // presenter exists.
        navibarView = new NavibarGradientView(this);
        if (navibarView != null) {
            navibarView.setStyle(2);
        }
        if (navibarView != null) {
            navibarView.setRight2Visible(false);
        }
        if (navibarView != null) {
            navibarView.setRight2Style(2);
        }
        if (navibarView != null) {
            navibarView.setNavibarViewListener(new DefaultNavibarViewListener(this) {
                @Override
                public void onShareClick() {
                    if (presenter != null) {
                        presenter.shareDefault(MediaActivity.this);
                    }
                }
            });
        }

        titleLay.addView(navibarView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setupTransition();

        // Extras are read before super.onCreate so that includeAll is set before the setup methods
        // that read it.
        mediaId = getIntent().getStringExtra("EXTRA_MEDIA_ID");
        mediaId = mediaId != null ? mediaId : "";
        // A missing extra counts as 1, so the goods bar is shown by default; any other value turns
        // it off.
        includeAll = getIntent().getIntExtra("EXTRA_IS_SHOW_GOODS", 1) == 1;

        super.onCreate(savedInstanceState);
        presenter = new MediaSharePresenter(mediaId, includeAll);
        if (presenter != null) {
            presenter.attach(this, this);
        }
        loadMedia();
        // Turns off the swipe-back gesture, so horizontal swipes on this page do not close it.
        com.jude.swipbackhelper.SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
    }

    public final void loadMedia() {
        if (presenter != null) {
            presenter.loadMedia();
        }
    }

    @Override
    public void setTitle(@NotNull String title) {
        this.title = title;
        if (navibarView != null) {
            navibarView.setTitle(title);
        }
    }

    @Override
    public void addItems(@NotNull List<ListItem> dataList) {
        mDataState.setHasData(true);
        getAdapter().addData(dataList);

        //处理全部商品
        int goodsCount = presenter != null ? presenter.getGoodsCount() : 0;
        // With no goods the bar stays hidden and no drag tracker is installed, so onDragEnd is
        // never called.
        if (goodsCount <= 0) {
            bottomView.setVisibility(View.INVISIBLE);
        } else {
            DragTracker dragTracker = new DragTracker(this);
            // scrollHost comes from initScroll; the tracker listens both to over-scroll state and
            // to its updates so it can report the end of a drag.
            scrollHost.setOverScrollStateListener((IOverScrollStateListener) dragTracker);
            scrollHost.setOverScrollUpdateListener((IOverScrollUpdateListener) dragTracker);
            bottomView.setVisibility(includeAll ? View.VISIBLE : View.INVISIBLE);
            updateBottomView();
        }
    }

    @Override
    public void didClickSharePlatform(int platform, @Nullable Object argv) {
        if (presenter != null) {
            presenter.shareToPlatform(this, platform, argv);
        }
    }

    @Override
    public void shareWxSucceed() {
        super.shareWxSucceed();
        // After a successful WeChat share the dialog is closed and the reference cleared, so
        // showShareDialog can open a new one later.
        if (shareDialogFragment != null && !shareDialogFragment.isDetached()) {
            shareDialogFragment.dismiss();
            shareDialogFragment = null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mediaid", mediaId);
        EventLogger.log("media", "", "share", "", params);
    }

    @Override
    public void showShareDialog(@NotNull ShareObject shareObject) {
        // While a dialog reference is held, further requests are ignored, so only one share dialog
        // is open at a time.
        if (shareDialogFragment == null) {
            this.setShareObject(shareObject);

            shareDialogFragment = presenter != null ? presenter.showShareDialog(getSupportFragmentManager()) : null;
            Analytics.EventBuilder eventBuilder = Analytics.newEvent();
            eventBuilder.setEventId("click_share");
            eventBuilder.putParam("page", getPageName());
            eventBuilder.send();
        }
    }

    @Override
    public void onStateChanged(int newState) {
        // The adapter's load state is updated only when the goods bar is enabled.
        if (includeAll && getAdapter() != null) {
            getAdapter().updateLoadState(newState);
        }
    }

    public VideoScrollListener videoScrollListener;
    public int currentPosition;

    @Override
    public void setGoodsCount(int goodsCount) {
        if (allGoodsTextView != null) {
            // The label uses the presenter's count, not the parameter, and falls back to 0 when
            // there is no presenter.
            allGoodsTextView.setText(String.format(this.getString(R.string.media_detail_to_all_text), presenter != null ? presenter.getGoodsCount() : 0));
        }
    }

    @Override
    public void onPause() {
        backPressHandler.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Turns autoplay back on after onDragEnd turned it off when leaving for the goods list.
        videoScrollListener.disabled = false;
        super.onResume();

        Analytics.EventBuilder eventBuilder = Analytics.newEvent();
        eventBuilder.setEventId("enter_article");
        eventBuilder.send();

        backPressHandler.onResume();
        if (getAdapter().getDataList().size() > 0) {
            // If the player is already playing or is in state 6, it is left alone; otherwise the
            // scroll listener checks whether a visible row should start playing.
            if (backPressHandler.getPlayer().isPlaying() || backPressHandler.getPlayer().getCurrentState() == 6) {
                return;
            }
            videoScrollListener.checkPendingPlay();
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detach();
        }
        // Stops every player, then unregisters the listener registered in setupVideoPlayer so the
        // monitor does not keep this activity.
        GSYVideoPlayer.releaseAllVideos();
        backPressHandler = null;
        NetworkMonitor.unregister(videoScrollListener);
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        // The handler gets the back press first; the activity only handles it when the handler
        // returns false.
        if (!backPressHandler.onBackPressed()) {
            super.onBackPressed();
        }
    }

    public BackPressHandler backPressHandler;
    public LinearLayoutManager layoutManager;

    @Override
    public VideoListAdapter createAdapter() {
        // Creates the handler and layout manager that setupRecyclerView, setupVideoPlayer and the
        // scroll listeners depend on.
        backPressHandler = new BackPressHandler(this);
        layoutManager = new LinearLayoutManager(this);

        VideoListAdapter adapter = new VideoListAdapter(this, backPressHandler);
        adapter.updateLoadState(3);
        setupVideoPlayer(adapter);
        return adapter;
    }

    public final void setupVideoPlayer(VideoListAdapter adapter) {
        // Empty container handed to the handler as the host for its player view.
        FrameLayout frameLayout = new FrameLayout(this);

        backPressHandler.setContainer(frameLayout);
        backPressHandler.setEnableFullscreen(true);
        backPressHandler.setEnableFloat(true);
        backPressHandler.setEnableAutoRotate(true);
        backPressHandler.setEnableSmallPlay(true);
        backPressHandler.setEnableListPlay(true);
        backPressHandler.setEnableLandscape(true);
        backPressHandler.setNeedBackPress(false);
        backPressHandler.setShowFullAnimation(false);

        // Gets the layout manager, data list, handler and adapter so it can choose which visible
        // row plays as the list scrolls.
        videoScrollListener = new VideoScrollListener(this, layoutManager, adapter.getDataList(), backPressHandler, adapter, TAG);

        // Uses mRecyclerView, so it must already exist when createAdapter runs.
        mRecyclerView.addOnScrollListener(videoScrollListener);
        // Paired with NetworkMonitor.unregister in onDestroy.
        NetworkMonitor.register(videoScrollListener);
    }

    public IOverScrollDecor scrollHost;

    /**
     * Second scroll listener, separate from videoScrollListener; it tracks the visible range and
     * drives the bottom bar.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        public int firstVisiblePosition;

        // Keeps currentPosition at the last visible row for onDragEnd. If the position reported as
        // playing falls outside first..last and its tag equals VideoListAdapter.tag,
        // GSYVideoPlayer.releaseAllVideos() is called and the rows are rebound.
        @Override
        public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            currentPosition = layoutManager.findLastVisibleItemPosition();

            firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            final int playPosition = com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getPlayPosition();
            // A negative play position is skipped, and only players tagged by this list's adapter
            // are checked.
            if (playPosition >= 0) {
                if (VideoListAdapter.tag.equals(com.shuyu.gsyvideoplayer.GSYVideoManager.instance().getPlayTag())) {
                    // For example, with rows 3 to 6 visible and a video playing at row 8, every
                    // video is released and the rows are rebound.
                    if (playPosition < firstVisiblePosition || playPosition > currentPosition) {
                        GSYVideoPlayer.releaseAllVideos();
                        getAdapter().notifyDataSetChanged();
                    }
                }
            }

            // The bar is re-checked on every scroll step, so it fades as the list nears its end.
            updateBottomView();
        }

    };

    public final void initScroll() {

        mRecyclerView.addOnScrollListener(scrollListener);

        mRecyclerView.setFactor(1);
        // Keeps the over-scroll decor so addItems can attach the drag tracker to it later.
        scrollHost = OverScrollDecoratorHelper.setUpOverScroll(mRecyclerView, 0);
    }

    public final void updateBottomView() {
        if (includeAll) {
            int goodsCount = presenter != null ? presenter.getGoodsCount() : 0;
            // Needs goods and more than one list item. With 10 items and the last visible row at
            // 9, next is 10, which is not below 10, so the bar hides; with the last visible row at
            // 5, next is 6 and the bar shows.
            if (goodsCount > 0 && getAdapter().getItemCount() > 1) {
                int nextPosition = layoutManager.findLastVisibleItemPosition() + 1;
                boolean visible = nextPosition < getAdapter().getItemCount();

                if (visible != bottomVisible) {
                    bottomVisible = visible;
                    animateBottomView(bottomView, visible);
                }
            }
        }
    }

    public final void animateBottomView(View bottomView, boolean visible) {
        if (null == bottomView) {
            return;
        }
        // Cancels any running fade so the new one starts from the current alpha.
        bottomView.animate().cancel();

        // Disables the bar while it fades out, and the click handler also ignores clicks while
        // alpha is 0.
        bottomView.setEnabled(visible);

        long NORMAL_DURATION = 300;
        // The 300 ms base is scaled by the alpha still to cover. Fading in from 0 takes 300 ms;
        // fading in from 0.5 takes 150 ms.
        bottomView.animate()
                .setDuration((long) (NORMAL_DURATION * (visible ? 1f - bottomView.getAlpha() : bottomView.getAlpha())))
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .alpha(visible ? 1 : 0)
                .start();
    }

    public final void setupTransition() {
        // The feature is requested before super.onCreate, since a window feature has to be
        // requested before content is set.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            Explode enterExplode = new Explode();
            this.getWindow().setEnterTransition(enterExplode);

            Explode exitExplode = new Explode();
            this.getWindow().setExitTransition(exitExplode);
        }
    }

    @Override
    public LoadState getLoadState() {
        // Exposes the base class's data state, already marked as ended in setupRecyclerView.
        return this.mDataState;
    }

    @Override
    public void loadComplete(int page) {
        // Always reports page 1, rebinds all rows, then posts the autoplay check so it runs after
        // the data change has reached the list.
        super.loadComplete(1);
        getAdapter().notifyDataSetChanged();
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                videoScrollListener.checkPendingPlay();
            }
        });
    }

    @Override
    public String getPageName() {
        return "主题页";
    }

    @Override
    public void setPullDownRefresh() {
        if (null != presenter) {
            presenter.reload();
        }
    }

    @Override
    public void setPullUpRefresh() {
        if (null != presenter) {
            presenter.retry();
        }
    }

    @Override
    public void onDragEnd() {
        // Only acts when the goods bar is enabled and the last visible row is the final item. With
        // 10 items, currentPosition must be 9, since 9 + 1 equals 10.
        if (!includeAll) {
            return;
        }

        if ((currentPosition + 1) != getAdapter().getItemCount()) {
            return;
        }
        //屏蔽视频在拖动时的播放逻辑
        videoScrollListener.disabled = true;
        //统计
        EventLogger.log("", "", "media", "allGoodsClick", null);
        GoodsListActivity.start(this, mediaId, title);
        // Stops the current player, since the goods list is opened on top of this page.
        getAdapter().stopPlayer();
    }

    public static final class Companion {

        /**
         * Does nothing for a null or empty id; hasAllGoods of 1 turns the goods bar on, and any
         * other value turns it off.
         */
        public final void start(@NotNull Context context, @NotNull String mediaId, int hasAllGoods) {
            if (TextUtils.isEmpty(mediaId)) {
                return;
            }
            Intent intent = new Intent(context, MediaActivity.class);
            intent.putExtra("EXTRA_MEDIA_ID", mediaId);
            intent.putExtra("EXTRA_IS_SHOW_GOODS", hasAllGoods);
            context.startActivity(intent);
        }

        public Companion() {
        }
    }
}
