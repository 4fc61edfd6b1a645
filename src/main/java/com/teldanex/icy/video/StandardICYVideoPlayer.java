package com.teldanex.icy.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * The app's player view: the GSY player plus a mute button, a close button for the small window,
 * a start button text, share panel listeners and the colours and control visibility the pages
 * choose.
 */
public class StandardICYVideoPlayer extends GSYVideoPlayer {

    /** A single tap on the video; returning true consumes it. */
    public interface OnSingleTapListener {
        boolean onSingleTap(int position);
    }

    /** Asked before playing on mobile data; returning true stops the play. */
    public interface MobileDataListener {
        boolean onAutoPlayInMobileData();

        boolean onClickPlayInMobileData();
    }

    /** The share panel shown over a full-screen video. */
    public interface ShareListener {
        void onSharePlatformOne();

        void onSharePlatformTwo();

        void onSharePlatformThree();

        void onDismiss();

        /** The share panel is gone and the video shows again. */
        void show();

        /** The share panel closes the video. */
        void cancel();
    }

    /** The share panel and close button of a goods detail video. */
    public interface VideoActionListener {
        void onSharePlatformOne();

        void onSharePlatformTwo();

        void onSharePlatformThree();

        void onClose();
    }

    private ImageView muteImageView;
    private View smallCloseView;
    private TextView startButtonText;

    private boolean clearUiInSmallScreen;
    private boolean clearBottomInSmallScreen;
    private boolean enableShowReplayLayout = true;
    private boolean canShare = true;
    private boolean showPlayButton = true;
    private boolean showPlayButtonInSmallScreen = true;
    private boolean showBottomProgressBarInPlaying = true;
    private boolean showProgressBarInPlaying = true;
    private boolean enableSetBackGroundColor;
    private boolean needAbandonAudioFocus = true;
    private boolean wasPlaying;
    private int videoBgColorInSmallScreen;
    private int bottomContainerBackgroundColor;

    private OnSingleTapListener onSingleTapListener;
    private MobileDataListener mobileDataPlayListener;
    private ShareListener shareListener;
    private VideoActionListener videoActionListener;

    public StandardICYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardICYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        muteImageView = new ImageView(context);
        muteImageView.setOnClickListener(this);
        // a 24dp button at the bottom end, so it does not lie over the start button
        int muteSize = Math.round(24 * getResources().getDisplayMetrics().density);
        addView(muteImageView, new LayoutParams(muteSize, muteSize, Gravity.BOTTOM | Gravity.END));
        smallCloseView = new ImageView(context);
        smallCloseView.setId(idOf("small_close"));
        smallCloseView.setVisibility(GONE);
        addView(smallCloseView);
        startButtonText = new TextView(context);
        addView(startButtonText);
        updateMuteView();
    }

    /** The mute button toggles the shared mute choice; other clicks go to the GSY player. */
    @Override
    public void onClick(View v) {
        if (v == muteImageView) {
            GSYVideoManager.instance().setNeedMute(!GSYVideoManager.instance().isNeedMute());
            updateMuteView();
            return;
        }
        super.onClick(v);
    }

    /** Shows the shared mute choice on the mute button. */
    public void updateMuteView() {
        muteImageView.setSelected(GSYVideoManager.instance().isNeedMute());
    }

    public boolean isPlaying() {
        return mCurrentState == CURRENT_STATE_PLAYING;
    }

    public String getPlayingUrl() {
        return mUrl;
    }

    /** Pauses a playing video and remembers that it played, for resume(). */
    public void pause() {
        wasPlaying = isPlaying();
        if (wasPlaying) {
            onVideoPause();
        }
    }

    /** Resumes the video only if pause() stopped it while playing. */
    public void resume() {
        if (wasPlaying) {
            wasPlaying = false;
            onVideoResume();
        }
    }

    public boolean wasPlaying() {
        return wasPlaying;
    }

    /** Releases the video of this view; the shared play position is left to the caller. */
    public void releasePlayer() {
        release();
        wasPlaying = false;
    }

    /** After completion: back to the normal state, showing the cover. */
    public void onPlayFinished() {
        mCurrentState = CURRENT_STATE_NORMAL;
        resetUiState();
    }

    /** The controls of a video that is not playing: cover and start button. */
    public void resetUiState() {
        if (mThumbImageView != null) {
            mThumbImageView.setVisibility(VISIBLE);
        }
        mStartButton.setVisibility(showPlayButton ? VISIBLE : GONE);
    }

    /** Hides the controls over the video. */
    public boolean isPaused() {
        return getCurrentState() == CURRENT_STATE_PAUSE;
    }

    public boolean isFullScreen() {
        return isIfCurrentIsFullscreen();
    }

    /** Applies the play button setting to the start button now. */
    public void refreshUi() {
        mStartButton.setVisibility(showPlayButton ? VISIBLE : GONE);
    }

    public void hideWidgets() {
        mStartButton.setVisibility(GONE);
        mFullscreenButton.setVisibility(GONE);
        mBackButton.setVisibility(GONE);
    }

    /** The progress timer; nothing plays here, so there is no progress to report. */
    public void startProgressTimer() {
    }

    /**
     * Asks the mobile data listener before playing on mobile data; true stops the play. Nothing
     * here tracks the network, so playing never waits for it.
     */
    public boolean interceptMobileDataPlay() {
        return false;
    }

    /** Whether the mobile data tip is over the video; it is never shown here. */
    public boolean isShowingMobileDataTip() {
        return false;
    }

    public void setClearUiInSmallScreen(boolean clearUi) {
        clearUiInSmallScreen = clearUi;
    }

    public void setClearUiInSmallScreen(boolean clearUi, boolean clearBottom) {
        clearUiInSmallScreen = clearUi;
        clearBottomInSmallScreen = clearBottom;
    }

    public void setEnableShowReplayLayout(boolean enableShowReplayLayout) {
        this.enableShowReplayLayout = enableShowReplayLayout;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public void setShowPlayButton(boolean showPlayButton, boolean showInSmallScreen) {
        this.showPlayButton = showPlayButton;
        this.showPlayButtonInSmallScreen = showInSmallScreen;
        mStartButton.setVisibility(showPlayButton ? VISIBLE : GONE);
    }

    public void setStartButtonText(String text) {
        startButtonText.setText(text);
    }

    public void setShowBottomProgressBarInPlaying(boolean show) {
        showBottomProgressBarInPlaying = show;
    }

    public void setShowProgressBarInPlaying(boolean show) {
        showProgressBarInPlaying = show;
    }

    /** The colour behind the video; applied only while setEnableSetBackGroundColor(true) holds. */
    public void setVideoBackgroundColor(int color) {
        if (enableSetBackGroundColor) {
            setBackgroundColor(color);
        }
    }

    public void setEnableSetBackGroundColor(boolean enable) {
        enableSetBackGroundColor = enable;
    }

    public void setBottomContainerBackgroundColor(int color) {
        bottomContainerBackgroundColor = color;
    }

    public void setVideoBgColorInSmallScreen(int color) {
        videoBgColorInSmallScreen = color;
    }

    public void setNeedAbandonAudioFocus(boolean needAbandonAudioFocus) {
        this.needAbandonAudioFocus = needAbandonAudioFocus;
    }

    public ImageView getMuteImageView() {
        return muteImageView;
    }

    public View getSmallCloseView() {
        return smallCloseView;
    }

    public void setOnSingleTapListener(OnSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

    public void setMobileDataPlayListener(MobileDataListener mobileDataPlayListener) {
        this.mobileDataPlayListener = mobileDataPlayListener;
    }

    public void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setVideoActionListener(VideoActionListener videoActionListener) {
        this.videoActionListener = videoActionListener;
    }
}
