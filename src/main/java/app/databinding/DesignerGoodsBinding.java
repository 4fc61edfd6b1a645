/*
 * Binds one designer goods tile from a DesignerProductItem: brand, name, price and discount
 * labels, the image's size and URL, and a click that opens the item's link. The setter and the
 * change callback OR bit 0 into mDirtyFlags and request a rebind. invalidateAll sets bit 1, which
 * also installs the click listener. executeBindings snapshots and clears the bits, then rewrites
 * every label and the image whenever either bit is set.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;

import app.binding.adapters.BindingAdapters;
import app.designer.fashion.holder.DesignerProductItem;
import app.ui.listener.ViewClickListener;

/**
 * Implements the click handler so that its single listener, source id 1, calls back into this
 * binding.
 */
public class DesignerGoodsBinding extends DesignerGoodsBindingBase implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * imageLayout and price_preview_layout are found by id into slots 6 and 7 and receive no data
     * bindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final View.OnClickListener mItemClickListener;
    /**
     * All bits start set, but the constructor's invalidateAll replaces this with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.imageLayout, 6);
        sViewsWithIds.put(R.id.price_preview_layout, 7);
    }

    public DesignerGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an 8-slot array indexed by binding tag, with the two id-located
        // views in slots 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DesignerGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding can register, namely the view model in
        // slot 0.
        super(bindingComponent, root, 1, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (RelativeLayout) bindings[6],
                (LinearLayout) bindings[7], (ICYDraweeView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[5]);
        this.brandText.setTag((Object)null);
        this.priceLabel.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.goodsImage.setTag((Object)null);
        this.itemLayout.setTag((Object)null);
        this.discountLabel.setTag((Object)null);
        this.setRootTag(root);
        // Source id 1 is ignored by onItemClick, which always opens the link.
        this.mItemClickListener = new ViewClickListener(this, 1);
        // Makes the first pass write every view and install the click listener.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeDesignerGoodsViewModel((DesignerProductItem)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 marks bit 0. Other property ids return false and schedule no rebind.
     */
    public final boolean onChangeDesignerGoodsViewModel(DesignerProductItem designerGoodsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 37; any other id returns false.
        if (37 == variableId) {
            this.setDesignerGoodsViewModel((DesignerProductItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setDesignerGoodsViewModel(@Nullable DesignerProductItem designerGoodsViewModel) {
        // Moves the change listener from the previous item to the new one, or drops it when the
        // new item is null.
        this.updateRegistration(0, designerGoodsViewModel);
        this.mDesignerGoodsViewModel = designerGoodsViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        // Snapshot-and-clear under the lock, so changes made during the pass set bits for a later
        // pass.
        synchronized(this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        DesignerProductItem designerGoodsViewModel = this.mDesignerGoodsViewModel;
        // width and brand start at 0 and null because the write block below reads them. In
        // practice they are only written when bit 0 or bit 1 is set.
        int width = 0;
        String brand = null;
        int nameVisibility;
        String name;
        int priceVisibility;
        int brandVisibility;
        int discountVisibility;
        CharSequence discountText;
        int height;
        CharSequence priceText;
        String imageUrl;
        // 3 covers bits 0 and 1, so both a data change and a full rebind recompute everything.
        if ((flags & 3L) != 0L) {
            DesignerProductGoods goods;
            // A null item gives width and height 0 and visibilities of 0, which equals
            // View.VISIBLE.
            if (designerGoodsViewModel != null) {
                goods = designerGoodsViewModel.getGoods();
                nameVisibility = designerGoodsViewModel.getGoodsNameVisibility();
                discountVisibility = designerGoodsViewModel.getDiscountVisibility();
                discountText = designerGoodsViewModel.getDiscountText();
                width = designerGoodsViewModel.getWidth();
                height = designerGoodsViewModel.getHeight();
                priceText = designerGoodsViewModel.getPriceText();
                priceVisibility = designerGoodsViewModel.getSalePriceVisibility();
            } else {
                goods = null;
                discountText = null;
                priceText = null;
                priceVisibility = 0;
                nameVisibility = 0;
                discountVisibility = 0;
                width = 0;
                height = 0;
            }

            ImageModel image;
            String goodsBrand;
            if (goods != null) {
                image = goods.getImage();
                goodsBrand = goods.getBrand();
                name = goods.getName();
            } else {
                name = null;
                image = null;
                goodsBrand = null;
            }

            // The image URL is null when either the goods or its image is missing.
            imageUrl = image != null ? image.getImage() : null;
            boolean brandEmpty = TextUtils.isEmpty(goodsBrand);
            if ((flags & 3L) != 0L) {
                if (brandEmpty) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }

            // A null or empty brand hides brandText. For example, "" becomes GONE, while "Acme" is
            // shown.
            brandVisibility = brandEmpty ? View.GONE : View.VISIBLE;
            brand = goodsBrand;
        } else {
            priceText = null;
            name = null;
            imageUrl = null;
            discountText = null;
            brandVisibility = 0;
            priceVisibility = 0;
            nameVisibility = 0;
            height = 0;
            discountVisibility = 0;
        }

        if ((flags & 3L) != 0L) {
            // Every label's maximum width is capped at the item width taken from the view model.
            this.brandText.setMaxWidth(width);
            TextViewBindingAdapter.setText(this.brandText, brand);
            this.brandText.setVisibility(brandVisibility);
            this.priceLabel.setMaxWidth(width);
            TextViewBindingAdapter.setText(this.priceLabel, priceText);
            this.priceLabel.setVisibility(priceVisibility);
            this.nameText.setMaxWidth(width);
            TextViewBindingAdapter.setText(this.nameText, name);
            this.nameText.setVisibility(nameVisibility);
            // The image view is sized before its URL is set, with 400 passed as the width
            // argument.
            BindingAdapters.setLayoutHeight(this.goodsImage, height);
            BindingAdapters.setLayoutWidth(this.goodsImage, width);
            BindingAdapters.setImageUrlWithWidth(this.goodsImage, imageUrl, 400);
            this.discountLabel.setMaxWidth(width);
            TextViewBindingAdapter.setText(this.discountLabel, discountText);
            this.discountLabel.setVisibility(discountVisibility);
        }

        if ((flags & 2L) != 0L) {
            // The listener is installed only on a full rebind, not on data changes.
            BindingAdapters.setOnClickJump(this.itemLayout, this.mItemClickListener);
        }

    }

    /**
     * A click opens the current item's link and is ignored when no item is set.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        DesignerProductItem designerGoodsViewModel = this.mDesignerGoodsViewModel;
        boolean designerGoodsViewModelNotNull = designerGoodsViewModel != null;
        if (designerGoodsViewModelNotNull) {
            designerGoodsViewModel.openLink();
        }

    }
}
