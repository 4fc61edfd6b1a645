/*
 * Binds an OrderDetailCouponItem to a ConstraintLayout order summary: texts, per-view
 * visibilities, a chat click listener, four Group visibilities driven by observable Boolean flags,
 * and two single-click listeners. The item sits in observed slot 1; the four
 * ObservableField<Boolean> values it returns are registered in slots 0, 2, 3 and 4 whenever their
 * group is recomputed, so a flag change marks only its own bit. onFieldChange turns each slot's
 * callback into a dirtyFlags bit, and executeBindings clears those bits, recomputes only what they
 * cover and writes only the matching views. Clicks on promotionText or promotionLabel arrive
 * through onItemSingleClick.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.R;

import app.binding.adapters.BindingAdapters;
import app.common.ui.recycler.DebouncedClickListener;
import app.order.detail.OrderDetailCouponItem;
import app.ui.listener.ViewSingleClickListener;

/**
 * Implements the single-click handler so the two listeners built in the constructor call back into
 * onItemSingleClick with their ids 1 and 2.
 */
public class ProductInfoBinding5 extends OrderDetailCouponBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES =
            null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // These views are found by id and placed in slots 22 to 32 of the bindings array, after
        // slots 0 to 21.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.teldanex.icy.R.id.discount_line_view, 22);
        VIEW_ID_MAP.put(com.teldanex.icy.R.id.totalLabelTextView, 23);
        VIEW_ID_MAP.put(com.teldanex.icy.R.id.promotion_discounts, 24);
        VIEW_ID_MAP.put(com.teldanex.icy.R.id.coupon, 25);
        VIEW_ID_MAP.put(com.teldanex.icy.R.id.chopTextView, 26);
        VIEW_ID_MAP.put(com.teldanex.icy.R.id.shipping, 27);
        VIEW_ID_MAP.put(com.teldanex.icy.R.id.message_line_view, 28);
        VIEW_ID_MAP.put(com.teldanex.icy.R.id.serviceChargeLine, 29);
        VIEW_ID_MAP.put(com.teldanex.icy.R.id.prices_line_view, 30);
        // This id comes from the Material library's R class rather than the app's, so slot 31 is
        // whichever view in the layout carries that id.
        VIEW_ID_MAP.put(R.id.message, 31);
        VIEW_ID_MAP.put(com.teldanex.icy.R.id.message_line_view_1, 32);
    }

    /**
     * Views kept here rather than in the base class; each of the four Group fields sets the
     * visibility of every view it references at once.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Group groupPrice;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Group groupDetail;
    @NonNull
    public final Group groupSubtitle;
    @NonNull
    public final Group groupExtra;
    /**
     * Both listeners are built once in the constructor and attached only during a full rebind;
     * each passes its own id to onItemSingleClick.
     */
    @Nullable
    public final DebouncedClickListener firstBinding;
    @Nullable
    public final DebouncedClickListener secondBinding;
    // 0x1 promotionShown, 0x2 item, 0x4 detailShown, 0x8 messageShown, 0x10 bargainShown, 0x20 full rebind
    public long dirtyFlags = -1L;

    public ProductInfoBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is the total slot count, matching the indexes 0 to 32 read by the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, EMPTY_INCLUDES, VIEW_ID_MAP));
    }

    public ProductInfoBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed slots, 0 to 4: the item and its four Boolean flags. The
        // order of the views passed here must match the base class's constructor parameters, since
        // each entry is cast to the type given beside it.
        super(bindingComponent, root, 5
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[9]
                , (TextView) bindings[26]
                , (TextView) bindings[21]
                , (TextView) bindings[25]
                , (TextView) bindings[7]
                , (View) bindings[22]
                , (TextView) bindings[12]
                , (TextView) bindings[31]
                , (TextView) bindings[19]
                , (View) bindings[28]
                , (View) bindings[32]
                , (TextView) bindings[16]
                , (View) bindings[30]
                , (TextView) bindings[24]
                , (TextView) bindings[4]
                , (ImageView) bindings[5]
                , (View) bindings[29]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[27]
                , (TextView) bindings[11]
                , (View) bindings[2]
                , (TextView) bindings[23]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        // Each view's binding tag is cleared; the fields assigned in this constructor, such as
        // rootView and groupPrice, must be set before their setTag calls, which is why those pairs
        // sit together.
        this.tipText.setTag(null);
        this.tipView.setTag(null);
        this.titleLabel.setTag(null);
        this.actionView.setTag(null);
        this.discountText.setTag(null);
        this.shippingPriceTip.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.groupPrice = (Group) bindings[10];
        this.groupPrice.setTag(null);
        this.titleText = (TextView) bindings[15];
        this.titleText.setTag(null);
        this.groupDetail = (Group) bindings[20];
        this.groupDetail.setTag(null);
        this.groupSubtitle = (Group) bindings[6];
        this.groupSubtitle.setTag(null);
        this.groupExtra = (Group) bindings[8];
        this.groupExtra.setTag(null);
        this.messageText.setTag(null);
        this.productPointText.setTag(null);
        this.promotionText.setTag(null);
        this.promotionLabel.setTag(null);
        this.cancelFeeText.setTag(null);
        this.cancelFeeView.setTag(null);
        this.shippingPriceText.setTag(null);
        this.tipView2.setTag(null);
        this.tipText2.setTag(null);
        this.tipLabel.setTag(null);
        setRootTag(root);
        // listeners
        this.firstBinding = new ViewSingleClickListener(this, 1);
        this.secondBinding = new ViewSingleClickListener(this, 2);
        // invalidateAll comes last so the full pass it schedules with bit 0x20 finds both
        // listeners already created and can attach them.
        invalidateAll();
    }

    /**
     * Sets the variable value for {@code item}.
     *
     * @param variableId The variable identifier to set the value to
     * @param variable The new value to assign to the variable
     * @return false if the variable ID could not be mapped to a variable name
     * or {@code item} is not supported in this layout. Otherwise, return true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; the value is cast to OrderDetailCouponItem without a type
        // check.
        if (37 == variableId) {
            setItem((OrderDetailCouponItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OrderDetailCouponItem item) {
        // Slot 1 follows the new item at once, while the flag slots are re-pointed at the new
        // item's fields during the next executeBindings, because bit 0x2 is part of every flag
        // mask there.
        updateRegistration(1, item);
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot-to-bit map: slot 0 sets 0x1, slot 1 sets 0x2, slot 2 sets 0x4, slot 3 sets 0x8 and
        // slot 4 sets 0x10; any other slot returns false. Slot 0 holds the field from
        // getPromotionShown, registered in executeBindings.
        if (localFieldId == 0) {
            return onEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        if (localFieldId == 1) {
            return onItemChanged((OrderDetailCouponItem) object, fieldId);
        }
        if (localFieldId == 2) {
            return onLoadingChanged((ObservableField<Boolean>) object, fieldId);
        }
        if (localFieldId == 3) {
            return onVisibleChanged((ObservableField<Boolean>) object, fieldId);
        }
        if (localFieldId == 4) {
            return onSelectedChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(OrderDetailCouponItem item, int fieldId) {
        // Only field id 0 marks the item dirty; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each flag handler sets only its own bit, so one Boolean changing recomputes and writes one
     * Group and leaves the texts untouched.
     */
    public final boolean onEnabledChanged(ObservableField<Boolean> isEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onLoadingChanged(ObservableField<Boolean> isLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibleChanged(ObservableField<Boolean> isVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSelectedChanged(ObservableField<Boolean> value, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving during the pass sets bits for
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OrderDetailCouponItem item = this.item;
        int tipView2Visibility;
        int groupExtraVisibility;
        int groupDetailVisibility;
        int groupSubtitleVisibility;
        int groupPriceVisibility;
        String itemDiscountText;
        CharSequence itemRequestLinkText;
        int itemUnderTotalTipVisibility;
        String itemBargainDiscountText;
        CharSequence itemCancelFeeText;
        CharSequence itemUnderTotalTipText;
        String itemAfterVipTotalText;
        CharSequence itemShippingPriceText;
        CharSequence itemBalanceDeductionText;
        String itemPriceText;
        int itemCancelFeeVisibility;
        String itemCountText;
        CharSequence itemMessageText;
        View.OnClickListener itemChatClickListener;
        CharSequence itemPromotionDiscountText;
        CharSequence itemShippingPriceTip;
        int itemBalanceDeductionVisibility;
        int shippingPriceTipVisibility;
        // 0x3f covers all six bits; when none is set every value falls to its default and, since
        // each write mask below is a subset of 0x3f, nothing is written.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x22 is an item change or full rebind. Example: if only the promotion flag changed,
            // dirtyFlags is 0x1, so 0x3f matches, 0x22 does not and 0x23 does, and only
            // groupSubtitle is recomputed and written.
            long dirtyFlagsItem = dirtyFlags & 0x22L;
            if (dirtyFlagsItem != 0L) {
                if (item != null) {
                    itemDiscountText = item.getDiscountText();
                    itemRequestLinkText = item.getRequestLinkText();
                    itemUnderTotalTipVisibility = item.getUnderTotalTipVisibility();
                    itemBargainDiscountText = item.getBargainDiscountText();
                    itemCancelFeeText = item.getCancelFeeText();
                    itemUnderTotalTipText = item.getUnderTotalTipText();
                    itemAfterVipTotalText = item.getAfterVipTotalText();
                    itemShippingPriceText = item.getShippingPriceText();
                    itemBalanceDeductionText = item.getBalanceDeductionText();
                    itemPriceText = item.getPriceText();
                    itemCancelFeeVisibility = item.getCancelFeeVisibility();
                    itemCountText = item.getCountText();
                    itemMessageText = item.getMessageText();
                    itemChatClickListener = item.getChatClickListener();
                    itemPromotionDiscountText = item.getPromotionDiscountText();
                    itemShippingPriceTip = item.getShippingPriceTip();
                    itemBalanceDeductionVisibility = item.getBalanceDeductionVisibility();
                } else {
                    itemDiscountText = null;
                    itemRequestLinkText = null;
                    itemUnderTotalTipVisibility = 0;
                    itemBargainDiscountText = null;
                    itemCancelFeeText = null;
                    itemUnderTotalTipText = null;
                    itemAfterVipTotalText = null;
                    itemShippingPriceText = null;
                    itemBalanceDeductionText = null;
                    itemPriceText = null;
                    itemCancelFeeVisibility = 0;
                    itemCountText = null;
                    itemMessageText = null;
                    itemChatClickListener = null;
                    itemPromotionDiscountText = null;
                    itemShippingPriceTip = null;
                    itemBalanceDeductionVisibility = 0;
                }
                // tipView2 is hidden while the under-total tip is visible
                boolean underTotalTipVisible = itemUnderTotalTipVisibility == 0;
                // TextUtils.isEmpty treats null and zero-length text alike, so a missing tip hides
                // shippingPriceTip; 8 is View.GONE and 0 is View.VISIBLE.
                boolean shippingPriceTipEmpty = TextUtils.isEmpty(itemShippingPriceTip);
                if (dirtyFlagsItem != 0L) {
                    dirtyFlags |= underTotalTipVisible ? 512L : 256L;
                }
                if ((dirtyFlags & 0x22L) != 0L) {
                    dirtyFlags |= shippingPriceTipEmpty ? 8192L : 4096L;
                }
                tipView2Visibility = underTotalTipVisible ? 8 : 0;
                shippingPriceTipVisibility = shippingPriceTipEmpty ? 8 : 0;
            } else {
                // These defaults are never written to views, because the 0x22 block below is
                // skipped whenever this branch runs.
                tipView2Visibility = 0;
                shippingPriceTipVisibility = 0;
                itemDiscountText = null;
                itemRequestLinkText = null;
                itemUnderTotalTipVisibility = 0;
                itemBargainDiscountText = null;
                itemCancelFeeText = null;
                itemUnderTotalTipText = null;
                itemAfterVipTotalText = null;
                itemShippingPriceText = null;
                itemBalanceDeductionText = null;
                itemPriceText = null;
                itemCancelFeeVisibility = 0;
                itemCountText = null;
                itemMessageText = null;
                itemChatClickListener = null;
                itemPromotionDiscountText = null;
                itemShippingPriceTip = null;
                itemBalanceDeductionVisibility = 0;
            }
            // Mask 0x23 is the promotion flag, the item or a full rebind. The flag is re-read from
            // the current item and its field re-registered in slot 0, so after setItem the old
            // item's field no longer drives this binding.
            long dirtyFlagsPromotionShown = dirtyFlags & 0x23L;
            if (dirtyFlagsPromotionShown != 0L) {
                ObservableField<Boolean> itemPromotionShown = item != null ? item.getPromotionShown() : null;
                updateRegistration(0, itemPromotionShown);
                // safeUnbox turns a null field or a null value into false, which hides the group.
                boolean promotionShown = ViewDataBinding.safeUnbox(itemPromotionShown != null ? itemPromotionShown.get() : null);
                if (dirtyFlagsPromotionShown != 0L) {
                    dirtyFlags |= promotionShown ? 128L : 64L;
                }
                // Example: get() returns TRUE, so groupSubtitle gets 0 and is shown; FALSE or null
                // gives 8 and hides it.
                groupSubtitleVisibility = promotionShown ? 0 : 8;
            } else {
                groupSubtitleVisibility = 0;
            }
            long dirtyFlagsDetailShown = dirtyFlags & 0x26L;
            if (dirtyFlagsDetailShown != 0L) {
                // The detail group follows getDiscountShown, observed in slot 2 and marked dirty
                // through bit 0x4, with mask 0x26 adding the item and full-rebind bits.
                ObservableField<Boolean> itemDetailShown = item != null ? item.getDiscountShown() : null;
                updateRegistration(2, itemDetailShown);
                boolean detailShown = ViewDataBinding.safeUnbox(itemDetailShown != null ? itemDetailShown.get() : null);
                if (dirtyFlagsDetailShown != 0L) {
                    dirtyFlags |= detailShown ? 32768L : 16384L;
                }
                groupDetailVisibility = detailShown ? 0 : 8;
            } else {
                groupDetailVisibility = 0;
            }
            long dirtyFlagsMessageShown = dirtyFlags & 0x2aL;
            if (dirtyFlagsMessageShown != 0L) {
                // The extra group follows getMessageShown, observed in slot 3 and marked dirty
                // through bit 0x8; mask 0x2a adds the item and full-rebind bits.
                ObservableField<Boolean> itemMessageShown = item != null ? item.getMessageShown() : null;
                updateRegistration(3, itemMessageShown);
                boolean messageShown = ViewDataBinding.safeUnbox(itemMessageShown != null ? itemMessageShown.get() : null);
                if (dirtyFlagsMessageShown != 0L) {
                    dirtyFlags |= messageShown ? 2048L : 1024L;
                }
                groupExtraVisibility = messageShown ? 0 : 8;
            } else {
                groupExtraVisibility = 0;
            }
            long dirtyFlagsBargainShown = dirtyFlags & 0x32L;
            if (dirtyFlagsBargainShown != 0L) {
                // The price group follows getBargainShown, observed in slot 4 and marked dirty
                // through bit 0x10; mask 0x32 adds the item and full-rebind bits.
                ObservableField<Boolean> itemBargainShown = item != null ? item.getBargainShown() : null;
                updateRegistration(4, itemBargainShown);
                boolean bargainShown = ViewDataBinding.safeUnbox(itemBargainShown != null ? itemBargainShown.get() : null);
                if (dirtyFlagsBargainShown != 0L) {
                    dirtyFlags |= bargainShown ? 131072L : 65536L;
                }
                groupPriceVisibility = bargainShown ? 0 : 8;
            } else {
                groupPriceVisibility = 0;
            }
        } else {
            // Reached only when no bit is set, and then every write block below is skipped, so
            // these values are never applied.
            itemBalanceDeductionText = null;
            itemBalanceDeductionVisibility = 0;
            itemBargainDiscountText = null;
            itemChatClickListener = null;
            itemRequestLinkText = null;
            itemMessageText = null;
            itemPriceText = null;
            itemDiscountText = null;
            itemShippingPriceTip = null;
            shippingPriceTipVisibility = 0;
            itemCountText = null;
            itemPromotionDiscountText = null;
            itemCancelFeeVisibility = 0;
            itemCancelFeeText = null;
            itemShippingPriceText = null;
            tipView2Visibility = 0;
            itemAfterVipTotalText = null;
            itemUnderTotalTipText = null;
            itemUnderTotalTipVisibility = 0;
            groupPriceVisibility = 0;
            groupDetailVisibility = 0;
            groupSubtitleVisibility = 0;
            groupExtraVisibility = 0;
        }

        // Runs on an item change or full rebind and writes every text, per-view visibility and the
        // chat listener together, so a new item replaces all of the old item's values in one pass.
        if ((dirtyFlags & 0x22L) != 0L) {
            TextViewBindingAdapter.setText(this.tipText, itemBalanceDeductionText);
            // tipText and tipView share the balance-deduction visibility, just as cancelFeeText
            // and cancelFeeView share the cancel-fee visibility below.
            this.tipText.setVisibility(itemBalanceDeductionVisibility);
            this.tipView.setVisibility(itemBalanceDeductionVisibility);
            TextViewBindingAdapter.setText(this.titleLabel, itemBargainDiscountText);
            // A null listener from a missing item clears any listener set by an earlier item.
            this.actionView.setOnClickListener(itemChatClickListener);
            TextViewBindingAdapter.setText(this.actionView, itemRequestLinkText);
            TextViewBindingAdapter.setText(this.discountText, itemDiscountText);
            TextViewBindingAdapter.setText(this.shippingPriceTip, itemShippingPriceTip);
            this.shippingPriceTip.setVisibility(shippingPriceTipVisibility);
            TextViewBindingAdapter.setText(this.titleText, itemCountText);
            TextViewBindingAdapter.setText(this.messageText, itemMessageText);
            TextViewBindingAdapter.setText(this.productPointText, itemPriceText);
            TextViewBindingAdapter.setText(this.promotionText, itemPromotionDiscountText);
            this.cancelFeeText.setVisibility(itemCancelFeeVisibility);
            TextViewBindingAdapter.setText(this.cancelFeeText, itemCancelFeeText);
            this.cancelFeeView.setVisibility(itemCancelFeeVisibility);
            TextViewBindingAdapter.setText(this.shippingPriceText, itemShippingPriceText);
            this.tipView2.setVisibility(tipView2Visibility);
            TextViewBindingAdapter.setText(this.tipText2, itemAfterVipTotalText);
            TextViewBindingAdapter.setText(this.tipLabel, itemUnderTotalTipText);
            this.tipLabel.setVisibility(itemUnderTotalTipVisibility);
        }
        // Each Group is written only under the same mask used to compute its visibility, so a
        // skipped computation never leaves a default applied.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.groupPrice.setVisibility(groupPriceVisibility);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            this.groupDetail.setVisibility(groupDetailVisibility);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            this.groupSubtitle.setVisibility(groupSubtitleVisibility);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            this.groupExtra.setVisibility(groupExtraVisibility);
        }
        // Only on a full rebind; the listeners do not depend on the item, so item changes leave
        // them in place.
        if ((dirtyFlags & 0x20L) != 0L) {
            BindingAdapters.setOnClick(this.promotionText, this.firstBinding);
            BindingAdapters.setOnClick(this.promotionLabel, this.secondBinding);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x20; every mask in executeBindings includes
                // 0x20, so the full pass covers whatever was pending.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value held before the
            // constructor's invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onItemSingleClick(int which, View v) {
        // Both ids run the same action on the item read at click time, so the listeners follow
        // later setItem calls; with no item the click does nothing.
        switch (which) {
            case 1: {
                OrderDetailCouponItem item = this.item;
                if (item != null) {
                    item.showPromotionDiscounts();
                }
                break;
            }
            case 2: {
                OrderDetailCouponItem item = this.item;
                if (item != null) {
                    item.showPromotionDiscounts();
                }
                break;
            }
        }
    }
}
