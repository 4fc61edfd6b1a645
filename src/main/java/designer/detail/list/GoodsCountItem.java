/*
 * List row that holds only a goods count; its item type is fixed at 4 rather than stored.
 */
package designer.detail.list;

import com.app.core.base.recycler.model.ListItem;

public class GoodsCountItem implements ListItem {
    public int goodsCount;

    public GoodsCountItem() {
    }

    public int getGoodsCount() {
        return this.goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    @Override
    public int getItemType() {
        return 4;
    }
}
