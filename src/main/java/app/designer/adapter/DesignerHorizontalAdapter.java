/*
 * Recycler adapter that shows product goods as cards in a horizontal scroll, all tied to one
 * scroll-banner model passed in at construction. View type 0 creates a product item holder. On
 * bind, that holder gets the goods entry at its position in horizontal-scroll mode together with
 * the banner. Every other view type is created and bound by the parent adapter alone.
 */
package app.designer.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.teldanex.icy.base.recyclerview.adapter.ICYRecyclerAdapter;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerScrollBannerModel;
import com.teldanex.icy.ui.page.tab.designer.vh.DesignerProductsItemVH;

import app.base.adapter.holder.BaseViewHolder;

public class DesignerHorizontalAdapter extends ICYRecyclerAdapter {
    /**
     * Shared by every card this adapter binds, so replacing it affects only cards bound
     * afterwards.
     */
    public DesignerScrollBannerModel banner;

    public DesignerHorizontalAdapter(Context context, DesignerScrollBannerModel banner) {
        super(context);
        this.banner = banner;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Only product holders read from the data list. The entry at that position must be a
        // DesignerProductGoods, or the cast throws.
        if (baseViewHolder instanceof DesignerProductsItemVH && position < getItemCount()) {
            DesignerProductGoods data = (DesignerProductGoods) getDataList().get(position);
            ((DesignerProductsItemVH) baseViewHolder).bind(data, DesignerProductsItemVH.TYPE.HORIZONTAL_SCROLL, banner);
        }
        // Runs for every holder, so product holders get the parent bind after their own.
        super.onBindViewHolder(baseViewHolder, position);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) {
            return new DesignerProductsItemVH(context, viewGroup);
        }
        return super.onCreateViewHolder(viewGroup, viewType);
    }
}
