// Stand-in for GSYVideoPlayer of the app's GSYVideoPlayer fork (com.shuyu:gsyVideoPlayer-java):
// the player view with its play state, controls and callbacks. Nothing is decoded or drawn: a
// started video is prepared and playing at once, and pause, resume and release only move the
// state and tell the callback as the library does. No player ever goes full screen here.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer implements View.OnClickListener {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected int mCurrentState = -1;
    protected int mPlayPosition = -22;
    protected String mPlayTag = "";
    protected String mUrl;
    protected String mTitle;
    protected boolean mLooping;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand;
    protected boolean mNeedLockFull;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedShowWifiTip = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYVideoProgressListener mGSYVideoProgressListener;

    protected View mStartButton;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;

    public GSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mThumbImageViewLayout = new RelativeLayout(context);
        mThumbImageViewLayout.setId(idOf("thumb"));
        addView(mThumbImageViewLayout, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // As in the library's layout: the start button in the middle of the video, full screen at
        // the bottom end, back at the top start, each its own size (not filling the player).
        float dp = context.getResources().getDisplayMetrics().density;
        ImageView start = new ImageView(context);
        start.setImageResource(context.getResources().getIdentifier("ic_video_play", "drawable", context.getPackageName()));
        mStartButton = start;
        mStartButton.setId(idOf("start"));
        addView(mStartButton, new LayoutParams((int) (48 * dp), (int) (48 * dp), Gravity.CENTER));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setId(idOf("fullscreen"));
        addView(mFullscreenButton, new LayoutParams((int) (32 * dp), (int) (32 * dp), Gravity.BOTTOM | Gravity.END));
        mBackButton = new ImageView(context);
        mBackButton.setId(idOf("back"));
        mBackButton.setVisibility(GONE);
        addView(mBackButton, new LayoutParams((int) (32 * dp), (int) (32 * dp), Gravity.TOP | Gravity.START));
        mStartButton.setOnClickListener(this);
    }

    /** The library's own view ids, merged into the app's resources. */
    protected int idOf(String name) {
        return getContext().getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    public static void releaseAllVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Always false: there is never a full screen player to close, so a back press is never
     * consumed here. In the library this closes an open full screen player and answers true.
     */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    /**
     * cacheWithPlay is ignored and nothing is cached, unlike the library, which can cache the
     * video while it plays. The state goes back to normal even if a video was playing.
     */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    /** Prepares and starts the video set up last; without decoding it is prepared at once. */
    public void startPlayLogic() {
        mCurrentState = CURRENT_STATE_PREPAREING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        mCurrentState = CURRENT_STATE_PLAYING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mCurrentState = CURRENT_STATE_PLAYING;
        }
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    public boolean isInPlayingState() {
        return mCurrentState >= 0 && mCurrentState != CURRENT_STATE_NORMAL
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE && mCurrentState != CURRENT_STATE_ERROR;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == idOf("start")) {
            clickStartIcon();
        }
    }

    /** The start button: plays, pauses, resumes or replays, and tells the callback. */
    protected void clickStartIcon() {
        // mNeedShowWifiTip is never read here, so play always starts at once. The library first
        // asks the user before playing a network video off Wi-Fi when that tip is on.
        if (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR) {
            if (mVideoAllCallBack != null) {
                if (mCurrentState == CURRENT_STATE_ERROR) {
                    mVideoAllCallBack.onClickStartError(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                }
            }
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickStopFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                }
            }
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            if (mVideoAllCallBack != null) {
                if (mIfCurrentIsFullscreen) {
                    mVideoAllCallBack.onClickResumeFullscreen(mUrl, mTitle, this);
                } else {
                    mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                }
            }
            onVideoResume();
        } else if (mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        }
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    /**
     * Looping is only stored: with nothing played, no video ever ends and restarts.
     */
    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    /**
     * This listener is never called here, since no position ever advances; in the library it gets
     * the play progress.
     */
    public void setGSYVideoProgressListener(GSYVideoProgressListener videoProgressListener) {
        mGSYVideoProgressListener = videoProgressListener;
    }

    public void setThumbImageView(View view) {
        mThumbImageViewLayout.removeAllViews();
        mThumbImageView = view;
        if (view != null) {
            mThumbImageViewLayout.addView(view, RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        }
    }

    public View getThumbImageView() {
        return mThumbImageView;
    }

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    /** Full screen is never shown here: the player stays where it is and no full screen player is made. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return null;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /**
     * These four settings are only stored and nothing here reads them, since no player turns or
     * goes full screen.
     */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }
}
