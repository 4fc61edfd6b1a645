/*
 * Binds a video list item to an embedded player and logs how long it played. bindVideo is the real
 * entry point, since setData does nothing: it sizes the cover to a 16:9 box, moves the thumbnail
 * into the player and configures the player. It then sets the source only when the URL differs
 * from what is already playing, and wires taps, the fullscreen button and playback callbacks. The
 * holder is also the player's action listener and forwards share choices to the hosting activity.
 * cancel and show pause and resume the library's shared video manager rather than this player
 * instance.
 */
package goods.detail.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.teldanex.icy.BaseActivity;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.goods.GoodsDetailActivity;
import com.teldanex.icy.ui.page.media.model.VideoModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.video.StandardICYVideoPlayer;
import app.core.EventLogger;
import com.app.core.video.BackPressHandler;
import app.common.ui.recycler.DebouncedClickListener;
import com.app.core.base.recycler.model.ListItem;
import app.base.adapter.holder.BaseViewHolder;
import media.list.EmptyVideoListener;
import share.media.autoplay.VideoListAdapter;

import java.util.HashMap;
import java.util.Map;

public class VideoHolder extends BaseViewHolder<VideoModel> implements StandardICYVideoPlayer.VideoActionListener {
    /**
     * Computed once on the first bind and reused afterwards; -1 means not yet computed.
     */
    public int videoHeight = -1;

    public View coverView;
    public StandardICYVideoPlayer player;
    public ICYDraweeView thumbView;

    /**
     * Wall-clock milliseconds of the last prepare or resume, used as the base for the logged play
     * duration.
     */
    public long playStartTime;

    public VideoHolder(Context context, ViewGroup parent, int layoutId) {
        super(context, parent, layoutId);
        this.mContext = context;
    }

    @Override
    public void findView(View itemView) {
        player = (StandardICYVideoPlayer) itemView.findViewById(R.id.video_player);
        thumbView = (ICYDraweeView) itemView.findViewById(R.id.goods_detail_video_image);
        coverView = itemView.findViewById(R.id.cover_view);
    }

    /**
     * Binding happens in bindVideo; this override leaves the views untouched.
     */
    @Override
    public void setData(VideoModel data) {

    }

    public void cancel() {
        if (player != null) {
            // Acts on the library's global manager; the player null check only ensures findView
            // has run.
            com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
        }
    }

    public void show() {
        if (player != null) {
            com.shuyu.gsyvideoplayer.GSYVideoManager.onResume();
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onSharePlatformTwo() {
        // Sharing is forwarded only when the context is the app's base activity; in any other
        // context the tap does nothing.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).didClickSharePlatform(2, null);
        }
    }

    @Override
    public void onSharePlatformThree() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).didClickSharePlatform(3, null);
        }
    }

    @Override
    public void onSharePlatformOne() {
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).didClickSharePlatform(1, null);
        }
    }


    public void bindVideo(final int position, final ListItem item) {
        // The cast requires the item to be a VideoModel; any other ListItem throws
        // ClassCastException.
        final VideoModel video = (VideoModel) item;

        setData(video);


        // Screen width minus 20dp of margin, scaled by 9/16. For example, a 1080px screen at
        // density 3 gives (1080 − 60) / 16 × 9 = 573.75, cast to 573.
        if (videoHeight <= 0) {
            // 16:9，左右留出边距
            videoHeight = (int) ((app.util.ScreenUtils.getScreenWidth() - app.util.ScreenUtils.dpToPx(20.0F)) / 16.0F * 9.0F);
        }
        // Changing the layout params height directly takes effect at the next layout pass.
        coverView.getLayoutParams().height = videoHeight;

        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        UIUtils.loadImage(video.getImage(), thumbView, 600, null, null);
        // The thumbnail comes from this holder's own layout, so it is detached before the player
        // adopts it; a view can have only one parent.
        if (thumbView.getParent() != null) {
            ((ViewGroup) thumbView.getParent()).removeView(thumbView);
        }

        player.setThumbImageView(thumbView);

        player.setClearUiInSmallScreen(true);
        player.setStartButtonText(video.getPlayTime());

        player.setShowPlayButton(true, true);
        player.setCanShare(true);
        player.setRotateViewAuto(true);
        player.setLockLand(false);
        // The shared list tag groups this player with the others in the autoplay list.
        player.setPlayTag(VideoListAdapter.tag);
        player.setShowFullAnimation(true);

        //不循环
        player.setLooping(false);

        player.setNeedLockFull(false);

        // The row position tells the player which list item it is playing.
        player.setPlayPosition(position);

        player.setVideoActionListener(this);
        String url = UIUtils.prefixImageHost(video.getVideoLink());

        // A rebind of a row that is already playing this URL doesn't set up the video again. Any
        // exception during setup is printed and otherwise ignored.
        if (url != null) {
            try {
                if (!url.equals(player.getPlayingUrl())) {
                    BackPressHandler.setUpVideo(player, video, video.getTitle());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        player.setOnSingleTapListener(widget -> {
            // A tap while playing, or in a playing state, and not yet fullscreen opens fullscreen
            // and registers this holder as the action listener again. Returning true consumes the
            // tap, and false leaves it to the player.
            if ((player.isPlaying() || player.isInPlayingState()) && !player.isIfCurrentIsFullscreen()) {
                startPlayer(player);
                player.setVideoActionListener(VideoHolder.this);
                return true;
            }
            return false;
        });
        //全屏
        player.getFullscreenButton().setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                startPlayer(player);
            }
        });


        player.setVideoAllCallBack(new EmptyVideoListener() {

            // onPrepared and the two resume callbacks reset playStartTime; the two stop callbacks
            // and onAutoComplete log the milliseconds since the last reset. Example: a reset at
            // 10000 and a log at 25500 give duration "15500".
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                playStartTime = System.currentTimeMillis();
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                super.onClickStop(url, objects);
                Map<String, String> params = new HashMap<>();
                params.put("duration", "" + (System.currentTimeMillis() - playStartTime));
                // The item type chooses the log: type 2 adds the media id under a "media"
                // category, type 14 logs without it, and any other type logs nothing.
                if (video.getItemType() == 2) {
                    params.put("mediaid", video.getMediaId());
                    EventLogger.log("media", "", "video", "play", params);
                } else if (video.getItemType() == 14) {
                    EventLogger.log("", "", "video", "play", params);
                }
            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {
                super.onClickResumeFullscreen(url, objects);
                playStartTime = System.currentTimeMillis();
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                super.onClickResume(url, objects);

                playStartTime = System.currentTimeMillis();
            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {
                super.onClickStopFullscreen(url, objects);
                Map<String, String> params = new HashMap<>();
                params.put("duration", "" + (System.currentTimeMillis() - playStartTime));
                if (video.getItemType() == 2) {
                    params.put("mediaid", video.getMediaId());
                    EventLogger.log("media", "", "video", "play", params);
                } else if (video.getItemType() == 14) {
                    EventLogger.log("", "", "video", "play", params);
                }

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                Map<String, String> params = new HashMap<>();
                params.put("duration", "" + (System.currentTimeMillis() - playStartTime));
                if (video.getItemType() == 2) {
                    params.put("mediaid", video.getMediaId());
                    EventLogger.log("media", "", "video", "play", params);
                } else if (video.getItemType() == 14) {
                    EventLogger.log("", "", "video", "play", params);
                }

            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {
                super.onClickStartIcon(url, objects);
                // Starting this video asks the goods detail activity to release its own video
                // first; other hosts skip this step.
                if (mContext instanceof GoodsDetailActivity) {
                    ((GoodsDetailActivity) mContext).releaseVideo();
                }
            }
        });
    }

    public final void startPlayer(StandardICYVideoPlayer player) {
        // Shared by the tap listener and the fullscreen button, and always opens fullscreen with
        // the holder's context.
        player.startWindowFullscreen(mContext, true, true);
    }

}
