// Stand-in for GSYVideoPlayer of the app's GSYVideoPlayer fork (com.shuyu:gsyVideoPlayer-java).
// No player ever goes full screen here, so backFromWindowFull has nothing to leave.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

public abstract class GSYVideoPlayer extends GSYBaseVideoPlayer {
    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void releaseAllVideos() {
        GSYVideoManager.releaseAllVideos();
    }

    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
