/*
 * Releases the shared player once its item has scrolled out of the visible range, clears that
 * item's playing mark and rebinds that one position. run compares the play position with the first
 * and last visible positions, and stopPlaybackAt does the reset.
 */
package video.autoplay;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.core.base.recycler.model.ListItem;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.video.StandardICYVideoPlayer;

import java.util.List;

/**
 * 滚动到屏幕外的视频，停止播放（包括重置播放器状态。），刷新对应视频位置
 */
public class StopPlaybackTask implements Runnable {
    public ICYRecyclerAdapter recyclerAdapter;//适配器
    public GridLayoutManager layoutManager;//布局管理器
    public StandardICYVideoPlayer videoPlayer;//播放器
    public List<ListItem> items;//元素
    /**
     * Set by the scroll listener on each vertical scroll.
     */
    public boolean isReverse;//是否反转

    public StopPlaybackTask(GridLayoutManager layoutManager,
                            List<ListItem> items,
                            StandardICYVideoPlayer videoPlayer,
                            ICYRecyclerAdapter recyclerAdapter, String tag) {
        this.layoutManager = layoutManager;
        this.items = items;
        this.videoPlayer = videoPlayer;
        this.recyclerAdapter = recyclerAdapter;
    }

    @Override
    public void run() {
        // A position of -1 means no item is assigned, so run then does nothing.
        int playPosition = videoPlayer.getPlayPosition();

        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();

        // 播放位置已滚动出屏幕时停掉
        if (playPosition >= 0 && (playPosition < firstPos
                || playPosition > lastPos)) {
            stopPlaybackAt(playPosition);
        }
    }

    /**
     * 判断当前位置是否存在视频
     */
    public final boolean isPlayableAt(int position) {
        // Unlike the play tasks, an item counts here even when its video link is empty, so such an
        // item can still be stopped.
        return isValidIndex(position)
                && items.get(position) instanceof GoodsModel
                && ((GoodsModel) items.get(position)).getVideo() != null;
    }

    /**
     * 判断索引的合法性
     */
    public final boolean isValidIndex(int position) {
        return position >= 0 && position < items.size();
    }

    /**
     * 停止播放
     */
    public final void stopPlaybackAt(int position) {
        // When the position holds no GoodsModel with a video, the player is neither released nor
        // reset.
        if (isPlayableAt(position)) {
            GoodsModel item = (GoodsModel) items.get(position);
            item.getVideo().isCurrentPlaying = false;
            videoPlayer.releasePlayer();
            // The value -1 tells the other tasks that no item is assigned, since they test the
            // position with >= 0.
            videoPlayer.setPlayPosition(-1);
            recyclerAdapter.notifyItemChanged(position);
        }
    }
}
