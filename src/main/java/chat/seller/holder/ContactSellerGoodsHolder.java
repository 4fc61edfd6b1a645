/*
 * Shows one selectable goods line from a ContactSellerChatInfoGoodsModel: cover, name, price,
 * colour, size and a quantity counter. Selection and quantity changes are reported to the hosting
 * ContactSellerChatActivity. Tapping the row opens the goods link, while the checkbox toggles the
 * model's selected flag and passes the model with the current count. setData binds only when a
 * different model object arrives, and the counter listener keeps count within the model's
 * quantity.
 */
package chat.seller.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.chat.ContactSellerChatActivity;
import com.teldanex.icy.ui.page.chat.model.ContactSellerChatInfoGoodsModel;
import com.teldanex.icy.util.UIUtils;
import com.teldanex.icy.widget.GoodsCounter;
import com.yourdream.common.utils.StringUtils;

import app.media.DeepLinkRouter;

import app.base.adapter.holder.BaseViewHolder;

public class ContactSellerGoodsHolder extends BaseViewHolder<ContactSellerChatInfoGoodsModel> {
    /**
     * Set in setData and read by the click listeners, so those listeners rely on setData having
     * run first.
     */
    public ContactSellerChatInfoGoodsModel goodsModel;

    public ImageView selectView;
    public ICYDraweeView coverView;
    public TextView nameView;
    public TextView priceView;
    public TextView colorView;
    public TextView sizeView;
    public GoodsCounter counter;
    public View divider;
    /**
     * Quantity currently chosen on the counter, starting at the model's count; passed to the
     * activity when the checkbox toggles.
     */
    public int count;

    public ContactSellerGoodsHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_contact_seller_goods_info);
    }

    @Override
    public void findView(View v) {
        selectView = (ImageView) v.findViewById(R.id.contact_seller_cell_check);
        coverView = (ICYDraweeView) v.findViewById(R.id.contact_seller_cover);
        nameView = (TextView) v.findViewById(R.id.contact_seller_goods_name);
        priceView = (TextView) v.findViewById(R.id.contact_seller_info_price);
        colorView = (TextView) v.findViewById(R.id.contact_seller_note);
        sizeView = (TextView) v.findViewById(R.id.contact_seller_count);
        counter = (GoodsCounter) v.findViewById(R.id.contact_seller_size_container);
        divider = v.findViewById(R.id.contact_seller_divider);

        setAfterClickListener(new AfterClickListener() {
            @Override
            public void afterClick() {
                DeepLinkRouter.openUri(goodsModel.getGoodsLink(), mContext);
            }
        });

        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped first so the icon and the activity call both see the new
                // state.
                goodsModel.setSelected(!goodsModel.isSelected());
                selectView.setImageResource(goodsModel.isSelected() ? R.drawable.iclt_checkbox_selected : R.drawable.iclt_checkbox_default);
                ((ContactSellerChatActivity)mContext).toggleGoodsSelection(goodsModel, count);
            }
        });
    }

    @Override
    public void setData(ContactSellerChatInfoGoodsModel model) {
        // Rebinding the same model object is skipped, so checkbox and counter changes made by the
        // user are not reset.
        if(goodsModel != model){
            goodsModel = model;
            selectView.setImageResource(model.isSelected() ? R.drawable.iclt_checkbox_selected : R.drawable.iclt_checkbox_default);
            UIUtils.loadImageWithBgColorMedium(model.getImage(), coverView, 500);

            nameView.setText(model.getName());
            priceView.setText(mContext.getString(R.string.money_symbol1, StringUtils.formatDecimal(model.getPrice(), 2)));
            colorView.setText(mContext.getString(R.string.good_color, model.getColor()));
            sizeView.setText(mContext.getString(R.string.share_memo_size) + model.getSize());
            divider.setVisibility(model.isShowLine() ? View.VISIBLE : View.GONE);
            count = model.getCount();

            // Count, buy limit and stock are all set to the model's count, so the counter's
            // maximum is the quantity in the model.
            counter.setGoodCount(model.getCount());
            counter.setGoodsBuyLimit(model.getCount());
            counter.setGoodsStock(model.getCount());
            counter.setOnGoodSizeListener(new GoodsCounter.OnGoodSizeListener() {
                @Override
                public boolean onGoodSizeChanged(int goodCount) {

                    // Values above the model's quantity are refused by returning false. For
                    // example, with a model count of 2, a request for 3 is rejected and count
                    // keeps its previous value.
                    if (goodCount > goodsModel.getCount()) {
                        return false;
                    }
                    count = goodCount;
                    // The activity hears about quantity changes only for selected goods.
                    if(goodsModel.isSelected()){
                        ((ContactSellerChatActivity)mContext).toggleGoodsSelection(goodsModel, goodCount);
                    }
                    return true;
                }
            });
        }
    }
}
