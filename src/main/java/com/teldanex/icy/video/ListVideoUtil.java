package com.teldanex.icy.video;

import android.app.Activity;
import android.view.View;

import com.app.core.video.BackPressHandler;

/**
 * The back press handler of a feed row: it is bound to the row's video, position and tag,
 * and then starts that video on a tap or shows the start button. It also keeps the full screen settings the row chooses.
 */
public class ListVideoUtil extends BackPressHandler {
    private Playable video;
    private int position;
    private String tag;
    private boolean rotateWithSystem;
    private boolean releaseWhenLossAudio;
    private boolean startAfterPrepared;
    private boolean showTitle;
    private boolean touchWiget = true;
    private boolean autoPlay;
    private boolean hideBackAndMore;
    private boolean enablePlay = true;

    public ListVideoUtil(Activity activity, StandardICYVideoPlayer player) {
        super(activity, player);
    }

    /** The row this helper plays; startPlay() plays it. */
    public void bindVideo(Playable video, int position, String tag) {
        this.video = video;
        this.position = position;
        this.tag = tag;
    }

    public boolean isVideoBound() {
        return video != null;
    }

    /** Plays the bound video as its row. */
    public void startPlay() {
        startPlay(video, position, tag);
    }

    /** Shows the player's start button, for a tap on the cover or after completion. */
    public void showPlayButton() {
        player.getStartButton().setVisibility(View.VISIBLE);
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        this.rotateWithSystem = rotateWithSystem;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        this.releaseWhenLossAudio = releaseWhenLossAudio;
    }

    public void setStartAfterPrepared(boolean startAfterPrepared) {
        this.startAfterPrepared = startAfterPrepared;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setTouchWiget(boolean touchWiget) {
        this.touchWiget = touchWiget;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setHideBackAndMore(boolean hideBackAndMore) {
        this.hideBackAndMore = hideBackAndMore;
    }

    public void setEnablePlay(boolean enablePlay) {
        this.enablePlay = enablePlay;
    }
}
