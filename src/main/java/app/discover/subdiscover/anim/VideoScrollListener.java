/*
 * Connects list scrolling and network changes to video autoplay through the shared playPosition
 * observable. While the list is dragged or settling, each scroll step posts PlayPositionChecker to
 * clear a playing row that has left the screen. Once scrolling is idle, and only if the stored
 * network type is 1, it posts VideoAutoPlayScroller, which has been told the scroll direction
 * through setAscending. Every change to playPosition releases all players and rebinds the old and
 * new rows. Network changes update the stored type and may show a one-time hint toast; while
 * locked is true, scroll handling stops.
 */
package app.discover.subdiscover.anim;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerAdapter;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import app.util.NetworkMonitor;
import app.util.NetworkUtils;

import com.app.core.base.recycler.model.ListItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VideoScrollListener extends RecyclerView.OnScrollListener implements NetworkMonitor.NetworkStateListener {
    public final RecyclerAdapter<ListItem> adapter;
    public final Context context;
    public final PlayPositionChecker playChecker;
    public final ObservableField<Integer> playPosition;
    public final VideoAutoPlayScroller scrollChecker;
    public final Handler handler;

    public VideoScrollListener(Context context, LinearLayoutManager layoutManager, List<? extends ListItem> mList,
                               ObservableField<Integer> playPosition, RecyclerAdapter<ListItem> adapter) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
        Intrinsics.checkParameterIsNotNull(mList, "mList");
        Intrinsics.checkParameterIsNotNull(playPosition, "playPosition");
        Intrinsics.checkParameterIsNotNull(adapter, "adapter");
        this.context = context;
        this.playPosition = playPosition;
        this.adapter = adapter;
        // Both runnables share layoutManager and playPosition, so a value set by either one
        // reaches the change callback below.
        this.scrollChecker = new VideoAutoPlayScroller(layoutManager, mList, this.playPosition);
        this.playChecker = new PlayPositionChecker(layoutManager, this.playPosition);
        // Despite its name, scrollState holds the network type from NetworkUtils. onScrollIdle
        // autoplays only when it is 1, and onNetworkTypeChanged keeps it current.
        this.scrollState = NetworkUtils.getNetworkType(this.context);
        // The handler uses the main looper, so posted checks run on the UI thread, where the
        // layout manager and adapter are read and changed.
        this.handler = new Handler(Looper.getMainLooper());
        // True means the hint toast has not been shown yet. showHintToast clears it, so the hint
        // appears at most once per listener.
        this.hintShown = true;
        // Notifies the old position, then the new one, so both rows rebind. previousPosition
        // starts at 0, and onPlayPositionChanged ignores -1.
        this.playPosition.addOnPropertyChangedCallback((Observable.OnPropertyChangedCallback)(new Observable.OnPropertyChangedCallback() {
            public Integer previousPosition = 0;

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intrinsics.checkParameterIsNotNull(sender, "sender");
                VideoScrollListener.this.onPlayPositionChanged(this.previousPosition);
                // For example, a change from 3 to 7 rebinds row 3 and then row 7. A change from 7
                // to -1 rebinds only row 7, because -1 is skipped.
                this.previousPosition = VideoScrollListener.this.playPosition.get();
                VideoScrollListener.this.onPlayPositionChanged(this.previousPosition);
            }
        }));
    }

    public int scrollState;
    /**
     * While this is true, scrolling neither tracks direction nor posts any check.
     */
    public boolean locked;
    public int lastScrollState;
    /**
     * The sum of dy since the last drag began from rest; its sign gives the gesture's net
     * direction.
     */
    public int scrollOffset;
    public boolean hintShown;

    public final void resetPlayPosition() {
        this.playPosition.set(-1);
    }

    public final void onScrollIdle() {
        // The autoplay selection is posted only on network type 1 and only when not locked.
        if (this.scrollState == 1 && !this.locked) {
            this.handler.post(scrollChecker);
        }
    }

    public final void showHintToast() {
        if (this.hintShown) {
            this.hintShown = false;
            Toast toast = new Toast(this.context);
            LayoutInflater inflater = LayoutInflater.from(this.context);
            View hintView = inflater.inflate(R.layout.video_scroll_listener, (ViewGroup)null, false);
            toast.setView(hintView);
            toast.setDuration(1);
            Resources resources = this.context.getResources();
            Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
            // The 25 dp vertical offset is converted to pixels: for example, density 3.0 gives
            // 75.5, which the cast truncates to 75.
            toast.setGravity(55, 0, (int)(resources.getDisplayMetrics().density * (float)25 + (float)0.5));
            toast.show();
        }
    }

    public final void schedulePlayCheck() {
        Integer position = this.playPosition.get();
        if (position == null) {
            position = -1;
        }

        // The check is posted only while a row is playing, since otherwise PlayPositionChecker has
        // nothing to clear.
        if (Intrinsics.compare(position, 0) >= 0) {
            this.handler.post(playChecker);
        }
    }

    @Override
    public void onNetworkTypeChanged(int networkType) {
        this.scrollState = networkType;
        Integer position = this.playPosition.get();
        if (position == null) {
            position = -1;
        }

        // The hint shows only while a video is playing, if it has not been shown yet, and when the
        // new network type is not 1.
        if (Intrinsics.compare(position, 0) >= 0 && this.hintShown && networkType != 1) {
            this.showHintToast();
        }

    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        // A new drag from rest resets the offset, so the direction reflects the current gesture
        // only.
        if (this.lastScrollState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.scrollOffset = 0;
        }

        // The state is recorded before the lock check, so lastScrollState stays current even while
        // locked.
        this.lastScrollState = newState;
        super.onScrollStateChanged(recyclerView, newState);
        if (this.locked) {
            return;
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            this.onScrollIdle();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // For example, a dy of 30 followed by -10 leaves an offset of 20, so ascending stays true.
        if (dy != 0 && !this.locked) {
            this.scrollOffset += dy;
            this.scrollChecker.setAscending(this.scrollOffset > 0);
            if (this.lastScrollState == RecyclerView.SCROLL_STATE_DRAGGING || this.lastScrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                this.schedulePlayCheck();
            }

            // A scroll reported while idle, such as one not driven by touch, runs the idle check
            // at once.
            if (this.lastScrollState == RecyclerView.SCROLL_STATE_IDLE) {
                this.onScrollIdle();
            }
        }

    }

    /**
     * Releases every player and rebinds the row. Positions below 0 are skipped.
     */
    public final void onPlayPositionChanged(Integer integer) {
        if (integer != null && integer.intValue() >= 0) {
            GSYVideoPlayer.releaseAllVideos();
            this.adapter.notifyItemChanged(integer.intValue());
        }
    }

    /**
     * Re-runs the idle check, so playback resumes only if the network type is 1 and the listener
     * is not locked.
     */
    public final void resumePlayCheck() {
        this.onScrollIdle();
    }
}
