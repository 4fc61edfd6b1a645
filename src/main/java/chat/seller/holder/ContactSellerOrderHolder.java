/*
 * A message row whose extra content is an order card: order id, status, up to three goods
 * thumbnails and a divider. Tapping the card opens the order link. The bubble is fixed at 300dp,
 * and each thumbnail's height is a third of bubbleWidth after the gaps. bindData reads only the
 * first entry of the model's data list.
 */
package chat.seller.holder;

import android.content.Context;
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

import app.media.DeepLinkRouter;
import app.util.ScreenUtils;

import app.common.ui.recycler.DebouncedClickListener;

import java.util.ArrayList;
import java.util.List;

public class ContactSellerOrderHolder extends ContactSellerMessageHolder {
    public TextView statusView, orderIdView;
    public View divider;
    /**
     * Filled with exactly three views in bindOrderViews, which clears it first so re-inflation
     * does not add duplicates.
     */
    public List<ICYDraweeView> imageViews = new ArrayList<>();
    public ContactSellerChatDataModel dataModel;

    public ContactSellerOrderHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public int getWidthLimit(){
        return ScreenUtils.dpToPx(300);
    }

    @Override
    public void bindData(ContactSellerChatModel model) {
        ContactSellerChatDataInfoModel dataInfoModel = model.getData().get(0);
        ContactSellerChatDataModel data = dataInfoModel.getData();
        if (data != null) {
            dataModel = data;
            // Direction 1 hides the divider; any other direction shows it.
            if (model.getDirection() == 1) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            orderIdView.setText(mContext.getString(R.string.contact_seller_order_id, dataModel.getOrderId()));
            statusView.setText(data.getOrderStatus());

            // Each of the three slots shows the matching image when one exists. Images beyond
            // three are ignored, and empty slots become INVISIBLE so the row keeps their space.
            for (int i = 0; i < imageViews.size(); i++) {
                if (data.getImages() != null && i < data.getImages().size()) {
                    imageViews.get(i).setVisibility(View.VISIBLE);
                    // Height is (bubbleWidth - 30dp) / 3; for example, a 711px bubble at 3px per
                    // dp gives (711 - 90) / 3 = 207px.
                    imageViews.get(i).getLayoutParams().height = (bubbleWidth - ScreenUtils.dpToPx(10) * 3) / 3;
                    UIUtils.loadImageWithBgColorMedium(data.getImages().get(i).getImage(), imageViews.get(i), 500);
                } else {
                    imageViews.get(i).setVisibility(View.INVISIBLE);
                }
            }

        }
    }

    @Override
    public void addContent(LinearLayout parent) {
        // Cleared before inflating so a rebound row holds only one card.
        parent.removeAllViews();
        LayoutInflater.from(mContext).inflate(R.layout.item_contact_seller_order, parent);
        bindOrderViews(parent);
    }

    public void bindOrderViews(View parent) {
        statusView = (TextView) parent.findViewById(R.id.contact_seller_order_status);
        orderIdView = (TextView) parent.findViewById(R.id.contact_seller_order_id);
        LinearLayout imageContainer = (LinearLayout) parent.findViewById(R.id.contact_seller_order_image_container);
        divider = parent.findViewById(R.id.contact_seller_order_divider);
        imageViews.clear();
        imageViews.add((ICYDraweeView) parent.findViewById(R.id.contact_seller_order_image1));
        imageViews.add((ICYDraweeView) parent.findViewById(R.id.contact_seller_order_image2));
        imageViews.add((ICYDraweeView) parent.findViewById(R.id.contact_seller_order_image3));
        // Opens the link of whichever dataModel was bound last.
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
