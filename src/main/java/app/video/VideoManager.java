package app.video;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * The app's entry to the one shared video state, GSYVideoManager: its instance and the pause and
 * resume that pages call from their own onPause and onResume.
 */
public final class VideoManager {
    private VideoManager() {
    }

    public static GSYVideoManager instance() {
        return GSYVideoManager.instance();
    }

    public static void onPause() {
        GSYVideoManager.onPause();
    }

    public static void onResume() {
        GSYVideoManager.onResume();
    }
}
