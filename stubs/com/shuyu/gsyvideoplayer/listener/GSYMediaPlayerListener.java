// Stand-in for GSYMediaPlayerListener of the app's GSYVideoPlayer fork (com.shuyu:gsyVideoPlayer-java):
// the player view the shared manager reports to.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onVideoResume();
}
