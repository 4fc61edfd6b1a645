/*
 * Fills one product card (image, name, sale price, discount, brand, and a price preview or
 * activity label) and sizes it according to the TYPE passed to bind. bind stores the goods, module
 * and type in fields. The click listener set up in findView reads those same fields, plus source
 * from setSource, at click time, so a click always reflects the most recent bind. A click opens
 * the product link and then sends the analytics event chosen by type. setData does nothing, so the
 * card is only filled through bind.
 */
package com.teldanex.icy.ui.page.tab.designer.vh;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.util.UIUtils;

import app.core.EventLogger;
import app.core.StatisticsController;
import app.media.Analytics;
import app.media.DeepLinkRouter;
import app.media.ViewFactory;
import app.util.ScreenUtils;

import app.common.ui.recycler.DebouncedClickListener;
import app.base.adapter.holder.BaseViewHolder;

public final class DesignerProductsItemVH extends BaseViewHolder<DesignerProductGoods> {
    private DesignerProductGoods goods;
    private ICYDraweeView goodsImage;
    private LinearLayout previewContainer;
    private TextView nameText;
    private TextView salePriceText;
    private TextView discountText;
    private TextView brandText;
    private View itemRoot;
    /**
     * Read only by the NEW_HOT_GOODS click branch; it stays null until setSource is called.
     */
    private String source;

    /**
     * Chooses how bind sizes the image and name, and which tracking calls a click makes.
     */
    public enum TYPE {NEW_HOT_GOODS, HORIZONTAL_SCROLL, RECOMMEND_DESIGNER}

    private FashionModule module;
    /**
     * The default matters if a click arrives before bind: the click is then tracked with source.
     */
    private TYPE type = TYPE.NEW_HOT_GOODS;

    public DesignerProductsItemVH(Context context, ViewGroup parent) {
        super(context, parent, R.layout.designer_products_item_vh);
    }

    @Override
    public void findView(View v) {
        itemRoot = v;
        goodsImage = (ICYDraweeView) v.findViewById(R.id.goodsImage);
        previewContainer = (LinearLayout) v.findViewById(R.id.previewContainer);
        nameText = (TextView) v.findViewById(R.id.nameText);
        salePriceText = (TextView) v.findViewById(R.id.salePriceText);
        discountText = (TextView) v.findViewById(R.id.discountText);
        brandText = (TextView) v.findViewById(R.id.brandText);

        // The listener is created once per holder and reads goods, type, module and source when
        // clicked, not when it was created.
        v.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                // With no bound goods, a null link is passed to the router.
                DeepLinkRouter.openUri(goods != null ? goods.getLink() : null, mContext);
                switch (type) {
                    case NEW_HOT_GOODS:
                        Analytics.INSTANCE.trackMainClick(DesignerProductsItemVH.this.source);
                        break;
                    case HORIZONTAL_SCROLL:
                        StatisticsController.track(273, String.valueOf(goods.getLinkId()), "");
                        EventLogger.log("style", "secondline", "banner", "click", null);
                        // Module type 108 selects one fixed label; any other type, or a null
                        // module, selects the other.
                        Analytics.INSTANCE.trackMainClick(module != null && module.getModuleType() == 108 ? "明星演绎" : "横滑图模块");
                        break;
                    case RECOMMEND_DESIGNER:
                        Analytics.INSTANCE.trackMainClick("设计师作品");
                        break;
                }
            }
        });
    }

    public void setSource(String src) {
        source = src;
    }

    public String getSource() {
        return source;
    }

    @Override
    public void setData(DesignerProductGoods data) {
    }

    @SuppressLint("SetTextI18n")
    public void bind(DesignerProductGoods data, TYPE vhType, FashionModule fModule) {
        // Rebinding the same goods instance returns at once, so changes made inside that object,
        // or a new type or module passed with it, are not applied.
        if (goods == data) return;
        this.goods = data;
        this.module = fModule;
        this.type = vhType;

        //bind goods image
        UIUtils.loadImageWithBgColorMedium(goods.getImage().getImage(), goodsImage, 400);

        //bind goods name
        if (nameText != null) {
            nameText.setText(goods.getName());
        }

        //discount
        float salePrice = goods.getVipPrice() > 0 ? goods.getVipPrice() : goods.getPrice();
        // The sale price is the VIP price when positive, otherwise the regular price. The discount
        // is the percent off the original price, rounded half up: a sale price of 80 against an
        // original of 100 gives (1 - 0.8) * 100 + 0.5 = 20.5, which is cast to 20.
        int discount = (int) ((1 - salePrice / goods.getOriginalPrice()) * 100 + 0.5f);
        if (salePriceText != null) {
            // The price is rounded to the nearest whole unit, so 79.6 shows as 80. A zero price
            // shows as empty text.
            salePriceText.setText(salePrice == 0 ? "" : mContext.getString(R.string.goods_price, (int) (salePrice + 0.5f)));
        }
        if (discountText != null) {
            discountText.setText(discount + "%" + "off");
        }
        // Each field shows only when its module flag equals 1 and its value is non-empty, non-zero
        // or positive; a null module hides all three.
        nameText.setVisibility(fModule != null && fModule.getShowGoodsName() == 1 && !TextUtils.isEmpty(goods.getName()) ? View.VISIBLE : View.GONE);
        salePriceText.setVisibility(fModule != null && fModule.getShowSalePrice() == 1 && salePrice != 0 ? View.VISIBLE : View.GONE);
        discountText.setVisibility(fModule != null && fModule.getShowDiscount() == 1 && discount > 0 ? View.VISIBLE : View.GONE);

        // The NEW_HOT_GOODS width; the other two branches replace it.
        int width = (int) mContext.getResources().getDimension(R.dimen.dimen_0113);

        if (vhType == TYPE.HORIZONTAL_SCROLL) {
            //处理尺寸问题
            float vHeigt = 1f * ScreenUtils.dpToPx(300);
            // Scales the image to 300dp tall and keeps its aspect ratio; both dimensions must be
            // positive before dividing.
            if (goods.getImage().getWidth() > 0 && goods.getImage().getHeight() > 0) {
                float scale = vHeigt / goods.getImage().getHeight();
                width = (int) (scale * goods.getImage().getWidth());
            }

            UIUtils.loadImage(goods.getImage().getImage(), goodsImage, width, R.drawable.drawable_009d, null);

            // A module height replaces the 300dp width. For example, a 600x900 image with a 200dp
            // module height gets a width of px(200) / 900 * 600, two thirds of that height.
            if (fModule != null && fModule.getModuleHeight() > 0 && goods.getImage().getWidth() > 0 && goods.getImage().getHeight() > 0) {
                float moduleHeight = ScreenUtils.dpToPx(fModule.getModuleHeight()) * 1f;
                float moduleScale = moduleHeight / goods.getImage().getHeight();
                width = (int) (moduleScale * goods.getImage().getWidth());
                int height = ScreenUtils.dpToPx(fModule.getModuleHeight());
                goodsImage.setDefwidth(height, goods.getImage().getWidth(), goods.getImage().getHeight());
                if (nameText != null) {
                    nameText.setMaxWidth(width);
                }
            } else {
                // Without a usable module height, the card uses a fixed 130dp width and a 130:315
                // image ratio.
                width = ScreenUtils.dpToPx(130);
                goodsImage.setDefheight(width, 130, 315);
                if (nameText != null) {
                    nameText.setMaxWidth(ScreenUtils.dpToPx(130));
                }
            }

            // The module's marginLeft value is applied as right padding, which spaces the items in
            // the horizontal strip.
            if (fModule != null && itemRoot != null) {
                //item 增加margin
                itemRoot.setPadding(0, 0, ScreenUtils.dpToPx(fModule.getMarginLeft()), 0);
            }
        } else if (vhType == TYPE.RECOMMEND_DESIGNER) {
            //设计师推荐添加padding
            if (itemRoot != null) {
                // A fixed 6dp right gap between recommended-designer items.
                itemRoot.setPadding(0, 0, ScreenUtils.dpToPx(6), 0);
            }

            // Width comes from a dimension resource, with a 128:175 image ratio.
            width = (int) mContext.getResources().getDimension(R.dimen.dimen_00fa);
            goodsImage.setDefheight(width, 128, 175);
            if (nameText != null) {
                nameText.setMaxWidth(width);
            }
        } else {
            //非横滑模块的情况
            if (itemRoot != null) {
                itemRoot.setPadding(0, 0, ScreenUtils.dpToPx(6), 0);
            }
        }

        //品牌
        if (brandText != null) {
            // The brand is hidden when empty, and its max width is copied from the name so both
            // lines truncate at the same width.
            brandText.setText(data.getBrand());
            brandText.setVisibility(TextUtils.isEmpty(data.getBrand()) ? View.GONE : View.VISIBLE);
            brandText.setMaxWidth(nameText.getMaxWidth());
        }

        //价格预览优先，否则显示活动标签
        previewContainer.removeAllViews();
        // A price preview takes priority over the activity label. It needs flag 1 and both a rect
        // and an image.
        if (fModule != null && fModule.getShowPreviewPrice() == 1
                && data.getPricePreview() != null && data.getPricePreview().getRect() != null && data.getPricePreview().getImage() != null) {
            // The preview is 73% of the card width, and its height keeps the preview image's
            // ratio: a width of 200 gives 146, and a 100x50 image then gives a height of 73.
            int previewWidth = (int) (width * 0.73f);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(previewWidth,
                    (int) (previewWidth * 1.0f * data.getPricePreview().getImage().getHeight() / data.getPricePreview().getImage().getWidth()));
            if (previewContainer != null) {
                previewContainer.addView(ViewFactory.createPricePreviewView(mContext, data.getPricePreview(), previewWidth), lp);
            }
        } else if (fModule != null && fModule.getShowGoodsTag() == 1 && data.getActivityLabel() != null) {
            if (!TextUtils.isEmpty(data.getActivityLabel().getImage()) && previewContainer != null) {
                // The label is added only when its image string is non-empty, sized to the full
                // card width.
                previewContainer.addView(ViewFactory.createActivityLabelView(mContext, data.getActivityLabel(), width));
            }
        }
    }
}
