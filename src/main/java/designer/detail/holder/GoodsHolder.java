/*
 * Binds one goods image row and opens its link on click. The click listener is attached once in
 * findView and reads the goods field at click time, so it follows whatever setData bound last. It
 * routes only when that field is set and has a non-empty link, then logs two analytics events.
 * Type-5 rows get side padding and an image sized to the padded width; other types reset padding
 * to zero, because the same holder can be reused for either.
 */
package designer.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.designer.model.DesignerGoodsModel;
import com.teldanex.icy.util.UIUtils;

import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.util.ScreenUtils;
import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

public class GoodsHolder extends BaseViewHolder<DesignerGoodsModel> {
    /**
     * Last bound goods, compared by reference in setData and read by the click handler.
     */
    public DesignerGoodsModel goods;
    public ICYDraweeView imageView;

    public GoodsHolder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup, R.layout.item_designer_detail_goods_layout);
    }

    @Override
    public void findView(View itemView) {
        imageView = itemView.findViewById(R.id.iv_image);
        itemView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (goods != null && !TextUtils.isEmpty(goods.getLink())) {
                    DeepLinkRouter.openUri(GoodsHolder.this.goods.getLink(), GoodsHolder.this.mContext);
                    Analytics.EventBuilder eventID = Analytics.newEvent();
                    eventID.setEventId("click_goods_designer");
                    eventID.send();
                    Analytics.EventBuilder eventLookBook = Analytics.newEvent();
                    eventLookBook.setEventId("click_DESIGNER_module");
                    eventLookBook.putParam("module", "LOOKBOOK");
                    eventLookBook.send();
                }
            }
        });
    }

    @Override
    public void setData(DesignerGoodsModel goods) {
        if (this.goods != goods) {
            this.goods = goods;
            if (goods.getItemType() == 5) {
                // Width is the screen width minus 15dp on each side, e.g. 1080px at 3x density
                // gives 1080 - 2*45 = 990px.
                this.imageView.setDefheight(ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(15.0F) * 2, goods.getImage().getWidth(), goods.getImage().getHeight());
                this.itemView.setPadding(ScreenUtils.dpToPx(15.0F), 0, ScreenUtils.dpToPx(15.0F), ScreenUtils.dpToPx(10.0F));
            } else {
                // Padding is cleared explicitly so a holder reused after a type-5 row loses its
                // insets.
                this.itemView.setPadding(0, 0, 0, 0);
            }

            UIUtils.loadImageWithBgColorMedium(goods.getImage().getImage(), this.imageView, 600);
        }
    }
}
