// Stand-in for GSYBaseVideoPlayer of the app's GSYVideoPlayer fork (com.shuyu:gsyVideoPlayer-java):
// the player view. It holds its children only; there is no video surface.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
