/*
 * Scroll and network listener that drives video autoplay in a RecyclerView. It builds three tasks
 * over the same layout manager, items, player and adapter, and posts them on a main-looper
 * Handler. The stop check runs while the list is dragged or settling, the autoplay pick runs when
 * idle on network type 1, and the pending-play check runs on request. Each scroll sets scrollDown
 * on both direction-aware tasks before they are posted. disabled turns off scroll-driven play and
 * stop checks but not checkPendingPlay or network handling.
 */
package share.media.autoplay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.NetworkMonitor;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;

import com.app.core.video.BackPressHandler;
import com.app.core.base.recycler.model.ListItem;
import app.video.VideoManager;
import app.util.NetworkUtils;

import java.util.List;

public class VideoScrollListener extends RecyclerView.OnScrollListener implements NetworkMonitor.NetworkStateListener {

    /**
     * A main-looper handler, so tasks that touch views and the adapter run on the UI thread
     * wherever they are posted from.
     */
    public Handler handler;
    /**
     * Read once at construction and then updated by onNetworkTypeChanged; autoplay is posted only
     * while it equals 1.
     */
    public int networkType;
    /**
     * The last state from onScrollStateChanged, recorded even when disabled; onScrolled uses it to
     * choose between the stop check and autoplay.
     */
    public int scrollState;
    public BackPressHandler player;
    public ScrollDownAutoPlayTask autoPlayTask;
    public VideoStopTask stopTask;
    public PendingVideoPlayTask pendingTask;
    public boolean disabled = false;

    public VideoScrollListener(Context context,
                               LinearLayoutManager layoutManager,
                               List<ListItem> items,
                               BackPressHandler player,
                               ICYRecyclerAdapter adapter,
                               String source) {
        autoPlayTask = new ScrollDownAutoPlayTask(layoutManager, items, player, adapter, source);
        stopTask = new VideoStopTask(layoutManager, items, player, adapter, source);
        pendingTask = new PendingVideoPlayTask(layoutManager, items, player, adapter, source);
        networkType = NetworkUtils.getNetworkType(context);
        this.player = player;
        handler = new Handler(Looper.getMainLooper());
    }

    public void checkPendingPlay() {
        // Posted regardless of the network type or the disabled flag.
        handler.post(pendingTask);
    }

    public final void schedulePlayOnIdle() {
        if (networkType == 1 && !disabled) {
            handler.post(autoPlayTask);
        }
    }

    public final void scheduleStopCheck() {
        handler.post(stopTask);
    }

    @Override
    public void onNetworkTypeChanged(int newNetworkType) {
        // The new type is stored first so later autoplay checks use it. After that, any change
        // pauses playback if VideoManager reports its player as playing.
        networkType = newNetworkType;
        if (player != null && player.getPlayer() != null && VideoManager.instance().getPlayer().isPlaying()) {
            player.getPlayer().pause();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrollState = newState;
        super.onScrollStateChanged(recyclerView, newState);
        if (disabled) {
            return;
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            schedulePlayOnIdle();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dy != 0 && !disabled) {
            // A dy of 0 never reaches here, so a positive value means down and a negative value
            // means up.
            autoPlayTask.scrollDown = dy >= 0;
            stopTask.scrollDown = dy >= 0;
            // While the list moves, only the stop check runs. A scroll reported while idle posts
            // autoplay directly.
            if (scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                scheduleStopCheck();
            }
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                schedulePlayOnIdle();
            }
        }
    }
}
