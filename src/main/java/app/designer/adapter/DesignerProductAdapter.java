/*
 * Over-scroll load-more adapter that shows the product goods of one fashion module in
 * new/hot-goods mode. A source tag from setTag is handed to each product holder when it is created
 * and again on every bind, so holders created before setTag still get the current tag on bind.
 * Parent holders of the item-height kind get a fixed 185 dp height before the parent binds them.
 */
package app.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.ui.page.overscroll.OverScrollLoadMoreAdapter;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.designer.vh.DesignerProductsItemVH;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import app.base.adapter.holder.BaseViewHolder;
import app.ui.drag.ItemHeightVH;
import app.util.ScreenUtils;

public class DesignerProductAdapter extends OverScrollLoadMoreAdapter {
    public FashionModule module;
    /**
     * Stays null until setTag is called, and it is then passed to holders as their source.
     */
    public String tag;

    public DesignerProductAdapter(Context context, FashionModule module) {
        super(context);
        this.module = module;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        // The entry at i must be a DesignerProductGoods, or the cast throws.
        if (holder instanceof DesignerProductsItemVH && i < getItemCount()) {
            DesignerProductsItemVH tmp = (DesignerProductsItemVH) holder;
            tmp.setSource(tag);
            DesignerProductGoods data = (DesignerProductGoods) getDataList().get(i);
            tmp.bind(data, DesignerProductsItemVH.TYPE.NEW_HOT_GOODS, module);
        }
        // 185 dp is converted to pixels on each bind, so the height follows screen density.
        if (holder instanceof ItemHeightVH) {
            ((ItemHeightVH) holder).height = ScreenUtils.dpToPx(185.0F);
        }
        super.onBindViewHolder(holder, i);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == 0) {
            DesignerProductsItemVH tmp = new DesignerProductsItemVH(context, viewGroup);
            tmp.setSource(tag);
            return tmp;
        }
        return super.onCreateViewHolder(viewGroup, i);
    }
}
