/*
 * Recycler adapter with over-scroll load-more support that stores at most six items and remembers
 * whether the source list had more. When it had more, one extra position is counted beyond the
 * stored items, and openMoreLink opens the stored link. View type 4 builds GoodsImageHolder. Other
 * holders come from the base class, and ItemHeightVH holders get this adapter's type and link on
 * creation.
 */
package app.goods.detail.top;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;

import app.base.adapter.holder.BaseViewHolder;
import com.app.core.base.recycler.model.ListItem;
import app.media.DeepLinkRouter;
import app.ui.drag.ItemHeightVH;

import java.util.List;

public class GoodsSuitListAdapter extends OverScrollLoadMoreAdapter {

    private int type;
    private boolean hasMore;
    private String linkUrl;

    public GoodsSuitListAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public void addData(List<? extends ListItem> dataList) {
        // Appends without clearing. With eight items, indices 0 to 5 are added and index 6 sets
        // hasMore and stops. With four items, hasMore ends false. An empty list leaves hasMore
        // unchanged.
        for (int i = 0; i < dataList.size(); i++) {
            if (i < 6) {
                hasMore = false;
                super.addData(dataList.get(i));
            } else {
                hasMore = true;
                break;
            }
        }
    }

    public void openMoreLink() {
        if (hasMore) {
            DeepLinkRouter.openUri(linkUrl, context);
        }
    }

    @Override
    public int getItemCount() {
        // The extra position is counted only when items were dropped.
        if (hasMore)
            return getDataList().size() + 1;
        else
            return getDataList().size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type of the goods image item
        if (viewType == 4) {
            return new GoodsImageHolder(context, parent);
        }
        // type and linkUrl are copied once at creation, so a later setLinkUrl does not reach
        // existing holders.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder instanceof ItemHeightVH) {
            ((ItemHeightVH) holder).type = type;
            ((ItemHeightVH) holder).linkUrl = linkUrl;
        }
        return holder;
    }
}
