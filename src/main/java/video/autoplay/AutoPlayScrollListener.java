/*
 * Drives automatic video playback for a grid list from RecyclerView scroll events. The constructor
 * builds a play task and a stop task that share one layout manager, item list, player and adapter,
 * and it reads the network type once. While the user drags, the stop task is posted to release a
 * video that has left the visible range. When scrolling is idle, the play task is posted, but only
 * if the stored network type is 1 and scrollLocked is false. Each vertical scroll sets both tasks'
 * direction flags before anything is posted.
 */
package video.autoplay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.base.recycler.model.ListItem;
import app.util.NetworkMonitor;
import app.util.NetworkUtils;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.video.StandardICYVideoPlayer;

import java.util.List;

/**
 * 滚动监听
 */
public class AutoPlayScrollListener extends RecyclerView.OnScrollListener implements NetworkMonitor.NetworkStateListener{
    /**
     * Last state passed to onScrollStateChanged; onScrolled reads it to choose between posting the
     * stop task and the play task.
     */
    public int scrollState;//滚动状态
    /**
     * When true, scroll events post no tasks and leave both direction flags unchanged.
     */
    public boolean scrollLocked = false;//滚动锁死
    public Handler mainHandler;//主线程消息
    public AutoPlayScrollTask autoPlayTask;//自动播放任务
    public StopPlaybackTask stopTask;//停止播放任务。

    public StandardICYVideoPlayer videoPlayer;//播放器
    public int networkType;//网络类型

    public AutoPlayScrollListener(Context context, GridLayoutManager layoutManager, List<ListItem> items,
                                  StandardICYVideoPlayer videoPlayer,
                                  ICYRecyclerAdapter recyclerAdapter, String tag) {
        autoPlayTask = new AutoPlayScrollTask(layoutManager, items, videoPlayer, recyclerAdapter, tag);
        stopTask = new StopPlaybackTask(layoutManager, items, videoPlayer, recyclerAdapter, tag);
        new FirstVideoPlayTask(layoutManager, items, videoPlayer, recyclerAdapter, tag);
        // Read only here; later values arrive through onNetworkTypeChanged.
        networkType = NetworkUtils.getNetworkType(context);

        this.videoPlayer = videoPlayer;
        // Tasks are posted through the main looper, so they run on the UI thread after the current
        // scroll callback returns.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 是否为WIFI网络
     */
    public boolean isWifiNetwork() {
        return networkType == 1;
    }

    /**
     * 播放可见视频
     */
    public void playVisibleVideo() {
        // Runs at once on the caller's thread, unlike the tasks posted through mainHandler.
        autoPlayTask.startVisibleVideo();
    }

    /**
     * 滚动空闲
     */
    public final void onScrollIdle() {
        if (networkType == 1 && !scrollLocked) {
            mainHandler.post(autoPlayTask);
        }
    }

    /**
     * 停止播放
     */
    public final void postStopPlayback() {
        mainHandler.post(stopTask);
    }

    @Override
    public void onNetworkTypeChanged(int networkType) {
        // The stored type is what onScrollIdle tests, so it decides whether later idle scrolls can
        // start playback.
        this.networkType = networkType;
        // The mobile data check runs only while a video is playing.
        if (videoPlayer != null) {
            if (videoPlayer.isPlaying()) {
                videoPlayer.interceptMobileDataPlay();
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Recorded before the lock check, so scrollState stays current even while scrolling is
        // locked.
        scrollState = newState;

        super.onScrollStateChanged(recyclerView, newState);

        if (scrollLocked) {
            return;
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollIdle();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (dy == 0) {
            return;
        }

        if (scrollLocked) {
            return;
        }

        // A positive dy means the list moved toward later positions, which makes the play task
        // pick its candidate from the end of the visible range instead of the start.
        autoPlayTask.reverseDirection = dy >= 0;
        stopTask.isReverse = dy >= 0;

        if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
            // 拖动期间停掉滚出屏幕的 video
            postStopPlayback();
        }
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            onScrollIdle();
        }
    }
}
