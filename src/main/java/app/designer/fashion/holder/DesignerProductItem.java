/*
 * Binds one DesignerProductGoods to an item view model that supplies the price text, the discount
 * text and the visibility flags to the layout, and builds an optional overlay inside
 * binding.content. setData stores the goods only when it differs from the current one, rebuilds
 * the overlay, and then calls notifyChange so bound views re-read the getters. The price and
 * discount getters use the VIP price when it is positive and the regular price otherwise. They
 * throw NullPointerException if called before goods is set. Width and height are fixed at
 * construction and come from dimension resources unless given.
 */
package app.designer.fashion.holder;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.teldanex.icy.ICYApplication;
import com.teldanex.icy.R;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsPricePreviewModel;
import com.teldanex.icy.ui.page.media.model.RectModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.ActivityLabelModel;

import d.g.a.i0.f.viewmodel.BaseViewModel;
import app.databinding.ItemOrderBinding;
import app.media.DeepLinkRouter;
import app.media.ViewFactory;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DesignerProductItem extends BaseViewModel<ItemOrderBinding, DesignerProductGoods> {

    /**
     * Item width in pixels; refreshPreviewViews sizes the price overlay to 73% of it and passes it
     * whole to the activity label.
     */
    public final int width;
    public final int height;
    public DesignerProductGoods goods;

    /**
     * Reads a dimension resource through the application base context and truncates it to whole
     * pixels.
     */
    private static int defaultDimen(int dimenId) {
        ContextWrapper baseContext = ICYApplication.baseContext;
        return (int) baseContext.getResources().getDimension(dimenId);
    }

    /**
     * Mask 3 sets both bits, so both width and height are loaded from the default dimension
     * resources.
     */
    public DesignerProductItem() {
        this(0, 0, 3, (DefaultConstructorMarker) null);
    }

    public DesignerProductItem(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Each set bit of mask replaces its argument with the default dimension: bit 1 replaces width,
     * bit 2 replaces height. For example, mask 2 keeps the given width and loads only the height.
     */
    public DesignerProductItem(int width, int height, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? defaultDimen(R.dimen.default_designer_product_item_width) : width, (mask & 2) != 0 ? defaultDimen(R.dimen.default_designer_product_item_height) : height);
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final DesignerProductGoods getGoods() {
        return this.goods;
    }

    /**
     * Uses vipPrice when it is above 0 and price otherwise, then rounds half up by adding 0.5 and
     * truncating. For example, 199.5 becomes 200 and is formatted with rmb_with_unit. A chosen
     * price of exactly 0 gives an empty string. A null goods throws NullPointerException.
     */
    public final CharSequence getPriceText() {
        float price;
        String priceText;
        DesignerProductGoods current = this.goods;
        if (current != null) {
            if (current.getVipPrice() > 0) {
                DesignerProductGoods vipGoods = this.goods;
                if (vipGoods != null) {
                    price = vipGoods.getVipPrice();
                } else {
                    throw null;
                }
            } else {
                DesignerProductGoods regularGoods = this.goods;
                if (regularGoods != null) {
                    price = regularGoods.getPrice();
                } else {
                    throw null;
                }
            }
            if (price == 0.0f) {
                priceText = "";
            } else {
                priceText = this.context.getString(R.string.rmb_with_unit, Integer.valueOf((int) (price + 0.5f)));
            }
            return priceText;
        }
        throw null;
    }

    /**
     * The discount is the rounded share of originalPrice that is saved. For example, price 60
     * against original 80 gives (1 - 0.75) * 100 = 25, plus 0.5 is 25.5, which truncates to 25 and
     * yields "25%off".
     */
    public final CharSequence getDiscountText() {
        float price;
        DesignerProductGoods current = this.goods;
        if (current != null) {
            if (current.getVipPrice() > 0) {
                DesignerProductGoods vipGoods = this.goods;
                if (vipGoods != null) {
                    price = vipGoods.getVipPrice();
                } else {
                    throw null;
                }
            } else {
                DesignerProductGoods regularGoods = this.goods;
                if (regularGoods != null) {
                    price = regularGoods.getPrice();
                } else {
                    throw null;
                }
            }
            int discount = (int) (((1.0f - (price / current.getOriginalPrice())) * ((float) 100)) + 0.5f);
            return String.valueOf(discount) + "%off";
        }
        throw null;
    }

    /**
     * Recomputes the same rounded discount as getDiscountText. The text stays GONE whenever the
     * discount is 0 or less, whatever the module says. For example, price 90 against original 80
     * gives -12.5 + 0.5, which truncates to -12, so the result is GONE.
     */
    public final int getDiscountVisibility() {
        float price;
        int visibility = View.GONE;
        DesignerProductGoods current = this.goods;
        if (current != null) {
            if (current.getVipPrice() > 0) {
                DesignerProductGoods vipGoods = this.goods;
                if (vipGoods != null) {
                    price = vipGoods.getVipPrice();
                } else {
                    throw null;
                }
            } else {
                DesignerProductGoods regularGoods = this.goods;
                if (regularGoods != null) {
                    price = regularGoods.getPrice();
                } else {
                    throw null;
                }
            }
            if (((int) (((1.0f - (price / current.getOriginalPrice())) * ((float) 100)) + 0.5f)) <= 0) {
                return visibility;
            }
            DesignerProductGoods moduleGoods = this.goods;
            if (moduleGoods != null) {
                FashionModule module = moduleGoods.getModule();
                // A positive discount is shown only when the module exists and its showDiscount
                // flag is exactly 1.
                visibility = (module != null && module.getShowDiscount() == 1) ? View.VISIBLE : View.GONE;
            }
            return visibility;
        }
        throw null;
    }

    /**
     * A null goods or null module gives GONE here instead of throwing, unlike the price getters.
     */
    public final int getGoodsNameVisibility() {
        DesignerProductGoods current = this.goods;
        if (current != null) {
            FashionModule module = current.getModule();
            return (module == null || module.getShowGoodsName() != 1) ? View.GONE : View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Follows the same rule as getGoodsNameVisibility, but reads the showSalePrice flag.
     */
    public final int getSalePriceVisibility() {
        DesignerProductGoods current = this.goods;
        if (current != null) {
            FashionModule module = current.getModule();
            return (module == null || module.getShowSalePrice() != 1) ? View.GONE : View.VISIBLE;
        }
        return View.GONE;
    }

    public final void openLink() {
        // Passes null as the uri when no goods has been set.
        DeepLinkRouter.openUri(this.goods != null ? this.goods.getLink() : null, this.context);
    }

    /**
     * The content container is emptied first, so repeated calls never stack overlays. The price
     * preview takes priority and returns early, so at most one of the two overlays is added.
     */
    public final void refreshPreviewViews() {
        this.binding.content.removeAllViews();
        if (this.goods != null) {
            FashionModule module = this.goods.getModule();
            // The preview needs showPreviewPrice equal to 1, a non-null pricePreview, and both a
            // rect and an image on it.
            if (module != null && module.getShowPreviewPrice() == 1 && this.goods.getPricePreview() != null) {
                GoodsPricePreviewModel pricePreview = this.goods.getPricePreview();
                RectModel rect = pricePreview != null ? pricePreview.getRect() : null;
                if (rect != null) {
                    GoodsPricePreviewModel pricePreview2 = this.goods.getPricePreview();
                    ImageModel previewImage = pricePreview2 != null ? pricePreview2.getImage() : null;
                    if (previewImage != null) {
                        // The preview is 73% of the item width, and its height keeps the image's
                        // aspect ratio. For example, width 300 gives 219, and a 200x100 image
                        // gives 219 * 100 / 200 = 109.5, which truncates to 109.
                        int previewWidth = (int) (((float) this.width) * 0.73f);
                        float scaledWidth = ((float) previewWidth) * 1.0f;
                        GoodsPricePreviewModel pricePreview3 = this.goods.getPricePreview();
                        ImageModel image = pricePreview3.getImage();
                        float scaledHeight = scaledWidth * ((float) image.getHeight());
                        GoodsPricePreviewModel pricePreview4 = this.goods.getPricePreview();
                        ImageModel image2 = pricePreview4.getImage();
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(previewWidth, (int) (scaledHeight / ((float) image2.getWidth())));
                        ViewGroup viewGroup = this.binding.content;
                        Context previewContext = this.context;
                        GoodsPricePreviewModel pricePreview5 = this.goods.getPricePreview();
                        viewGroup.addView(ViewFactory.createPricePreviewView(previewContext, pricePreview5, previewWidth), layoutParams);
                        return;
                    }
                }
            }
        }
        if (this.goods != null) {
            FashionModule module = this.goods.getModule();
            // The label is added only when showGoodsTag is 1 and the label's image string is
            // non-empty.
            if (module != null && module.getShowGoodsTag() == 1 && this.goods.getActivityLabel() != null) {
                ActivityLabelModel activityLabel = this.goods.getActivityLabel();
                if (activityLabel == null) {
                    throw null;
                }
                if (!TextUtils.isEmpty(activityLabel.getImage())) {
                    ViewGroup labelContainer = this.binding.content;
                    Context labelContext = this.context;
                    labelContainer.addView(ViewFactory.createActivityLabelView(labelContext, this.goods.getActivityLabel(), this.width));
                }
            }
        }
    }

    @Override
    public void setData(DesignerProductGoods model, int position) {
        // Intrinsics.areEqual tolerates nulls, so setting the same model again skips the rebuild.
        // The overlay is rebuilt before notifyChange, so listeners see the new content.
        if (!Intrinsics.areEqual(this.goods, model)) {
            this.goods = model;
            refreshPreviewViews();
            notifyChange();
        }
    }
}
