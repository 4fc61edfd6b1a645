package com.app.core.video;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.teldanex.icy.video.StandardICYVideoPlayer;

/**
 * Plays list videos in one shared player: remembers which row (position and tag) plays, sets the
 * player up for a video, passes the page's full screen settings on, and gets the back press first
 * so a full screen video is left before the page is. The player's tag holds its handler.
 */
public class BackPressHandler {

    /** A video the handler can play. */
    public interface Playable {
        String getVideoUrl();

        String getShareTitle();

        boolean getShareable();

        boolean isM3u8();

        boolean isLockLand();

        long getPlayEndPosition();

        void setPlayEndPosition(long playEndPosition);

        void setStartPlay(long offset, long totalPointTime);

        void setFullscreen(boolean isFullscreen);

        void onVideoRemoved(long position, long seekTo, long videoDuration);
    }

    protected final Activity activity;
    protected final StandardICYVideoPlayer player;
    private ViewGroup fullViewContainer;
    private boolean hideStatusBar;
    private boolean hideActionBar;
    private boolean autoRotation;
    private boolean fullLandFirst;
    private boolean showPauseCover;
    private boolean autoFullWithSize;
    private boolean cacheWithPlay;
    private int playPosition = -1;
    private String playTag = "";

    /** A handler with a player of its own. */
    public BackPressHandler(Activity activity) {
        this(activity, new StandardICYVideoPlayer(activity));
    }

    public BackPressHandler(Activity activity, StandardICYVideoPlayer player) {
        this.activity = activity;
        this.player = player;
        player.setTag(this);
    }

    /** Sets the player up for the video; nothing starts yet. */
    public static void setUpVideo(StandardICYVideoPlayer player, Playable video, String title) {
        player.setUp(video.getVideoUrl(), true, title);
        player.setLockLand(video.isLockLand());
    }

    /** Plays the video as the row at position of the list with the tag. */
    public void startPlay(Playable video, int position, String tag) {
        playingVideo = video;
        setPlayPositionAndTag(position, tag);
        if (!video.getVideoUrl().equals(player.getPlayingUrl())) {
            player.setUp(video.getVideoUrl(), cacheWithPlay, video.getShareTitle());
            player.setLockLand(video.isLockLand());
        }
        player.startPlayLogic();
    }

    /** The row playing now, also kept in GSYVideoManager for the pages that read it there. */
    public void setPlayPositionAndTag(int position, String tag) {
        playPosition = position;
        playTag = tag;
        player.setPlayPosition(position);
        player.setPlayTag(tag);
        GSYVideoManager.instance().setPlayPosition(position);
        GSYVideoManager.instance().setPlayTag(tag);
    }

    /** Forgets the playing row; the caller releases the players themselves. */
    public void releaseVideos() {
        setPlayPositionAndTag(-1, "");
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public StandardICYVideoPlayer getPlayer() {
        return player;
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public boolean isFull() {
        return player.isIfCurrentIsFullscreen();
    }

    /** Leaves full screen if the video is in it; true when the back press was used so. */
    public boolean onBackPressed() {
        if (player.isIfCurrentIsFullscreen()) {
            return GSYVideoPlayer.backFromWindowFull(activity) && !needBackPress;
        }
        return false;
    }

    public void onPause() {
        player.pause();
    }

    public void onResume() {
        player.resume();
    }

    public void setVideoCallback(VideoAllCallBack callBack) {
        player.setVideoAllCallBack(callBack);
    }

    public void setFullViewContainer(ViewGroup fullViewContainer) {
        this.fullViewContainer = fullViewContainer;
    }

    public ViewGroup getFullViewContainer() {
        return fullViewContainer;
    }

    public void setHideStatusBar(boolean hideStatusBar) {
        this.hideStatusBar = hideStatusBar;
    }

    public void setHideActionBar(boolean hideActionBar) {
        this.hideActionBar = hideActionBar;
    }

    public void setAutoRotation(boolean autoRotation) {
        this.autoRotation = autoRotation;
    }

    public void setFullLandFirst(boolean fullLandFirst) {
        this.fullLandFirst = fullLandFirst;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        this.showPauseCover = showPauseCover;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        this.autoFullWithSize = autoFullWithSize;
    }

    /** Whether startPlay sets the player up to cache the video while playing it. */
    public void setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        player.setShowFullAnimation(showFullAnimation);
    }

    public void setNeedLockFull(boolean needLockFull) {
        player.setNeedLockFull(needLockFull);
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        player.setRotateViewAuto(rotateViewAuto);
    }

    public void setLockLand(boolean lockLand) {
        player.setLockLand(lockLand);
    }

    public void setLoopPlay(boolean loopPlay) {
        player.setLooping(loopPlay);
    }
    /**
     * Binds a list row: the row that plays (position and tag) gets the player in its container,
     * any other row shows its cover there and its play button.
     */
    public void addVideoPlayer(int position, View cover, String tag, ViewGroup container, View playBtn) {
        container.removeAllViews();
        if (position == playPosition && tag.equals(playTag)) {
            if (player.getParent() instanceof ViewGroup) {
                ((ViewGroup) player.getParent()).removeView(player);
            }
            container.addView(player);
            playBtn.setVisibility(View.INVISIBLE);
        } else {
            if (cover.getParent() instanceof ViewGroup) {
                ((ViewGroup) cover.getParent()).removeView(cover);
            }
            container.addView(cover);
            playBtn.setVisibility(View.VISIBLE);
        }
    }

    /** Takes the player out of its row and stops it. */
    public void releaseVideoPlayer() {
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
        player.release();
    }

    /** Shows the playing video full screen with the page's bar settings. */
    public void resolveFullBtn() {
        if (!enableFullscreen) {
            return;
        }
        player.startWindowFullscreen(activity, hideActionBar, hideStatusBar);
    }
    // Small window: the page's player can float over the page in a small rect and go back to
    // the place on the page it was saved from.
    private ViewGroup originalParent;
    private int originalIndex;
    private ViewGroup.LayoutParams originalParams;
    private ViewGroup smallContainer;
    private boolean smallWindow;

    /** Remembers where on the page the player sits, for backToNormal. */
    public void saveOriginalPosition(ViewGroup parent, int index) {
        originalParent = parent;
        originalIndex = index;
        originalParams = player.getLayoutParams();
    }

    public boolean isSmallWindow() {
        return smallWindow;
    }

    public void setSmallWindowEnabled(boolean enabled) {
        smallWindow = enabled;
    }

    /** The container the next small window goes into instead of the one passed to showSmallWindow. */
    public void setSmallContainer(ViewGroup container) {
        smallContainer = container;
    }

    /** True when the player is not at its saved place on the page. */
    public boolean isDetachedFromPage() {
        return originalParent != null && player.getParent() != originalParent;
    }

    /** Floats the player over container at rect (left/top margins, rect size). */
    public void showSmallWindow(android.graphics.Rect rect, ViewGroup container, boolean onScroll) {
        if (!enableFloat) {
            return;
        }
        ViewGroup target = smallContainer != null ? smallContainer : container;
        detachFromParent();
        android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        target.addView(player, params);
        smallWindow = true;
    }

    /** Takes the player out of container (the small window) without putting it back on the page. */
    public void detach(ViewGroup container) {
        if (player.getParent() == container) {
            container.removeView(player);
        }
        smallWindow = false;
    }

    /** Puts the player back at its saved place on the page; force also moves it when not small. */
    public void backToNormal(ViewGroup container, boolean force) {
        if (!smallWindow && !force || originalParent == null) {
            return;
        }
        detachFromParent();
        originalParent.addView(player, Math.min(originalIndex, originalParent.getChildCount()),
                originalParams != null ? originalParams : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        smallWindow = false;
    }

    /** Sets the playing row and leaves the small window state; the play end listener is told. */
    public void reset(int position, String tag) {
        setPlayPositionAndTag(position, tag);
        smallWindow = false;
        if (playEndListener != null && currentVideo != null) {
            playEndListener.resetPlayEndPosition(currentVideo);
        }
    }

    /** Told when the page's video is reset, to clear the position it would resume from. */
    public interface PlayEndListener {
        void resetPlayEndPosition(Playable state);
    }

    private Playable currentVideo;
    private PlayEndListener playEndListener;

    /** The video this handler's page shows. */
    public void setCurrentVideo(Playable video) {
        currentVideo = video;
    }

    public void setPlayEndListener(PlayEndListener listener) {
        playEndListener = listener;
    }

    // The list page's settings (MediaActivity) and its playing row's video.
    private Playable playingVideo;
    private boolean enableFullscreen = true;
    private boolean enableFloat = true;
    private boolean enableListPlay = true;
    private boolean needBackPress;

    /** The view the player is shown in; for getView().getParent() checks of the pages. */
    public View getView() {
        return player;
    }

    public StandardICYVideoPlayer getVideoPlayer() {
        return player;
    }

    /** The video startPlay played last, told when it goes full screen. */
    public Playable getFullscreenPlayer() {
        return playingVideo;
    }

    /** Same as addVideoPlayer. */
    public void bindVideo(int position, View cover, String tag, ViewGroup container, View playBtn) {
        addVideoPlayer(position, cover, tag, container, playBtn);
    }

    /** Whether the video plays with sound: the shared mute choice of the mute button. */
    public boolean isVoiceOn() {
        return !GSYVideoManager.instance().isNeedMute();
    }

    /** Auto plays the row unless it plays already or list play is off; true when it starts it. */
    public boolean prepareAutoPlay(Playable video, int position, String tag) {
        if (!enableListPlay || position == playPosition && tag.equals(playTag) && player.isPlaying()) {
            return false;
        }
        startPlay(video, position, tag);
        return true;
    }

    /** Stops the playing row: the player leaves it and no row plays. */
    public void stopPlayback() {
        releaseVideoPlayer();
        setPlayPositionAndTag(-1, playTag);
    }

    /** The video shows again after the share panel: it resumes if pause() stopped it. */
    public void onSharePanelShow() {
        player.resume();
    }

    /** The share panel closed the video: it is released and shows its cover. */
    public void onSharePanelCancel() {
        player.releasePlayer();
        player.resetUiState();
    }

    public void setContainer(ViewGroup container) {
        setFullViewContainer(container);
    }

    /** Whether resolveFullBtn shows the video full screen. */
    public void setEnableFullscreen(boolean enable) {
        enableFullscreen = enable;
    }

    /** Whether showSmallWindow floats the player over the page. */
    public void setEnableFloat(boolean enable) {
        enableFloat = enable;
    }

    public void setEnableAutoRotate(boolean enable) {
        setAutoRotation(enable);
        setRotateViewAuto(enable);
    }

    /** Whether the play button shows while the video plays small, in its row. */
    public void setEnableSmallPlay(boolean enable) {
        player.setShowPlayButton(true, enable);
    }

    /** Whether prepareAutoPlay starts rows of the list by itself. */
    public void setEnableListPlay(boolean enable) {
        enableListPlay = enable;
    }

    /** Whether full screen is landscape first. */
    public void setEnableLandscape(boolean enable) {
        setFullLandFirst(enable);
    }

    /** Whether the page still gets the back press that left full screen. */
    public void setNeedBackPress(boolean needBackPress) {
        this.needBackPress = needBackPress;
    }

    private void detachFromParent() {
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }
}
