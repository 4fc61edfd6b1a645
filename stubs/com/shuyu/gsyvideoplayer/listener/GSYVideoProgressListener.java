// Stand-in for GSYVideoProgressListener of the app's GSYVideoPlayer fork (com.shuyu:gsyVideoPlayer-java).
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    void onProgress(int progress, int secProgress, long currentPosition, int duration);
}
