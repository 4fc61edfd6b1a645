/*
 * Adapter for the series goods row: keeps up to six items from each supplied list and marks
 * whether the list was longer. If it was, the item count gains one extra position and openMoreLink
 * opens the stored link. View type 4 builds GoodsImageHolder. ItemHeightVH holders get the type
 * and link at creation.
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

public class GoodsSuitPagerAdapter extends OverScrollLoadMoreAdapter {

    private int type;
    private boolean hasMore;
    private String linkUrl;

    public GoodsSuitPagerAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public void addData(List<? extends ListItem> dataList) {
        // A null list returns at once, leaving stored items and hasMore unchanged.
        if (dataList == null) {
            return;
        }
        // Items are appended, not replaced. For a list of seven, six are added and hasMore becomes
        // true. For six or fewer, the last index seen sets hasMore to false.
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
        // Does nothing unless the last non-empty list passed to addData had more than six items.
        if (hasMore) {
            DeepLinkRouter.openUri(linkUrl, context);
        }
    }

    @Override
    public int getItemCount() {
        // Count is stored items plus one when hasMore is set, otherwise just the stored items.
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
        // Any other view type comes from the base adapter; only ItemHeightVH holders receive type
        // and linkUrl, and only at creation.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder instanceof ItemHeightVH) {
            ((ItemHeightVH) holder).type = type;
            ((ItemHeightVH) holder).linkUrl = linkUrl;
        }
        return holder;
    }
}
