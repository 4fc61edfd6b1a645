// Stand-in for GSYVideoManager of the app's GSYVideoPlayer fork (com.shuyu:gsyVideoPlayer-java):
// the one shared player state. Nothing is decoded here, so there is never a player; the manager
// keeps the mute choice and which list row (tag, position) is playing. Its player has no video:
// no duration, never playing; no player view listens to it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    private boolean needMute;
    private int playPosition = -22;
    private String playTag = "";

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public static void onPause() {
    }

    public static void onResume() {
    }

    public static void releaseAllVideos() {
        instance().releaseMediaPlayer();
    }

    public void releaseMediaPlayer() {
        playPosition = -22;
        playTag = "";
    }

    private final IPlayerManager playerManager = new IPlayerManager() {
        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public boolean isPlaying() {
            return false;
        }
    };

    public IPlayerManager getPlayer() {
        return playerManager;
    }

    public GSYMediaPlayerListener listener() {
        return null;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }
}
