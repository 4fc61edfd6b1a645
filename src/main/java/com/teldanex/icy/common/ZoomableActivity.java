/*
 * Full-screen pager for goods images that can put a video page at position 0 when the goods info
 * carries a non-empty video link. The start helpers pack the extras; onCreate reads them back in
 * getExtraData before it builds the views, listeners and pager, in that order. Each page change
 * updates the page counter and buttons, pauses or resumes the cached video player, and can close
 * the screen once the user swipes past the last image. On finish, the result intent reports the
 * end-of-swipe flag, the collected state, the last position and the mute state. Image saving runs
 * asynchronously and reports back through a weakly referencing handler.
 */
package com.teldanex.icy.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.event.EventID;
import com.teldanex.icy.ui.page.community.suit.related.RelatedGoodsActivity;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.video.StandardICYVideoPlayer;
import com.teldanex.icy.widget.ShapeTextView;

import app.binding.adapters.BindingAdapters;
import app.event.LinkBundleEvent;
import app.media.Analytics;
import app.media.Logger2;
import app.media.MediaFileUtils;
import app.media.VideoCacheManager;
import com.app.core.video.BackPressHandler;
import app.goods.detail.GoodsImagePageData;
import app.goods.detail.pager.GoodsDetailPagerAdapter;
import app.video.VideoManager;
import app.util.ScreenUtils;
import app.util.StatusBarUtils;
import com.gyf.immersionbar.ImmersionBar;
import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class ZoomableActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    public StandardICYVideoPlayer videoPlayer;
    public ArrayList<String> paths;
    public boolean hasVideo;
    public int index;
    /**
     * Last ViewPager scroll state (0 idle, 1 dragging, 2 settling), read by onPageScrolled.
     */
    public int scrollState;
    /**
     * Player state captured when leaving page 0, used to decide whether to resume on return.
     */
    public int videoState;
    /**
     * Page shown before the current selection; onPageSelected updates it only after
     * updateVideoPlayback has compared against it.
     */
    public int currentPosition;
    /**
     * Set only when the pager selects the index one past the last path, and reported back in
     * finish.
     */
    public boolean reachedEnd;
    public boolean fromLocal;
    public ViewPager viewPager;
    public ShapeTextView prevButton;
    public ShapeTextView nextButton;
    public TextView pageCounter;
    public View saveButton;
    public View videoEntry, relatedGoodsButton;
    public AudioManager audioManager;
    public ActivityHandler handler = new ActivityHandler(this);
    private static final int MSG_SUCCESS = 1;
    private static final int MSG_FAIL = 2;
    private static final int MSG_NET_ERROR = 102;
    public GoodsInfoModel goodsInfo;

    /**
     * The context must be an Activity, because the transition override casts it. No trace id is
     * passed here, so traceId stays null on this path.
     */
    public static void start(Context context, GoodsImagePageData data) {
        Intent intent = new Intent(context, ZoomableActivity.class);
        intent.putStringArrayListExtra("extra_zoomable_paths", data.getImageUrls());
        intent.putExtra("extra_zoomable_index", data.getPosition());
        // The value from isHasMore becomes fromLocal, which hides the save button when true.
        intent.putExtra("extra_zoomable_form_local", data.isHasMore());
        intent.putExtra("extra_goods_info", data.getGoodsInfo());
        // 相关商品对应的文章id
        intent.putExtra("extra_related_goods_article_id", data.getUpdateTime());

        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.zoomable_activity_entry, 0);
    }

    public String traceId;
    public long relatedGoodsArticleId;

    public static void startForResult(FragmentActivity activity, GoodsImagePageData data, int requestCode, String traceId) {
        Intent intent = new Intent(activity, ZoomableActivity.class);
        intent.putStringArrayListExtra("extra_zoomable_paths", data.getImageUrls());
        intent.putExtra("extra_zoomable_index", data.getPosition());
        intent.putExtra("extra_zoomable_form_local", data.isHasMore());
        intent.putExtra("extra_goods_info", data.getGoodsInfo());
        // 相关商品对应的文章id
        intent.putExtra("extra_related_goods_article_id", data.getUpdateTime());
        intent.putExtra("extra_trace_id", traceId);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.zoomable_activity_entry, 0);
    }

    @Override
    public String getPageName() {
        return "商品图预览页";
    }

    @SuppressLint("SetTextI18n")
    public final void initPager() {
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new GoodsDetailPagerAdapter(getSupportFragmentManager(), paths, goodsInfo, traceId));
        viewPager.setCurrentItem(index);
        // With a video page the counter skips it: for 5 paths and index 1 it reads "1/4"; without
        // video it reads "2/5".
        pageCounter.setText((index + 1 - (hasVideo ? 1 : 0)) + "/" + (paths.size() - (hasVideo ? 1 : 0)));
        saveButton.setVisibility(fromLocal ? View.GONE : View.VISIBLE);
        if (hasVideo) {
            updateButtons(index);
        }
    }

    @Override
    public boolean needSetTranslucentStatus() {
        return true;
    }

    @Override
    public void setStatusBarColor() {
        super.setStatusBarColor();
        StatusBarUtils.clearDarkStatusBarIcons(this);
    }

    @Override
    public void finish() {
        // The result intent is built on every finish path, whether from the close button, back
        // press or the swipe past the end.
        Intent intent = new Intent();
        if (reachedEnd) {
            intent.putExtra("extra_event_tab_position", 2);
        }
        if (goodsInfo != null) {
            intent.putExtra("extra_collected_type", goodsInfo.getIsCollected());
        }
        intent.putExtra("extra_photo_album_position", currentPosition);
        // Reports true when the music stream volume is 0.
        intent.putExtra("extra_need_mute", audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
        overridePendingTransition(0, R.anim.zoomable_activity_exit);
    }

    public final void getExtraData() {
        paths = getIntent().getStringArrayListExtra("extra_zoomable_paths");
        // A missing list becomes empty, so the later size() and get() calls never run on null.
        if (paths == null) {
            paths = new ArrayList<>();
        }

        index = getIntent().getIntExtra("extra_zoomable_index", 0);
        fromLocal = getIntent().getBooleanExtra("extra_zoomable_form_local", false);
        goodsInfo = getIntent().getParcelableExtra("extra_goods_info");
        traceId = getIntent().getStringExtra("extra_trace_id");
        // The video page counts only when the goods info, its video and a non-empty link are all
        // present.
        hasVideo = goodsInfo != null && goodsInfo.getVideo() != null && !TextUtils.isEmpty(goodsInfo.getVideo().getVideoLink());

        // 相关商品对应的文章id
        relatedGoodsArticleId = getIntent().getLongExtra("extra_related_goods_article_id", 0);

        if (hasVideo) {
            // The player comes from a shared cache keyed by the goods info, and is only fetched
            // when hasVideo is true, so videoPlayer stays null otherwise.
            videoPlayer = (StandardICYVideoPlayer) VideoCacheManager.getOrCreate().getPlayer(goodsInfo.getCacheVideoKey());
        }

        currentPosition = index;
    }

    @Override
    public View getOffsetView() {
        return findViewById(R.id.bottom_layout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // getExtraData must run first: initView reads relatedGoodsArticleId, setupListener reads
        // hasVideo, and initPager needs both the views and the paths.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zoomable);
        getExtraData();
        initView();
        setupListener();
        initPager();
        // The audio manager is only assigned here; finish reads it for the mute flag.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        ImmersionBar.with(this).statusBarDarkFont(false);
    }

    public final void initView() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        pageCounter = (TextView) findViewById(R.id.page_index);
        videoEntry = findViewById(R.id.video_entry);
        prevButton = (ShapeTextView) findViewById(R.id.text_to_look_others);
        nextButton = (ShapeTextView) findViewById(R.id.text_to_watch_video);
        relatedGoodsButton = findViewById(R.id.related_goods_btn);
        saveButton = findViewById(R.id.save_button);
        relatedGoodsButton.setVisibility(relatedGoodsArticleId > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Position 0 is the video page: the counter and save button are hidden, and the next button
     * gets the dark solid fill. Any other page reverses the two button styles.
     */
    public final void updateButtons(int position) {
        videoEntry.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        if (position <= 0) {
            pageCounter.setVisibility(View.GONE);
            saveButton.setVisibility(View.GONE);
            nextButton.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF_100));
            nextButton.setSolidColor(ContextCompat.getColor(this, R.color.color_4B473B_100));
            prevButton.setSolidColor(ContextCompat.getColor(this, R.color.color_FFFFFF_20));
            prevButton.setTextColor(ContextCompat.getColor(this, R.color.color_4B473B_60));
            Drawable left = ContextCompat.getDrawable(this, R.drawable.shape_icon_back_video);
            // setCompoundDrawables draws nothing unless bounds are set, so the drawable's minimum
            // size is used.
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            prevButton.setCompoundDrawables(left, null, null, null);
        } else {
            pageCounter.setVisibility(View.VISIBLE);
            // Returning from the video page restores the save button only when fromLocal is false,
            // matching initPager.
            saveButton.setVisibility(fromLocal ? View.GONE : View.VISIBLE);
            nextButton.setTextColor(ContextCompat.getColor(this, R.color.color_4B473B_60));
            nextButton.setSolidColor(ContextCompat.getColor(this, R.color.color_FFFFFF_20));
            prevButton.setSolidColor(ContextCompat.getColor(this, R.color.color_4B473B_100));
            prevButton.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF_100));
            Drawable right = ContextCompat.getDrawable(this, R.drawable.shape_icon_next_video);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            prevButton.setCompoundDrawables(right, null, null, null);
        }
    }

    // 离开视频页时暂停播放（状态 2 为播放中），回到视频页时恢复
    public final void updateVideoPlayback(int position) {
        // Leaving page 0 for another page goes to the else branch. The pause state is remembered
        // there, and it is replayed only when a later selection comes back to 0 from elsewhere.
        // Reselecting the same page does nothing.
        if (currentPosition != 0 || position == currentPosition) {
            if (hasVideo && position == 0 && currentPosition != position) {
                if (videoState == 2) {
                    // Clicking the player's start button toggles it, which here resumes the video
                    // that was paused on leaving.
                    videoPlayer.getStartButton().performClick();
                }
            }
        } else {
            videoState = videoPlayer.getCurrentState();
            if (videoState == 2) {
                videoPlayer.getStartButton().performClick();
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While settling on the last image with at least 60dp of overscroll, the pager is asked
        // for index paths.size(). If the pager selects it, onPageSelected finishes the screen.
        if (position == (paths.size() - 1) && scrollState == 2 && positionOffsetPixels >= ScreenUtils.dpToPx(60)) {
            viewPager.setCurrentItem(position + 1, true);
        }
        // While the user is still dragging on the last image, each scroll tick posts whether the
        // 60dp threshold has been crossed, so listeners can update a hint.
        if (position == paths.size() - 1 && scrollState == 1) {
            // 发送滑动状态事件：偏移是否已达到60dp
            Bundle bundle = new Bundle();
            bundle.putInt("scroll_status", positionOffsetPixels < ScreenUtils.dpToPx(60) ? 0 : 1);
            LinkBundleEvent event = new LinkBundleEvent(EventID.GOODS_SCROLL_TIPS, bundle);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPageSelected(int position) {
        // This runs before currentPosition is reassigned, because updateVideoPlayback compares the
        // old position with the new one.
        if (videoPlayer != null) {
            updateVideoPlayback(position);
        }

        // The index one past the last path is the end signal. The screen finishes with reachedEnd
        // set and skips the counter update.
        if (position == paths.size()) {
            reachedEnd = true;
            finish();
            return;
        }
        if (hasVideo) {
            updateButtons(position);
        }
        pageCounter.setText((position + 1 - (hasVideo ? 1 : 0)) + "/" + (paths.size() - (hasVideo ? 1 : 0)));
        currentPosition = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.related_goods_btn:
                RelatedGoodsActivity.launch(this, relatedGoodsArticleId);
                Analytics.EventBuilder eventBuilder = Analytics.newEvent();
                eventBuilder.setEventId("click_pic_goods");
                eventBuilder.send();
                break;
            case R.id.text_to_watch_video:
                // Jumps from the video page to the first image; on any other page the click does
                // nothing.
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.close_button:
                finish();
                break;
            case R.id.save_button:
                // The bounds check guards the get() call. The image is requested as a 600px WebP
                // URL, and the handler receives the outcome.
                if (currentPosition < paths.size()) {
                    // 保存图片
                    MediaFileUtils.loadBitmapAsync(this, 600, UIUtils.buildWebpUrl(paths.get(currentPosition), 600), handler);
                }
                break;
            case R.id.text_to_look_others:
                // Returns to page 0 from any later page.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(0);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The global video manager is resumed only for a tagged player whose view currently sits
        // in this activity and that was playing before.
        if (videoPlayer != null && videoPlayer.getTag() != null && videoPlayer.getTag() instanceof BackPressHandler) {
            if (((BackPressHandler) videoPlayer.getTag()).getView().getParent() != null && videoPlayer.wasPlaying() && ((View) ((BackPressHandler) videoPlayer.getTag()).getView().getParent()).getContext() == this) {
                VideoManager.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            // The check runs 300ms after the pause. It stops the shared video only if the player
            // is still playing then and its view is still hosted in this activity.
            videoPlayer.postDelayed(() -> {
                if (videoPlayer.getTag() != null && videoPlayer.getTag() instanceof BackPressHandler) {
                    if (videoPlayer.isPlaying()
                            && ((BackPressHandler) videoPlayer.getTag()).getView().getParent() != null && ((View) ((BackPressHandler) videoPlayer.getTag()).getView().getParent()).getContext() == this) {
                        VideoManager.onPause();
                    }
                }
            }, 300);
        }

    }

    public final void setupListener() {
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        BindingAdapters.setOnClickJump(relatedGoodsButton, this);
        View closeButton = findViewById(R.id.close_button);
        // The close button is only shown when there is a video page.
        closeButton.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // When the tagged player is in full screen, back goes to its handler instead of closing
        // the activity.
        if (videoPlayer != null && videoPlayer.getTag() instanceof BackPressHandler && ((BackPressHandler) videoPlayer.getTag()).isFull()) {
            ((BackPressHandler) videoPlayer.getTag()).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Holds the activity weakly, so a save result that arrives after the activity is collected is
     * dropped silently.
     */
    public static class ActivityHandler extends Handler {
        public WeakReference<ZoomableActivity> activityRef;

        public ActivityHandler(ZoomableActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if ((activityRef != null) && (activityRef.get() != null)) {
                ZoomableActivity activity = activityRef.get();
                switch (msg.what) {
                    case MSG_SUCCESS:
                        // A success message without a uri is still reported as a failure.
                        String uriStr = msg.getData().getString("uri");
                        Logger2.log("save pic to " + uriStr);
                        activity.dismissLoadingDialog();
                        if (uriStr != null) {
                            UIUtils.showToast(activity.getString(R.string.pic_saved_successfully));
                        } else {
                            UIUtils.showToast(activity.getString(R.string.pic_saved_failed));
                        }
                        break;
                    case MSG_FAIL:
                        UIUtils.showToast(activity.getString(R.string.pic_saved_failed));
                        activity.dismissLoadingDialog();
                        break;
                    case MSG_NET_ERROR:
                        UIUtils.showToast(activity.getString(R.string.network_error_retry));
                        activity.dismissLoadingDialog();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
