/*
 * Recycler adapter for the video list that creates banner, video and footer rows and hands the
 * shared player to each video row. addData calls clean() before adding and then refreshes every
 * row. The footer holder is tracked so that load state updates and stop requests reach it. Type 2
 * rows bind themselves with their position, and all other types use the base adapter's binding.
 */
package share.media.autoplay;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerLoadMoreAdapter;

import com.app.core.video.BackPressHandler;
import com.app.core.base.recycler.model.ListItem;
import app.base.adapter.holder.BaseViewHolder;

import media.holder.BannerViewHolder;
import com.app.core.ui.page.media.holder.FooterViewHolder;
import media.holder.VideoViewHolder;

import java.util.List;

public class VideoListAdapter extends ICYRecyclerLoadMoreAdapter {

    /**
     * Passed to each VideoViewHolder together with this adapter.
     */
    public BackPressHandler player;
    /**
     * Null until a type-3 row is created; until then stopPlayer and updateLoadState do nothing.
     */
    public FooterViewHolder footerHolder;
    public static String tag = "a";

    public VideoListAdapter(Context context, BackPressHandler player) {
        super(context);
        this.player = player;
    }

    @Override
    public void addData(List<? extends ListItem> dataList) {
        clean();
        super.addData(dataList);
        notifyDataSetChanged();
    }

    public void stopPlayer() {
        if (footerHolder == null) {
            return;
        }
        // The stop request goes to the footer holder, not to the player field.
        footerHolder.stop();
    }

    @Override
    public void updateLoadState(int loadState) {
        if (footerHolder == null) {
            return;
        }
        footerHolder.setLoadState(loadState);
    }

    @Override
    public int getItemCount() {
        // Counts only the data list, replacing whatever count the base adapter would give.
        return getDataList().size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Video rows are bound here with their position and item, and every other type goes to the
        // base adapter.
        if (type == 2) {
            ((VideoViewHolder) holder).bindItem(position, getDataList().get(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case 1:
                holder = new BannerViewHolder(context, parent);
                break;
            case 2:
                holder = new VideoViewHolder(context, parent, player, this);
                break;
            case 3:
                // Every type-3 request gets a new holder, as RecyclerView asks only when it has none
                // free; the newest is kept, so stopPlayer() and updateLoadState() reach the footer
                // that is on screen.
                footerHolder = new FooterViewHolder(context, parent);
                holder = footerHolder;
                break;
            default:
                // Any other view type is created by the base adapter.
                holder = super.onCreateViewHolder(parent, viewType);
                break;
        }
        return holder;
    }
}
