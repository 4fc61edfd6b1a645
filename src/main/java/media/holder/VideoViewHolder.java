/*
 * List row for one video, using a player passed in by the caller. bindItem sizes the row from the
 * video's aspect ratio, loads the cover and binds the player into this row's container. It then
 * installs the tap, play-view and playback callbacks; setData does nothing. The playback callbacks
 * time each play from prepare or resume, and on completion or stop they log the duration for media
 * videos. They also switch mute and swipe-back touch handling as fullscreen starts and ends. As
 * the player's share listener, the row forwards share-panel events to the player and platform
 * choices to the activity.
 */
package media.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.media.MediaActivity;
import com.teldanex.icy.ui.page.media.model.VideoModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.video.StandardICYVideoPlayer;

import app.core.EventLogger;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;
import com.app.core.base.recycler.model.ListItem;
import share.media.autoplay.VideoListAdapter;
import media.list.EmptyVideoListener;
import com.app.core.video.BackPressHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频ItemView
 *
 */

public class VideoViewHolder extends BaseViewHolder<VideoModel> implements StandardICYVideoPlayer.ShareListener {
    /**
     * Created in code, not from the layout. It fills the container when the item is null and is
     * handed to the player otherwise.
     */
    public ICYDraweeView cover;
    public FrameLayout playerContainer;
    public TextView durationText;

    public View actionView;
    public VideoModel video;
    public BackPressHandler player;
    /**
     * Notified after a manual play start so every row redraws for the new playing position.
     */
    public VideoListAdapter adapter;
    /**
     * Millis used as the start of the current play when its duration is logged.
     */
    public long startTime;

    public VideoViewHolder(Context context, ViewGroup parent, BackPressHandler player, VideoListAdapter adapter) {
        super(context, parent, R.layout.layout_media_video_list_item);
        this.mContext = context;
        this.player = player;
        this.adapter = adapter;
    }

    @Override
    public void findView(View view) {
        playerContainer = (FrameLayout) view.findViewById(R.id.video_container);
        cover = new ICYDraweeView(mContext);

        durationText = (TextView) view.findViewById(R.id.duration);
        // View with id vip_icon; clicking it starts this row's video.
        actionView = view.findViewById(R.id.vip_icon);
    }

    @Override
    public void setData(VideoModel data) {

    }

    /**
     * Share-panel show and cancel are forwarded to the player.
     */
    @Override
    public void cancel() {
        player.onSharePanelCancel();
    }

    @Override
    public void show() {
        player.onSharePanelShow();
    }

    /**
     * Only platform three also closes the panel. Each platform reaches the activity only when the
     * context is a BaseActivity.
     */
    @Override
    public void onSharePlatformThree() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).didClickSharePlatform(3, null);
        }
        player.onSharePanelCancel();
    }

    @Override
    public void onSharePlatformTwo() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).didClickSharePlatform(2, null);
        }
    }

    @Override
    public void onSharePlatformOne() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).didClickSharePlatform(1, null);
        }
    }

    @Override
    public void onDismiss() {

    }

    /**
     * The item is cast to VideoModel. A null item just puts the bare cover into the container and
     * binds nothing else.
     */
    public void bindItem(final int position, final ListItem itemData) {
        final VideoModel model = (VideoModel) itemData;

        if (null == model) {
            playerContainer.removeAllViews();
            playerContainer.addView(cover);
            return;
        }

        // The play view reads this field, while the playback callbacks use the local model.
        video = model;

        // Height scales app.util.ScreenUtils.getScreenWidth() by the item's aspect ratio, preferring getWidthHeight.
        // Float math avoids integer truncation before the cast. For example, 1080 with 1920x1080
        // gives 607.
        if (null != model.getWidthHeight() && model.getWidthHeight().getHeight() > 0 && model.getWidthHeight().getWidth() > 0) {
            itemView.getLayoutParams().height = (int) ((float) app.util.ScreenUtils.getScreenWidth() * model.getWidthHeight().getHeight() / model.getWidthHeight().getWidth());
        } else if (model.getWidth() > 0 && model.getHeight() > 0) {
            // Falls back to the model's own size when getWidthHeight is missing or has a zero
            // side.
            itemView.getLayoutParams().height = (int) ((float) app.util.ScreenUtils.getScreenWidth() * model.getHeight() / model.getWidth());
        } else {
            // With no usable size the row is 16:9. For example, width 720 gives 405.
            itemView.getLayoutParams().height = (int) (app.util.ScreenUtils.getScreenWidth() * 9.0F / 16.0F);
        }

        setData(model);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        UIUtils.loadImage(model.getImage(), cover, 600, null, null);
        durationText.setText(model.getPlayTime());
        player.bindVideo(position, cover, MediaActivity.TAG, playerContainer, actionView);
        player.getVideoPlayer().setOnSingleTapListener(event -> {
            // A tap enters full screen only while playing or in a playing state and not
            // already full screen. It then
            // attaches this holder as share listener and consumes the tap.
            if ((player.getVideoPlayer().isPlaying() || player.getVideoPlayer().isInPlayingState()) && !player.getVideoPlayer().isIfCurrentIsFullscreen()) {
                player.getVideoPlayer().getFullscreenButton().performClick();
                player.getVideoPlayer().setShareListener(VideoViewHolder.this);
                return true;
            }
            // Returning false leaves the tap to the player's own handling.
            return false;
        });

        actionView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The position is reset to -1 under the same tag, then playback starts at this row
                // and all rows are rebound.
                player.setPlayPositionAndTag(-1, MediaActivity.TAG);
                player.startPlay(video, position, MediaActivity.TAG);
                adapter.notifyDataSetChanged();
            }
        });

        // Duration logs fire only for item type 2, the type MediaListMapper gives to videos.
        player.setVideoCallback(new EmptyVideoListener() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                Map params = new HashMap<>();
                // Elapsed millis as a string. For example, prepared at 10000 and completed at
                // 25500 gives "15500".
                params.put("duration", System.currentTimeMillis() - startTime + "");
                if (model.getItemType() == 2) {
                    params.put("mediaid", model.getMediaId());
                    EventLogger.log("media", "", "video", "play", params);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // Unlike onPrepared, leaving fullscreen forces mute on whatever player.isVoiceOn()
                // reports.
                com.jude.swipbackhelper.SwipeBackHelper.getCurrentPage((Activity) mContext).setDisallowInterceptTouchEvent(false);
                player.getVideoPlayer().hideWidgets();
                com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(true);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                // startTime is reset here and on resume, so the logging on completion and stop
                // measures from the latest of these.
                startTime = System.currentTimeMillis();
                // Inline playback is muted unless the player's voice setting is on.
                com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(!player.isVoiceOn());
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // Also casts mContext to Activity. This undoes the
                // setDisallowInterceptTouchEvent(false) call in onQuitFullscreen.
                com.jude.swipbackhelper.SwipeBackHelper.getCurrentPage((Activity) mContext).setDisallowInterceptTouchEvent(true);
                // Fullscreen always plays with sound.
                com.shuyu.gsyvideoplayer.GSYVideoManager.instance().setNeedMute(false);
                if (player.getFullscreenPlayer() != null) {
                    player.getFullscreenPlayer().setFullscreen(true);
                }
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                // Same duration log as on completion, here for a stop in the list.
                Map params = new HashMap<>();
                params.put("duration", System.currentTimeMillis() - startTime + "");
                if (model.getItemType() == 2) {
                    params.put("mediaid", model.getMediaId());
                    EventLogger.log("media", "", "video", "play", params);
                }
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                // A fullscreen resume restarts the timer just as a list resume does.
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);
                startTime = System.currentTimeMillis();
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
                // Same duration log, for a stop made in fullscreen.
                Map params = new HashMap<>();
                params.put("duration", System.currentTimeMillis() - startTime + "");
                if (model.getItemType() == 2) {
                    params.put("mediaid", model.getMediaId());
                    EventLogger.log("media", "", "video", "play", params);
                }
            }
        });
    }
}
