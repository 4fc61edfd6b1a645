/*
 * A message row whose extra content is a goods card: image, a title with an optional sub-category
 * prefix, price and original price. Tapping the card opens the item's link. The bubble is fixed at
 * 300dp, so bubbleWidth is already set when addContent inflates the card and sizes it. bindData
 * reads only the first entry of the model's data list.
 */
package chat.seller.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatDataInfoModel;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatDataModel;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatModel;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.media.DeepLinkRouter;
import app.util.ScreenUtils;

import app.common.ui.recycler.DebouncedClickListener;

public class ContactSellerMelteVioHolder extends ContactSellerMessageHolder{

    public TextView titleView, priceView, originalPriceView;
    public View sideView;
    public ICYDraweeView imageView;
    public ContactSellerChatDataModel dataModel;

    public ContactSellerMelteVioHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getWidthLimit(){
        // A fixed limit makes the base class apply bubbleWidth to the content layout.
        return ScreenUtils.dpToPx(300);
    }

    @Override
    public void bindData(ContactSellerChatModel model) {
        // Expects the data list to hold at least one entry; only the first is shown.
        ContactSellerChatDataInfoModel dataInfoModel = model.getData().get(0);
        ContactSellerChatDataModel data = dataInfoModel.getData();
        if (data != null) {
            dataModel = data;
            // Direction 1 hides the side view; any other direction shows it.
            if (model.getDirection() == 1) {
                sideView.setVisibility(View.GONE);
            } else {
                sideView.setVisibility(View.VISIBLE);
            }
            if (data.getImage() != null) {
                imageView.setVisibility(View.VISIBLE);
                // The view is given a 56dp height together with the image's own width and height.
                imageView.setDefheight(ScreenUtils.dpToPx(56),
                        data.getImage().getWidth(), data.getImage().getHeight());
                UIUtils.loadImageWithBgColorMedium(data.getImage().getImage(), imageView, 500);
            } else {
                imageView.setVisibility(View.GONE);
            }
            // A non-empty sub-category becomes a prefix ending in a full-width colon; an empty one
            // adds nothing.
            String subCategory = TextUtils.isEmpty(data.getSubCategory()) ? "" : data.getSubCategory() + "：";
            UIUtils.setTextOrHide(titleView, subCategory + dataInfoModel.getData().getName());
            // Both prices are formatted with 0 decimals through StringUtils.formatPrice.
            priceView.setText(mContext.getString(R.string.money_symbol1, StringUtils.formatPrice(data.getPrice(), 0)));
            originalPriceView.setText(" / " + mContext.getString(R.string.money_symbol1, StringUtils.formatPrice(data.getOriginalPrice(), 0)));
        }
    }

    @Override
    public void addContent(LinearLayout parent) {
        // Clearing first stops cards from piling up when a recycled row is bound again.
        parent.removeAllViews();
        LayoutInflater.from(mContext).inflate(R.layout.item_contact_seller_goods_card, parent);
        bindGoodsViews(parent);
    }

    public void bindGoodsViews(View parent) {
        imageView = (ICYDraweeView) parent.findViewById(R.id.contact_seller_goods_card_image);
        titleView = (TextView) parent.findViewById(R.id.contact_seller_goods_title);
        priceView = (TextView) parent.findViewById(R.id.contact_seller_goods_price);
        originalPriceView = (TextView) parent.findViewById(R.id.contact_seller_goods_original_price);
        sideView = parent.findViewById(R.id.contact_seller_goods_card_side);

        // dataModel is set in bindData, so the click opens whichever item was bound last.
        parent.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View view) {
                DeepLinkRouter.openUri(dataModel.getLink(), mContext);
            }
        });
        //调整气泡宽度
        parent.getLayoutParams().width = bubbleWidth;
    }
}
