/*
 * Runnable that clears the player's remembered position once the playing row is outside the
 * visible range, so the other tasks see no current video. It keeps only the layout manager, the
 * player and the source, and does not store the list and adapter arguments.
 */
package share.media.autoplay;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;

import com.app.core.video.BackPressHandler;
import com.app.core.base.recycler.model.ListItem;

import java.util.List;

public class VideoStopTask implements Runnable {

    public BackPressHandler player;
    /**
     * Set by VideoScrollListener on each scroll but not read here.
     */
    public boolean scrollDown;
    public LinearLayoutManager layoutManager;
    public String source;

    public VideoStopTask(LinearLayoutManager layoutManager,
                         List<ListItem> list,
                         BackPressHandler player,
                         ICYRecyclerAdapter adapter,
                         String source) {
        this.layoutManager = layoutManager;
        this.player = player;
        this.source = source;
    }

    public final void stopVideo() {
        // -1 with this source marks that no position is remembered, which PendingVideoPlayTask
        // treats as nothing to resume.
        player.setPlayPositionAndTag(-1, source);
    }

    @Override
    public void run() {
        int playIndex = player.getPlayPosition();
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastCompletelyVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // -1 is skipped because it already means no position, and a row that is still partly
        // visible keeps its position.
        if (playIndex >= 0 && (playIndex < firstCompletelyVisibleItemPosition ||
                playIndex > lastCompletelyVisibleItemPosition)) {
            stopVideo();
        }
    }
}
