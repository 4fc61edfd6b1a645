/*
 * Binds one recommended-goods row. A RecommendGoodsDelegate's goods image, name and price go into
 * the image and two text views inherited from ImageTitleBinding, and a tap on the row goes back to
 * the delegate. setItem and onItemChange only set bits in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.yourdream.common.utils.StringUtils;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import d.g.a.i0.i.s.f.delegate.RecommendGoodsDelegate;

public class GoodsItemBinding3 extends ImageTitleBinding implements ViewClickListener.ClickHandler {


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * The -1 start value is replaced by 0x2 when the constructor calls invalidateAll. Bits 0x4 and
     * 0x8 are never stored here, only in the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener clickListener;

    public GoodsItemBinding3(@Nullable DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }


    /**
     * Registers the delegate as observable slot 0 so its change notifications reach onFieldChange.
     * With null, the name and image are cleared and the price text is built from 0.
     */
    public void setItem(@Nullable RecommendGoodsDelegate item) {
        updateRegistration(0, item);
        this.mViewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View view) {
        RecommendGoodsDelegate item = this.mViewModel;
        if (item != null) {
            item.onRecommendClick();
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change that arrives mid-pass sets fresh
        // bits and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RecommendGoodsDelegate item = this.mViewModel;
        long itemDirty = dirtyFlags & 0x3L;
        float goodsPrice = 0.0F;
        String priceText = null;
        GoodsModel itemGoods;
        float goodsVipPrice;
        boolean hasVipPrice;
        String imageUrl;
        String goodsName;
        if (itemDirty != 0L) {
            if (item != null) {
                // read item.goods
                itemGoods = item.getGoods();
            } else {
                itemGoods = null;
            }
            ImageModel goodsImage;
            if (itemGoods != null) {
                goodsVipPrice = itemGoods.getVipPrice();
                goodsImage = itemGoods.getImage();
                goodsName = itemGoods.getGoodsName();
            } else {
                goodsImage = null;
                goodsName = null;
                goodsVipPrice = 0.0F;
            }
            // A vip price of exactly 0 counts as none. For example, vipPrice 59.9 sets local bit
            // 0x8 and getPrice() is never called, while vipPrice 0 sets 0x4 so the block below
            // reads the regular price.
            hasVipPrice = goodsVipPrice != 0.0F;
            if (itemDirty != 0L) {
                if (hasVipPrice) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            imageUrl = goodsImage != null ? goodsImage.getImage() : null;
        } else {
            itemGoods = null;
            imageUrl = null;
            goodsName = null;
            goodsVipPrice = 0.0F;
            hasVipPrice = false;
        }
        // the regular price is only needed when there is no vip price
        if ((dirtyFlags & 0x4L) != 0L && itemGoods != null) {
            goodsPrice = itemGoods.getPrice();
        }
        long textDirty = dirtyFlags & 0x3L;
        if (textDirty != 0L) {
            // Uses the vip price when present, else the regular one (0 when goods is null), then
            // inserts the result into the sku_price string resource.
            String formattedPrice = StringUtils.getString(hasVipPrice ? goodsVipPrice : goodsPrice, 2);
            priceText = getRoot().getContext().getString(R.string.sku_price, formattedPrice);
        }
        if (textDirty != 0L) {
            BindingAdapters.setImageUrlWithWidth(this.image, imageUrl, 400);
            TextViewBindingAdapter.setText(this.titleText, goodsName);
            TextViewBindingAdapter.setText(this.subtitleText, priceText);
        }
        // Only a full invalidation sets 0x2, so the root's click handler is attached after
        // construction or invalidateAll, not on every setItem.
        if ((dirtyFlags & 0x2L) != 0L) {
            BindingAdapters.setOnClickJump(this.root, this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops a pending 0x1; because 0x2 is inside every mask
            // executeBindings tests, everything is rebound anyway.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onItemChange((RecommendGoodsDelegate) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((RecommendGoodsDelegate) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public GoodsItemBinding3(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // 1 is the number of observable slots; bindings index 0 is the root LinearLayout and 1 to
        // 3 are the image and the two text views.
        super(bindingComponent, root, 1
                , (ICYDraweeView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[0]
        );
        this.image.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    public final boolean onItemChange(RecommendGoodsDelegate delegate, int fieldId) {
        // Field id 0 marks the whole delegate as changed; notifications for any single property id
        // return false and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
