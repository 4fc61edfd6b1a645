/*
 * Starts the first suitable video in the visible grid on the shared player, or settles a play
 * position the player still holds. A held playable position is replayed if it is still visible;
 * otherwise its mark is cleared and all videos are released. With no held position, the visible
 * children are scanned from the first one. Items scrolled mostly past the top, or showing too
 * little height, are skipped, and the first item with a playable video is marked and the whole
 * adapter is rebound.
 */
package video.autoplay;

import android.text.TextUtils;

import androidx.recyclerview.widget.GridLayoutManager;

import com.app.core.base.recycler.model.ListItem;
import app.util.ScreenUtils;
import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.media.model.VideoModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.teldanex.icy.video.StandardICYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.List;

public class FirstVideoPlayTask implements Runnable {
    public ICYRecyclerAdapter recyclerAdapter;//适配器
    public GridLayoutManager layoutManager;//布局管理器
    public StandardICYVideoPlayer videoPlayer;//播放器
    public List<ListItem> items;
    /**
     * The same rounded 190 dp and 20 dp pixel thresholds that the scroll task uses.
     */
    public int thresholdHeight = (int) (ScreenUtils.dpToPx(190f) + 0.5f);
    public int offsetThreshold = (int) (ScreenUtils.dpToPx(20f) + 0.5f);


    public FirstVideoPlayTask(GridLayoutManager layoutManager, List<ListItem> items, StandardICYVideoPlayer videoPlayer, ICYRecyclerAdapter recyclerAdapter, String tag) {
        this.layoutManager = layoutManager;
        this.items = items;
        this.videoPlayer = videoPlayer;
        this.recyclerAdapter = recyclerAdapter;
    }


    @Override
    public void run() {
        // Nothing is done while the mobile data tip shows or a video is already playing.
        if (videoPlayer.isShowingMobileDataTip()) {
            return;
        }
        if (videoPlayer.isPlaying()) {
            return;
        }

        int playingVideoIdx = videoPlayer.getPlayPosition();
        int firstPos = layoutManager.findFirstVisibleItemPosition();//找到第一个显示位置
        int lastPos = layoutManager.findLastVisibleItemPosition();//找到最后一个显示位置

        // Any position from zero up counts as remembered. Both branches return without scanning.
        if (playingVideoIdx >= 0 && isPlayableAt(playingVideoIdx)) {
            // Still visible: startVideo marks the same item again and rebinds every item.
            if (playingVideoIdx >= firstPos && playingVideoIdx <= lastPos) {
                GoodsModel item = (GoodsModel) items.get(playingVideoIdx);

                VideoModel model = item.getVideo();

                startVideo(model, playingVideoIdx);
            } else {
                //移除
                GoodsModel item = (GoodsModel) items.get(playingVideoIdx);
                item.getVideo().isCurrentPlaying = false;
                videoPlayer.setPlayPosition(-1);

                // Goes through the video library's static call, releasing every player instance,
                // not only this one.
                GSYVideoPlayer.releaseAllVideos();
                recyclerAdapter.notifyDataSetChanged();
            }
            return;
        }
        // With no laid-out children, getChildAt in the scan below would return null.
        if (layoutManager.getChildCount() == 0) {
            return;
        }

        // i walks adapter positions and k the matching child index, both starting at the first
        // visible item.
        for (int i = firstPos, k = 0; i <= lastPos; i++, k++) {
            int viewTop = layoutManager.getChildAt(k).getTop();
            // Both indexes jump two ahead, but the viewTop used in the height test below is still
            // the one read before the jump.
            if (viewTop < -offsetThreshold) {
                // 跳过当前 position
                i += 2;
                k += 2;
            }

            if (isPlayableAt(i)) {
                // Visible height is list height minus absolute top; for example, height 1000 and
                // top -500 leave 500, which is skipped when the threshold is 570.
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

    /**
     * Marks the item, stores its position in the player and rebinds the whole adapter.
     */
    public final void startVideo(VideoModel model, int position) {
        model.isCurrentPlaying = true;
        videoPlayer.setPlayPosition(position);
        recyclerAdapter.notifyDataSetChanged();
    }

}
