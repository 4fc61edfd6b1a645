/*
 * Runnable that, when nothing is playing, resumes the remembered video if its row is in view,
 * stops it if the row is out of view, and otherwise scans the visible rows for one to play. It
 * reads visible positions from the LinearLayoutManager and rows from the shared items list. It
 * calls the player and the adapter on whatever thread runs it; VideoScrollListener posts it to the
 * main looper from checkPendingPlay. Playing or stopping refreshes the whole adapter so every row
 * redraws its player state.
 */
package share.media.autoplay;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ScreenUtils;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.media.model.VideoModel;

import com.app.core.video.BackPressHandler;
import com.app.core.base.recycler.model.ListItem;

import java.util.List;

public class PendingVideoPlayTask implements Runnable {

    public BackPressHandler player;
    public LinearLayoutManager layoutManager;
    /**
     * 95dp rounded to whole pixels. The first row counts only if less than this much of it is
     * scrolled off the top, and the last row counts only if more than this much of it shows.
     */
    public int offsetThreshold = (int) (ScreenUtils.dpToPx(95.0F) + 0.5f);
    public ICYRecyclerAdapter adapter;
    public List<ListItem> items;
    public String source;

    public PendingVideoPlayTask(LinearLayoutManager layoutManager,
                                List<ListItem> items,
                                BackPressHandler player,
                                ICYRecyclerAdapter adapter,
                                String source) {
        this.layoutManager = layoutManager;
        this.items = items;
        this.player = player;
        this.adapter = adapter;
        this.source = source;
    }

    public final boolean isValidIndex(int pos) {
        // Guards items.get against -1 and against positions past the end of the list.
        return pos >= 0 && pos < items.size();
    }

    public final boolean isPlayableVideo(int pos) {
        // A row is playable only if it is a VideoModel with a non-empty video link.
        return isValidIndex(pos) && items.get(pos) instanceof VideoModel &&
                !TextUtils.isEmpty(((VideoModel) items.get(pos)).getVideoLink());
    }

    @Override
    public void run() {
        // A video that is already running is left alone.
        if (player.getPlayer().isPlaying()) {
            return;
        }
        int pos = player.getPlayPosition();
        // These calls return partly visible positions, and -1 when nothing is laid out.
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // pos >= 0 rejects -1, which means no video is remembered, so that case falls through to the
        // scan below.
        if (pos >= 0 && isPlayableVideo(pos)) {
            if (pos >= firstCompletelyVisibleItemPosition && pos <= lastCompletelyVisibleItemPosition) {
                playVideo((VideoModel) items.get(pos), pos);
            } else {
                // The remembered video has scrolled out of view, so playback is stopped instead of
                // resumed.
                player.stopPlayback();
                adapter.notifyDataSetChanged();
            }
            return;
        }
        int childCount = layoutManager.getChildCount();
        // With no laid-out children there is nothing to scan, and this check also keeps
        // getChildAt(0) below from returning null.
        if (childCount == 0) {
            return;
        }
        // The child index i and the adapter position advance together, so getChildAt(i) is the
        // view for that position. The loop ends after the last visible position or at the first
        // video it plays.
        for (int i = 0; firstCompletelyVisibleItemPosition <= lastCompletelyVisibleItemPosition; i++, firstCompletelyVisibleItemPosition++) {
            View child = layoutManager.getChildAt(i);
            // For the first row: with a 250px threshold, a top of -100 plays that row, while a top
            // of -300 skips it and the next row is tried.
            if (i == 0 && Math.abs(child.getTop()) < offsetThreshold &&
                    isPlayableVideo(firstCompletelyVisibleItemPosition)) {
                playVideo((VideoModel) items.get(firstCompletelyVisibleItemPosition), firstCompletelyVisibleItemPosition);
                return;
            }
            // A middle row, neither first nor last, plays whenever it is playable, with no offset
            // check.
            if (i > 0 && firstCompletelyVisibleItemPosition < lastCompletelyVisibleItemPosition &&
                    isPlayableVideo(firstCompletelyVisibleItemPosition)) {
                playVideo((VideoModel) items.get(firstCompletelyVisibleItemPosition), firstCompletelyVisibleItemPosition);
                return;
            }
            // For the last row, or the only row: with a height of 1000 and a top of 800, 200px
            // shows, which is under a 250px threshold, so nothing plays.
            if (firstCompletelyVisibleItemPosition == lastCompletelyVisibleItemPosition && isPlayableVideo(firstCompletelyVisibleItemPosition) &&
                    layoutManager.getHeight() - Math.abs(child.getTop()) > offsetThreshold) {
                playVideo((VideoModel) items.get(firstCompletelyVisibleItemPosition), firstCompletelyVisibleItemPosition);
                return;
            }
        }
    }

    public final void playVideo(VideoModel video, int pos) {
        // The position and source go to the player, and refreshing every row lets each holder
        // redraw its play state.
        player.startPlay(video, pos, source);
        adapter.notifyDataSetChanged();
    }
}
