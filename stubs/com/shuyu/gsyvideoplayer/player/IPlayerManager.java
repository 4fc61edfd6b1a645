// Stand-in for GSYVideoPlayer's IPlayerManager (com.shuyu:gsyVideoPlayer-java): the decoder in use.
package com.shuyu.gsyvideoplayer.player;

public interface IPlayerManager {
    long getDuration();

    boolean isPlaying();
}
