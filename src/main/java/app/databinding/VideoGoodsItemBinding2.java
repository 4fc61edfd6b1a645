/*
 * Binds a video goods item view model to a card that shows the goods image, name, price, a
 * struck-through original price, a time-limited discount badge and a VIP price line. Setting the
 * item, or a change it reports, marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings
 * reads the goods info model, formats prices to two decimals after the price symbol, and sets each
 * optional line's visibility by comparing prices. Higher bits on its local flag copy record which
 * branch each comparison took, and the discount checks read them. Taps on the container open the
 * goods detail, and a single-click handler on the image view shows the detail dialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ScreenUtils;
import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.goods.model.top.GoodsInfoModel;
import com.teldanex.icy.ui.page.goods.model.top.GoodsTimeLimitDiscount;
import com.teldanex.icy.ui.page.goods.video.viewmodel.VideoGoodsItemVM;
import com.teldanex.icy.ui.page.tab.me.vh.UserInfoVH;
import com.teldanex.icy.widget.FlowLayout;
import com.yourdream.common.utils.StringUtils;
import com.teldanex.icy.widget.ShapeTextView;

public class VideoGoodsItemBinding2 extends VideoGoodsItemBinding implements ViewSingleClickListener.SingleClickHandler, ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView1;
    @NonNull
    public final ICYDraweeView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final ShapeTextView mboundView5;
    @NonNull
    public final ImageView mboundView6;
    @NonNull
    public final TextView mboundView7;

    /**
     * Built as a ViewSingleClickListener with source id 2; attached to the image view and routed
     * to showGoodsDetailDialog.
     */
    @Nullable
    public final DebouncedClickListener mCallback58;

    /**
     * Source id 1, attached to the container and routed to openGoodsDetail.
     */
    @Nullable
    public final View.OnClickListener mCallback57;

    // monitor those view variables.
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The flow layout and the foreground view have ids but no bindings, so they take slots 10
        // and 11.
        sViewsWithIds.put(R.id.flowLayout, 10);
        sViewsWithIds.put(R.id.foregroundView, 11);
    }

    public VideoGoodsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots; the bound views sit at indices 0 to 9, and the field name suffixes do not
        // match the slot numbers, for example mboundView2 comes from slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public VideoGoodsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FlowLayout) bindings[10]
                , (View) bindings[11]
                , (LinearLayout) bindings[2]
                , (FrameLayout) bindings[1]
                , (TextView) bindings[6]
                );
        this.container.setTag(null);
        this.frame.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[0];
        // Each tag used during mapping is cleared after its view is found.
        this.mboundView1.setTag(null);
        this.mboundView2 = (ICYDraweeView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ShapeTextView) bindings[7];
        this.mboundView5.setTag(null);
        this.mboundView6 = (ImageView) bindings[8];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[9];
        this.mboundView7.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new ViewSingleClickListener(this, 2);
        mCallback57 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((VideoGoodsItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable VideoGoodsItemVM Item) {
        updateRegistration(0, Item);
        // Registering the item in slot 0 routes its change notifications to onFieldChange.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemChanged((VideoGoodsItemVM) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(VideoGoodsItemVM Item, int fieldId) {
        // Only field id 0, a whole-object change, marks the item dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        VideoGoodsItemVM item = mItem;
        // Each handler reads the item into a local once, so the null check and the call use the
        // same object; with no item the tap is dropped.
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.showGoodsDetailDialog();
        }
    }
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        VideoGoodsItemVM item = mItem;
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.openGoodsDetail();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken under the lock so that changes during the pass land in the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoGoodsItemVM item = mItem;
        // Keeps only the item and full-refresh bits; the model is read only when one of them is
        // set.
        long itemDirtyFlags = dirtyFlags & 0x3L;
        double goodsInfogetOriginalPrice;
        boolean goodsInfoTimeLimitDiscountJavaLangObjectNull;
        double goodsInfoTimeLimitDiscountgetPrice;
        java.lang.String discountText;
        int originalPriceVisibility;
        java.lang.String priceText;
        int vipPriceVisibility;
        java.lang.String originalPriceText;
        java.lang.String goodsInfoImage;
        java.lang.String vipPriceText;
        java.lang.String goodsInfoName;
        if (itemDirtyFlags != 0) {
            GoodsInfoModel goodsInfo = null;
            if (item != null) {
                // read item.goodsInfo
                goodsInfo = item.getModel();
            }
            int goodsInfoVipLevel;
            double goodsInfogetPrice;
            GoodsTimeLimitDiscount goodsInfoTimeLimitDiscount;
            float goodsInfogetVipPrice;
            if (goodsInfo != null) {
                goodsInfogetVipPrice = goodsInfo.getVipPrice();
                goodsInfoVipLevel = goodsInfo.getVipLevel();
                goodsInfogetOriginalPrice = goodsInfo.getOriginalPrice();
                goodsInfogetPrice = goodsInfo.getPrice();
                goodsInfoImage = goodsInfo.getImage();
                goodsInfoName = goodsInfo.getName();
                goodsInfoTimeLimitDiscount = goodsInfo.getTimeLimitDiscount();
            } else {
                // With no model every price is 0, so both comparisons below are false and the VIP
                // and original price lines are hidden.
                goodsInfoTimeLimitDiscount = null;
                goodsInfoImage = null;
                goodsInfoName = null;
                goodsInfogetPrice = 0.0;
                goodsInfogetVipPrice = 0.0F;
                goodsInfogetOriginalPrice = 0.0;
                goodsInfoVipLevel = 0;
            }
            // The float VIP price is widened to double before it is formatted and compared with
            // the double price.
            double vipPrice = goodsInfogetVipPrice;
            java.lang.String stringUtilsB = StringUtils.formatDecimal(vipPrice, 2);
            java.lang.String vipLevelName = UserInfoVH.getVipLevel(goodsInfoVipLevel);
            java.lang.String stringUtilsB1 = StringUtils.formatDecimal(goodsInfogetOriginalPrice, 2);
            java.lang.String stringUtilsB2 = StringUtils.formatDecimal(goodsInfogetPrice, 2);
            // For example, a price of 99 and a VIP price of 89 show the VIP line, and an original
            // price of 129 shows the struck-through original price.
            boolean goodsInfogetVipPriceGoodsInfogetPrice = vipPrice < goodsInfogetPrice;
            boolean goodsInfogetOriginalPriceGoodsInfogetPrice = goodsInfogetOriginalPrice > goodsInfogetPrice;
            goodsInfoTimeLimitDiscountJavaLangObjectNull = (goodsInfoTimeLimitDiscount) != (null);
            // Branch bits: 0x20 or 0x10 for the VIP comparison, 0x80 or 0x40 for the original
            // price comparison, and 0x800 or 0x400 for whether a discount object exists; the
            // discount check below reads 0x800.
            if(itemDirtyFlags != 0) {
                if(goodsInfogetVipPriceGoodsInfogetPrice) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsInfogetOriginalPriceGoodsInfogetPrice) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsInfoTimeLimitDiscountJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Without a discount object the discount price is 0, which later fails the positive
            // check.
            if (goodsInfoTimeLimitDiscount != null) {
                // read goodsInfo.timeLimitDiscount.getPrice()
                goodsInfoTimeLimitDiscountgetPrice = goodsInfoTimeLimitDiscount.getPrice();
            } else {
                goodsInfoTimeLimitDiscountgetPrice = 0.0;
            }
            // The VIP line is the level name from UserInfoVH.getVipLevel, then the label string,
            // then the VIP price with two decimals.
            java.lang.String vipLevelPriceLabel = vipLevelName + getRoot().getContext().getString(R.string.video_goods_vip_price_label);
            originalPriceText = getRoot().getContext().getString(R.string.price_symbol) + stringUtilsB1;
            priceText = getRoot().getContext().getString(R.string.price_symbol) + stringUtilsB2;
            vipPriceVisibility = ((goodsInfogetVipPriceGoodsInfogetPrice) ? (View.VISIBLE) : (View.GONE));
            originalPriceVisibility = ((goodsInfogetOriginalPriceGoodsInfogetPrice) ? (View.VISIBLE) : (View.GONE));
            // The badge value is the discount price over the original price, times 10, with one
            // decimal; for example 70 over 100 gives 0.7, and times 10 gives 7.
            double discountRatio = goodsInfoTimeLimitDiscountgetPrice / goodsInfogetOriginalPrice;
            vipPriceText = vipLevelPriceLabel + stringUtilsB;
            java.lang.String discountValue = StringUtils.formatDecimal(discountRatio * 10.0, 1);
            // The formatted value fills the argument of the discount string resource.
            discountText = getRoot().getContext().getString(R.string.goods_limit_discount, discountValue);
        } else {
            goodsInfoImage = null;
            goodsInfoName = null;
            originalPriceText = null;
            vipPriceText = null;
            discountText = null;
            priceText = null;
            goodsInfoTimeLimitDiscountJavaLangObjectNull = false;
            vipPriceVisibility = 0;
            goodsInfoTimeLimitDiscountgetPrice = 0.0;
            originalPriceVisibility = 0;
            goodsInfogetOriginalPrice = 0.0;
        }
        // the discount is shown when there is a positive discount price below the original price
        boolean discountPricePositive = (dirtyFlags & 0x800L) != 0 && goodsInfoTimeLimitDiscountgetPrice > 0.0;
        // The positive check holds only when a discount object exists (bit 0x800 and the null
        // check) and its price is above 0, and bit 0x8 or 0x4 records the result for the next
        // step.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!goodsInfoTimeLimitDiscountJavaLangObjectNull) {
                discountPricePositive = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(discountPricePositive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            discountPricePositive = false;
        }
        // The badge shows only if the discount price is positive and below the original price; for
        // example 70 against 100 shows it, while 0 or 120 against 100 hides it.
        boolean discountBelowOriginalPrice = (dirtyFlags & 0x8L) != 0 && goodsInfoTimeLimitDiscountgetPrice < goodsInfogetOriginalPrice;
        int discountVisibility;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!discountPricePositive) {
                discountBelowOriginalPrice = false;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(discountBelowOriginalPrice) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            discountVisibility = ((discountBelowOriginalPrice) ? (View.VISIBLE) : (View.GONE));
        } else {
            discountVisibility = 0;
        }
        // These settings do not depend on the item, so they run only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClickJump(this.container, mCallback57);
            // The frame height equals the screen width; for example, a screen width of 1080 gives
            // a frame height of 1080.
            BindingAdapters.setLayoutHeight(this.frame, ScreenUtils.getScreenWidth());
            BindingAdapters.setOnClick(this.mboundView6, mCallback58);
            BindingAdapters.setStrike(this.title, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The image URL is stored as the view's tag as well as loaded, so the view carries the
            // URL it was last bound to.
            mboundView2.setTag(goodsInfoImage);
            BindingAdapters.setImageUrl(this.mboundView2, goodsInfoImage);
            // Texts and visibilities are set together on every item change, so a rebound card
            // hides any lines that no longer apply.
            TextViewBindingAdapter.setText(this.mboundView3, goodsInfoName);
            TextViewBindingAdapter.setText(this.mboundView4, priceText);
            TextViewBindingAdapter.setText(this.mboundView5, discountText);
            this.mboundView5.setVisibility(discountVisibility);
            TextViewBindingAdapter.setText(this.mboundView7, vipPriceText);
            this.mboundView7.setVisibility(vipPriceVisibility);
            TextViewBindingAdapter.setText(this.title, originalPriceText);
            this.title.setVisibility(originalPriceVisibility);
        }
    }
}
