/*
 * Renders one goods row on the order screen. setData stores the model, fills the product fields,
 * then the shipping tag and tip, and sets a row click that opens the model's goodsLink through
 * DeepLinkRouter. The view fields are null until findView assigns them, and both bind methods
 * write to them.
 */
package app.order.confirm.holder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGoodsModel;
import com.teldanex.icy.util.UIUtils;
import com.yourdream.common.utils.StringUtils;

import app.base.adapter.holder.BaseViewHolder;
import app.media.DeepLinkRouter;

public class OrderGoodsViewHolder extends BaseViewHolder<OrderGoodsModel> {
    public ICYDraweeView image;
    public TextView name;
    public TextView color;
    public TextView size;
    public TextView price;
    public TextView count;
    public TextView shippingTip;
    public TextView tag;
    public TextView originalPrice;

    /**
     * The click listener reads this field when clicked, so it uses the item bound most recently.
     */
    public OrderGoodsModel model;

    public OrderGoodsViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.order_goods_view_holder);
    }

    @Override
    public void setData(OrderGoodsModel data) {
        model = data;
        bindGoodsInfo(data);
        bindShipping(data);
        itemView.setOnClickListener(v -> {
            // 跳转商品首页
            if (model != null){
                DeepLinkRouter.openUri(model.goodsLink,mContext);
            }

        });
    }

    /**
     * The flags are checked in order: reserve goods, then overseas, then presale (isSkuFuture).
     * Only the first flag equal to 1 applies; for example, an item with both isOverseasShopping
     * and isSkuFuture set shows the overseas tag. Every branch sets the visibility of both tag and
     * shippingTip, so no earlier state carries over.
     */
    public final void bindShipping(OrderGoodsModel data) {
        if (data.isReserveGoods == 1) { // 是否是预定商品
            tag.setVisibility(View.GONE);
            // String.valueOf turns a null tip into "null", but the next line hides the view in
            // that case.
            shippingTip.setText(String.valueOf(data.reserveShippingTips));
            shippingTip.setVisibility(TextUtils.isEmpty(data.reserveShippingTips) ? View.GONE : View.VISIBLE);
        } else if (data.isOverseasShopping == 1) { // 是否是海淘
            tag.setVisibility(View.VISIBLE);
            tag.setText(R.string.overseas_hopping);
            tag.setBackgroundResource(R.color.color_00a4);
            // The tip gets an asterisk prefix. A null tip would read "*null" but is hidden by the
            // empty check below.
            shippingTip.setText(String.valueOf("*" + data.futureGoodsShippingTip));
            shippingTip.setVisibility(TextUtils.isEmpty(data.futureGoodsShippingTip) ? View.GONE : View.VISIBLE);
        } else if (data.isSkuFuture == 1) { // isSkuFuture
            tag.setVisibility(View.VISIBLE);
            tag.setText(R.string.pre_sell);
            tag.setBackgroundResource(R.color.color_00a4);
            shippingTip.setText(String.valueOf("*" + data.futureGoodsShippingTip));
            shippingTip.setVisibility(TextUtils.isEmpty(data.futureGoodsShippingTip) ? View.GONE : View.VISIBLE);
        } else {
            tag.setVisibility(View.GONE);
            shippingTip.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the image, name, style, size, price and count, with the original price shown struck
     * through when it is higher.
     */
    public final void bindGoodsInfo(OrderGoodsModel data) {
        UIUtils.loadImage(data.image, image, 200);
        name.setText(data.name);
        color.setText(mContext.getString(R.string.goods_style, data.color));
        size.setText(mContext.getString(R.string.order_goods_size, data.size));
        // vip标签： 加v之后的价钱
        float _price = data.afterIcyVipDiscountPrice > 0f ? data.afterIcyVipDiscountPrice : data.price;
        price.setText(mContext.getString(R.string.sku_price, StringUtils.formatDecimal(_price, 2)));
        // 未加v价钱
        float _originalPrice = data.originalPrice;

        // For example, an original price of 99 against a shown price of 79.9 displays both. When
        // the two are equal, or the original is lower, the original-price text is blanked.
        if (_originalPrice > _price) {
            originalPrice.setText(mContext.getString(R.string.sku_price, StringUtils.formatDecimal(_originalPrice, 2)));
            // OR-ing the strike flag keeps the paint's other flags.
            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            originalPrice.setText("");
        }

        count.setText(mContext.getString(R.string.goods_count, data.count));
    }

    @Override
    public void findView(View view) {
        image = (ICYDraweeView) findViewById(R.id.holder_order_confirm_goods_image);
        tag = (TextView) findViewById(R.id.holder_order_confirm_goods_tag);
        name = (TextView) findViewById(R.id.holder_order_confirm_goods_name);
        color = (TextView) findViewById(R.id.holder_order_confirm_goods_color);
        size = (TextView) findViewById(R.id.holder_order_confirm_goods_size);
        price = (TextView) findViewById(R.id.holder_order_confirm_goods_price);
        count = (TextView) findViewById(R.id.holder_order_confirm_goods_count);
        shippingTip = (TextView) findViewById(R.id.holder_order_confirm_shipping_tip);
        originalPrice = (TextView) findViewById(R.id.holder_order_confirm_goods_original_price);
    }
}
