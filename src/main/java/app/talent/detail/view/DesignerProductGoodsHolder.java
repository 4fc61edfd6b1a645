/*
 * Shows one designer product tile: setData loads the item's image into the tile and sets a click
 * action that opens the item's link through DeepLinkRouter.
 */
package app.talent.detail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.util.UIUtils;

import app.base.adapter.holder.BaseViewHolder;
import app.media.DeepLinkRouter;

public class DesignerProductGoodsHolder extends BaseViewHolder<DesignerProductGoods> {

    public ICYDraweeView productImage;

    public DesignerProductGoodsHolder(Context context, ViewGroup container) {
        super(context, container, R.layout.layout_talent_product_goods);
    }

    @Override
    public void findView(View contentView) {
        this.productImage = (ICYDraweeView) contentView.findViewById(R.id.product_image);
    }

    @Override
    public void setData(final DesignerProductGoods goods) {
        UIUtils.loadImageWithBgColorMedium(goods.getImage().getImage(), this.productImage, 500);
        // The listener closes over the goods passed to this call, so a tap opens the link of the
        // item bound at that moment, using the holder's context.
        setAfterClickListener(new AfterClickListener() {
            @Override
            public void afterClick() {
                DeepLinkRouter.openUri(goods.getLink(), mContext);
            }
        });

    }
}
