/*
 * Binds an order-goods row layout to an OrderGoodsItem. Every text, colour, visibility and image
 * value comes from that item's getters in a single pass whenever the item is set or changes. Click
 * handlers are attached only on a full rebind. Two single-click listeners with ids 1 and 2 call
 * back into onItemSingleClick. Their ids choose between opening the order detail and opening the
 * goods link.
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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.order.item.OrderGoodsItem;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;

public class ItemCardBinding4 extends ItemDetailBinding3 implements
        ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Layout views without expressions take slots 11 to 14 of the 15-entry bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineView1, 11);
        sViewsWithIds.put(R.id.styleLayout, 12);
        sViewsWithIds.put(R.id.totalPriceLayout, 13);
        sViewsWithIds.put(R.id.priceLayout, 14);
    }

    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;
    /**
     * Id 2; attached to photo, it opens the goods link.
     */
    @Nullable
    public final DebouncedClickListener mCallback36;
    /**
     * Id 1; attached to the root layout, it opens the order detail.
     */
    @Nullable
    public final DebouncedClickListener mCallback35;
    /**
     * Bit 0x1 means the item was set or changed; 0x2 means a full rebind from invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ItemCardBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ItemCardBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable slot count; only the item in slot 0 is watched.
        super(bindingComponent, root, 1
                , (TextView) bindings[5]
                , (TextView) bindings[9]
                , (ICYDraweeView) bindings[1]
                , (View) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[13]);
        // Clears the binding tags mapBindings used to find each bound view.
        this.brand.setTag(null);
        this.name.setTag(null);
        this.photo.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.oldPrice.setTag(null);
        this.price.setTag(null);
        this.rating.setTag(null);
        this.sales.setTag(null);
        this.stock.setTag(null);
        this.tag.setTag(null);
        setRootTag(root);
        // Built before invalidateAll so that the first bind already finds both callbacks.
        mCallback35 = new ViewSingleClickListener(this, 1);
        mCallback36 = new ViewSingleClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, yet the 0x3 mask below also matches, so a full rebind refreshes both
            // data and listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (37 == variableId) {
            setViewModel((OrderGoodsItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderGoodsItem ItemVm) {
        // Moves slot 0 to the new item so its later changes reach onChangeViewModel.
        updateRegistration(0, ItemVm);
        this.itemVm = ItemVm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((OrderGoodsItem) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(OrderGoodsItem ViewModel, int fieldId) {
        // Any property id other than 0 is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String brandGetColorText = null;
        String nameGetSizeText = null;
        String photoGetImageUrl = null;
        int priceGetRefundStatusColor = 0;
        String priceGetRefundStatusText = null;
        String oldPriceGetOriginalPriceText = null;
        String ratingGetGoodsName = null;
        int salesGetShippingTipVisibility = 0;
        String tagGetPriceText = null;
        String salesGetShippingTip = null;
        String stockGetCountText = null;
        int mboundView2GetTagColor = 0;
        int mboundView2GetFutureVisibility = 0;
        String mboundView2GetActionText = null;
        OrderGoodsItem ViewModel = this.itemVm;
        int mboundView2GetActionColor = 0;

        // With a null item, strings stay null and colours and visibilities stay 0, which is
        // View.VISIBLE, so mboundView2 and sales remain shown with empty text.
        if ((dirtyFlags & 0x3L) != 0) {

            if (ViewModel != null) {
                oldPriceGetOriginalPriceText = ViewModel.getOriginalPriceText();
                mboundView2GetActionText = ViewModel.getActionText();
                mboundView2GetFutureVisibility = ViewModel.getFutureVisibility();
                brandGetColorText = ViewModel.getColorText();
                mboundView2GetActionColor = ViewModel.getActionColor();
                salesGetShippingTipVisibility = ViewModel.getShippingTipVisibility();
                ratingGetGoodsName = ViewModel.getGoodsName();
                priceGetRefundStatusText = ViewModel.getRefundStatusText();
                priceGetRefundStatusColor = ViewModel.getRefundStatusColor();
                stockGetCountText = ViewModel.getCountText();
                tagGetPriceText = ViewModel.getPriceText();
                mboundView2GetTagColor = ViewModel.getTagColor();
                photoGetImageUrl = ViewModel.getImageUrl();
                nameGetSizeText = ViewModel.getSizeText();
                salesGetShippingTip = ViewModel.getShippingTip();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view takes the getter paired with it here: brand shows getColorText, name
            // getSizeText, rating getGoodsName, price getRefundStatusText, tag getPriceText and
            // stock getCountText.
            TextViewBindingAdapter.setText(this.brand, brandGetColorText);
            TextViewBindingAdapter.setText(this.name, nameGetSizeText);
            // The image is loaded through the shared adapter with 300 as its width argument.
            BindingAdapters.setImageUrlWithWidth(this.photo, photoGetImageUrl, 300);
            // mboundView2 takes its background from getActionColor, its text colour from
            // getTagColor and its visibility from getFutureVisibility.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(mboundView2GetActionColor));
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2GetActionText);
            this.mboundView2.setTextColor(mboundView2GetTagColor);
            this.mboundView2.setVisibility(mboundView2GetFutureVisibility);
            TextViewBindingAdapter.setText(this.oldPrice, oldPriceGetOriginalPriceText);
            TextViewBindingAdapter.setText(this.price, priceGetRefundStatusText);
            this.price.setTextColor(priceGetRefundStatusColor);
            TextViewBindingAdapter.setText(this.rating, ratingGetGoodsName);
            TextViewBindingAdapter.setText(this.sales, salesGetShippingTip);
            this.sales.setVisibility(salesGetShippingTipVisibility);
            TextViewBindingAdapter.setText(this.stock, stockGetCountText);
            TextViewBindingAdapter.setText(this.tag, tagGetPriceText);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Clicks are wired only on a full rebind (bit 0x2), because the callbacks never change
            // after construction.
            BindingAdapters.setOnClickJump(this.photo, this.mCallback36);
            BindingAdapters.setOnClickJump(this.mboundView0, this.mCallback35);
            // oldPrice, which shows the original price, is set struck through on every full rebind.
            BindingAdapters.setStrike(this.oldPrice, true);
        }
    }

    @Override
    public final void onItemSingleClick(int viewId, View view) {
        OrderGoodsItem itemVm = this.itemVm;
        boolean itemVmJavaLangObjectNull = false;


        // Ids not listed do nothing, and a null item skips the call.
        switch (viewId) {
            case 1: {
                itemVmJavaLangObjectNull = (itemVm) != (null);
                if (itemVmJavaLangObjectNull) {


                    itemVm.openOrderDetail();
                }
                break;
            }
            case 2: {
                itemVmJavaLangObjectNull = (itemVm) != (null);
                if (itemVmJavaLangObjectNull) {


                    itemVm.openGoodsLink();
                }
                break;
            }
        }
    }
}
