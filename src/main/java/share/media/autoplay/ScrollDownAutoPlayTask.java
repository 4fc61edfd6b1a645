/*
 * Runnable that, after scrolling comes to rest, picks a visible video row to mark for autoplay,
 * starting its search at the edge the list moved toward. VideoScrollListener sets scrollDown from
 * the last scroll direction and posts the task. The task reads the layout manager and the shared
 * items list and asks the player to prepare the chosen row. If the player accepts, or if nothing
 * is playing, it flags the VideoModel and refreshes the adapter.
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

public class ScrollDownAutoPlayTask implements Runnable {

    public BackPressHandler player;
    /**
     * True when the last vertical delta was positive, which makes the top edge the starting point.
     */
    public boolean scrollDown;
    public LinearLayoutManager layoutManager;
    public List<ListItem> items;
    public int offsetThreshold = (int) (ScreenUtils.dpToPx(95.0F) + 0.5f);
    public ICYRecyclerAdapter adapter;
    public String source;

    public ScrollDownAutoPlayTask(LinearLayoutManager layoutManager,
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
        return pos >= 0 && pos < items.size();
    }

    public final boolean isPlayableVideo(int pos) {
        return isValidIndex(pos) && items.get(pos) instanceof VideoModel &&
                !TextUtils.isEmpty(((VideoModel) items.get(pos)).getVideoLink());
    }

    @Override
    public void run() {
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // The search starts at the top row when scrolling down and at the bottom row when
        // scrolling up.
        int pos = scrollDown ? firstCompletelyVisibleItemPosition : lastCompletelyVisibleItemPosition;
        View item = layoutManager.getChildAt(scrollDown ? 0 : layoutManager.getChildCount() - 1);
        if (item == null) {
            return;
        }
        int top = item.getTop();
        // Scrolling down with a 250px threshold, a top row whose top is at -300 is mostly hidden,
        // so the search starts at the next row.
        if (scrollDown && Math.abs(top) > offsetThreshold) {
            pos += 1;
        }
        // Scrolling up, if less than the threshold of the bottom row shows, the search starts one
        // row higher.
        if (!scrollDown && layoutManager.getHeight() - Math.abs(top) < offsetThreshold) {
            pos -= 1;
        }
        // Up to three positions are tried, stepping in the scroll direction. After that the
        // fallback is the first visible row, used only if it is playable and less than the
        // threshold of it is scrolled off. Example: start at 4 scrolling down, rows 4 and 5 are
        // not videos and 6 is, so 6 is chosen.
        if (!isPlayableVideo(pos)) {
            pos = scrollDown ? pos + 1 : pos - 1;
            if (!isPlayableVideo(pos)) {
                pos = scrollDown ? pos + 1 : pos - 1;
                if (!isPlayableVideo(pos)) {
                    pos = firstCompletelyVisibleItemPosition;
                    if (isPlayableVideo(pos)) {
                        if (Math.abs(layoutManager.getChildAt(0).getTop()) > offsetThreshold) {
                            return;
                        }
                    } else {
                        return;
                    }
                }
            }
        }
        // Stepping can move past the visible range, and only positions inside that range are used.
        if (pos < 0 || pos < firstCompletelyVisibleItemPosition || pos > lastCompletelyVisibleItemPosition) {
            return;
        }
        // Every path that reaches here has passed isPlayableVideo(pos), so this row is a
        // VideoModel with a link.
        VideoModel video = (VideoModel) items.get(pos);
        if (video != null && !TextUtils.isEmpty(video.getVideoLink())) {
            // The row is flagged only if prepareAutoPlay accepts it or nothing is playing;
            // otherwise it stays unmarked.
            if (player.prepareAutoPlay(video, pos, source) || !player.getPlayer().isPlaying()) {
                video.setAutoPlay(true);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
