/*
 * Picks one video item in the visible part of the grid and hands it to the shared player by
 * setting the play position, marking the item's VideoModel as currently playing and asking the
 * adapter to rebind. run is posted when scrolling is idle: it first stops a video that has left
 * the visible range, then picks a candidate near the edge chosen by reverseDirection.
 * startVisibleVideo instead advances to the next playable item after the one played before. Both
 * rely on isPlayableAt, which needs a GoodsModel whose video is non-null and has a non-empty link.
 */
package video.autoplay;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.core.base.recycler.model.ListItem;
import app.util.ScreenUtils;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.media.model.VideoModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.video.StandardICYVideoPlayer;

import java.util.List;

/**
 * 列表滚动了，开始播放一个视频
 */
public class AutoPlayScrollTask implements Runnable {
    public ICYRecyclerAdapter recyclerAdapter;//适配器
    public GridLayoutManager layoutManager;//布局管理器
    public StandardICYVideoPlayer videoPlayer;//播放器
    public List<ListItem> items;//元素
    /**
     * About 190 dp in pixels, rounded; an item needs more visible height than this (list height
     * minus the absolute child top) to be chosen.
     */
    public int thresholdHeight = (int) (ScreenUtils.dpToPx(190f) + 0.5f);//高度阈值
    /**
     * About 20 dp in pixels; a leading child whose top is above minus this value counts as mostly
     * scrolled past.
     */
    public int offsetThreshold = (int) (ScreenUtils.dpToPx(20f) + 0.5f);//偏移阈值
    public boolean reverseDirection;//反转方向

    public AutoPlayScrollTask(GridLayoutManager layoutManager, List<ListItem> items, StandardICYVideoPlayer videoPlayer, ICYRecyclerAdapter recyclerAdapter, String tag) {
        this.layoutManager = layoutManager;
        this.items = items;
        this.videoPlayer = videoPlayer;
        this.recyclerAdapter = recyclerAdapter;
    }

    @Override
    public void run() {
        int firstPos = layoutManager.findFirstVisibleItemPosition();//找到第一个显示位置
        int lastPos = layoutManager.findLastVisibleItemPosition();//找到最后一个显示位置

        // Read before stopAndReset sets the player's position to -1, so the later steps still know
        // the previous item.
        int playingVideoIdx = videoPlayer.getPlayPosition();
        //停止当前播放项
        if (playingVideoIdx >= 0 && (playingVideoIdx < firstPos || playingVideoIdx > lastPos) && isPlayableAt(playingVideoIdx)) {
            GoodsModel item = (GoodsModel) items.get(playingVideoIdx);
            item.getVideo().isCurrentPlaying = false;
            stopAndReset();
        }

        // Forward, the candidate is the first visible position, checked against the first child;
        // in reverse, it is one before the last visible position, checked against the last child.
        int position = reverseDirection ? lastPos - 1 : firstPos;
        View firstView = layoutManager.getChildAt(reverseDirection ? layoutManager.getChildCount() - 1 : 0);
        if (firstView == null) {
            return;
        }
        int viewTop = firstView.getTop();
        // Example in reverse: list height 1000 and last child top 900 with a threshold of 570 give
        // 100 < 570, so the candidate moves back two positions.
        if (reverseDirection && (layoutManager.getHeight() - Math.abs(viewTop)) < thresholdHeight) {
            position -= 2;
        }
        if (!reverseDirection && viewTop < -offsetThreshold) {
            position += 2;
        }

        // Up to two single steps are tried, +1 each in reverse and -1 each forward; for example,
        // forward from 6 the task tries 5 and then 4, then gives up.
        if (!isPlayableAt(position)) {
            if (reverseDirection) {
                position += 1;
            } else {
                position -= 1;
            }
            if (!isPlayableAt(position)) {
                if (reverseDirection) {
                    position += 1;
                } else {
                    position -= 1;
                }
                if (!isPlayableAt(position)) {
                    return;
                }
            }
        }


        // A candidate outside the visible range, for example after stepping past lastPos, is
        // dropped.
        if (position < 0 || position < firstPos || position > lastPos) return;
        GoodsModel item = (GoodsModel) items.get(position);
        VideoModel model = item.getVideo();
        if (model == null || TextUtils.isEmpty(model.getVideoLink())) {
            return;
        }


        // Nothing changes when the player is already playing the candidate or the item right after
        // it.
        if (videoPlayer.isPlaying() && (position == playingVideoIdx || (position + 1 == playingVideoIdx))) {
            return;
        }

        //把之前的更新一次，回收。
        if (isPlayableAt(playingVideoIdx)) {
            ((GoodsModel) items.get(playingVideoIdx)).getVideo().isCurrentPlaying = false;
            recyclerAdapter.notifyItemChanged(playingVideoIdx);
        }

        videoPlayer.setPlayPosition(position);
        model.isCurrentPlaying = true;

        recyclerAdapter.notifyItemChanged(position);
    }

    /**
     * 停止播放并复位
     */
    public final void stopAndReset() {
        // Releases the player, clears its position and empties whatever view group holds the
        // player, which removes the player view itself as well.
        videoPlayer.releasePlayer();
        videoPlayer.setPlayPosition(-1);
        if (videoPlayer.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoPlayer.getParent()).removeAllViews();
        }
    }

    /**
     * 开始视频播放
     */
    public void startVisibleVideo() {
        int firstPos = layoutManager.findFirstVisibleItemPosition();
        int lastPos = layoutManager.findLastVisibleItemPosition();

        int playingVideoIdx = videoPlayer.getPlayPosition();

        stopAndReset();

        // Returns when no children are laid out or the previous position is before the first
        // visible item; with position -1 nothing starts, although the player has already been
        // reset above.
        if (layoutManager.getChildCount() == 0 || playingVideoIdx < firstPos
                || firstPos > lastPos) return;

        //移除
        if (isPlayableAt(playingVideoIdx)) {
            ((GoodsModel) items.get(playingVideoIdx)).getVideo().isCurrentPlaying = false;
            recyclerAdapter.notifyItemChanged(playingVideoIdx);
        }

        // The scan starts just after the previous item, and k is the matching child index.
        for (int i = playingVideoIdx + 1, k = playingVideoIdx + 1 - firstPos; i <= lastPos; i++, k++) {
            int viewTop = layoutManager.getChildAt(k).getTop();
            if (isPlayableAt(i)) {
                // Items showing no more than thresholdHeight pixels are passed over and the scan
                // moves on.
                if ((layoutManager.getHeight() - Math.abs(viewTop)) <= thresholdHeight) {
                    continue;
                }
                GoodsModel item = (GoodsModel) items.get(i);
                VideoModel model = item.getVideo();

                startVideo(model, i);
                break;
            }
        }
    }

    /**
     * 判断当前位置是否存在可供播放的视频
     */
    public final boolean isPlayableAt(int position) {
        // Each check guards the next: the index before get, the type before the cast and the video
        // before its link is read.
        return isValidIndex(position)
                && items.get(position) instanceof GoodsModel
                && ((GoodsModel) items.get(position)).getVideo() != null
                && !TextUtils.isEmpty(((GoodsModel) items.get(position)).getVideo().getVideoLink());
    }

    /**
     * 判断索引的合法性
     */
    public final boolean isValidIndex(int position) {
        return position >= 0 && position < items.size();
    }

    public final void startVideo(VideoModel model, int position) {
        model.isCurrentPlaying = true;
        videoPlayer.setPlayPosition(position);
        // Rebinds every item, while run notifies only the old and the new positions.
        recyclerAdapter.notifyDataSetChanged();
    }

}
