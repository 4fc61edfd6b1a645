/*
 * Binds one selectable goods row to a GoodsItemViewModel held in the inherited mOptionModel.
 * setItem, or setVariable with id 37, stores the model, registers it as observable local field 0
 * and raises dirty flag 0x1, while invalidateAll raises 0x2. When either flag is set,
 * executeBindings fills brand, name, image, price label and the radio button from item.goods. It
 * attaches the two click listeners only under 0x2. Both listeners route to onItemSingleClick,
 * which toggles the item's selection.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.BindingAdapters;
import app.community.publish.goods.GoodsItemViewModel;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.GoodsModel;
import com.yourdream.common.utils.StringUtils;

public class GoodsItemBinding2 extends RadioOptionBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // img1 fills slot 7 of the bindings array, and the constructor passes that slot as the
        // first view argument to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img1, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView titleView;
    @Nullable
    public final ViewSingleClickListener mCallback13;
    @Nullable
    public final ViewSingleClickListener mCallback14;

    public GoodsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view at that slot index. Tags are cleared once the views are
     * captured, and setRootTag ties the root to this binding. The two listeners are created before
     * invalidateAll requests the first pass, so that pass can attach them.
     */
    public GoodsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (TextView) bindings[3]
            , (ICYDraweeView) bindings[1]
            , (TextView) bindings[2]
            , (AppCompatRadioButton) bindings[5]
            , (View) bindings[6]
            );
        this.titleText.setTag(null);
        this.imageView.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.radioButton.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        mCallback13 = new ViewSingleClickListener(this, 1);
        mCallback14 = new ViewSingleClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones field initializer is replaced by
                // 0x2 alone. 0x2 still falls inside the 0x3 mask, so the first pass binds the
                // texts from any item already set as well as the click listeners.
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
            // Only variable id 37 is accepted; any other id returns false and leaves the binding
            // unchanged.
            if (37 == variableId) {
                setItem((GoodsItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setItem(@Nullable GoodsItemViewModel Item) {
        // Registering the new model as local field 0 routes its property notifications to
        // onFieldChange. Flag 0x1 then rebinds only the goods views, not the listeners.
        updateRegistration(0, Item);
        this.mOptionModel = Item;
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
                return onChangeItem((GoodsItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the item dirty; a notification for any other property id returns false
     * and schedules nothing.
     */
    public final boolean onChangeItem(GoodsItemViewModel Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh flags for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemGoodsHasVideo = false;
        String itemGoodsImageUrl = null;
        String itemGoodsBrand = null;
        String itemGoodsName = null;
        String itemGoodsPriceText = null;
        GoodsItemViewModel item = mOptionModel;

        // With a null item or null goods, the strings stay null, the price stays 0f and hasVideo
        // stays false.
        if ((dirtyFlags & 0x3L) != 0) {
                GoodsModel itemGoods = null;
                if (item != null) {
                    // read item.goods
                    itemGoods = item.getGoods();
                }

                ImageModel itemGoodsImage = null;
                float itemGoodsPrice = 0f;
                int itemGoodsIsHasVideo = 0;
                if (itemGoods != null) {
                    // read item.goods.image
                    itemGoodsImage = itemGoods.getImage();
                    // read item.goods.brand
                    itemGoodsBrand = itemGoods.getBrand();
                    // read item.goods.price
                    itemGoodsPrice = itemGoods.getPrice();
                    // read item.goods.goodsName
                    itemGoodsName = itemGoods.getGoodsName();
                    // read item.goods.isHasVideo
                    itemGoodsIsHasVideo = itemGoods.getIsHasVideo();
                }

                if (itemGoodsImage != null) {
                    // read item.goods.image.image
                    itemGoodsImageUrl = itemGoodsImage.getImage();
                }
                // The price is formatted even when goods is null, so the label gets a formatted
                // zero through the string resource rather than null.
                String itemGoodsPriceFormatted = StringUtils.formatDecimal(itemGoodsPrice, 2);
                // Only a value of exactly 1 checks the radio button; 0, 2 or any other value
                // leaves it unchecked.
                itemGoodsHasVideo = itemGoodsIsHasVideo == 1;
                // price label with the price formatted to two decimals
                itemGoodsPriceText = getRoot().getContext().getString(R.string.bargain_price_symbol, itemGoodsPriceFormatted);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemGoodsBrand);
            // The image is loaded with 400 passed as the width argument.
            BindingAdapters.setImageUrlWithWidth(this.imageView, itemGoodsImageUrl, 400);
            TextViewBindingAdapter.setText(this.subtitleText, itemGoodsName);
            TextViewBindingAdapter.setText(this.titleView, itemGoodsPriceText);
            CompoundButtonBindingAdapter.setChecked(this.radioButton, itemGoodsHasVideo);
        }
        // This runs only on the initial or invalidateAll pass: the root gets listener 1 and the
        // divider gets listener 2.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.mboundView0, mCallback13);
            BindingAdapters.setOnClick(this.divider, mCallback14);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        // Source 1 (root) and source 2 (divider) both toggle the item's selection. Any other id
        // does nothing, and so does a null item.
        if (sourceId != 1) {
            if (sourceId == 2) {
                GoodsItemViewModel item = mOptionModel;
                if (item != null) {
                    item.toggleSelected();
                }
            }
        } else {
            GoodsItemViewModel item = mOptionModel;
            if (item != null) {
                item.toggleSelected();
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
