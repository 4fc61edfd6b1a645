/*
 * Binds one order goods row to a GoodsRefundViewModel and the OrderGoodsModel it holds. The row
 * shows a cover image, name, color, size and count lines, original and current prices, a shipping
 * tip, refund status and a logistics label, and sets the visibility of several of them. Three
 * dirty bits drive executeBindings: 0x1 when the model is set or reports a full change, 0x2 when
 * the model's color field changes, and 0x4 for the setup pass after invalidateAll. The color field
 * is observed on its own, so a color change only recolors actionView. A tap on the logistics label
 * calls showLogisticsDialog() on the model through a ViewSingleClickListener.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.order.detail.GoodsRefundViewModel;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.order.confirm.model.OrderGoodsModel;
import com.yourdream.common.utils.StringUtils;

public class OrderConfirmItemBinding extends ProductInfoBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView5;
    @Nullable
    public final DebouncedClickListener mCallback1;

    static {
        // Slot 12 of the 13-slot bindings array is filled by looking up the view with id
        // refundBtnInfo rather than by its place in the layout.
        sViewsWithIds.put(R.id.refundBtnInfo, 12);
    }

    public OrderConfirmItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public OrderConfirmItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed slots used with updateRegistration: 0 for the model and 1
        // for its color field.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (ICYDraweeView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        this.originalPriceView.setTag(null);
        this.discountView.setTag(null);
        this.tagView.setTag(null);
        this.coverImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.countView.setTag(null);
        this.timeView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x4 runs every block, because the masks 0x5 and 0x7 both include it.
            // The setup pass therefore reads the model and the color field and also applies the
            // fixed strike, listener and stroke.
            mDirtyFlags = 0x4L;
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
        // 37 is the binding id of the viewModel variable
        if (37 == variableId) {
            setViewModel((GoodsRefundViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GoodsRefundViewModel viewModel) {
        // Slot 0 observes the model, so a full-change notice from it arrives as onFieldChange case
        // 0.
        updateRegistration(0, viewModel);
        // The model is kept in mItem, which is the field that executeBindings and the click
        // handler read.
        this.mItem = viewModel;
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
                return onChangeViewModel((GoodsRefundViewModel) object, fieldId);
            case 1:
                // Slot 1 holds whatever color field executeBindings last registered, so only that
                // field's changes reach this case.
                return onChangeViewModelTextColor((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(GoodsRefundViewModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTextColor(ObservableField<Integer> ViewModelTextColor, int fieldId) {
        // Marks only 0x2, which re-reads the color and recolors actionView without rewriting the
        // 0x5 views.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemSingleClick(int viewId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        GoodsRefundViewModel viewModel = mItem;

        // The call runs whatever viewId is, and does nothing while no model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showLogisticsDialog();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are snapshotted and cleared together, so bits set during this pass wait for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsRefundViewModel viewModel = mItem;
        // field component values
        String viewModelLogisticsText = null;
        // Each local starts at null, 0 or false. That default is what the views receive for any
        // part that the model or its OrderGoodsModel does not supply.
        String viewModelContextGetStringProductInfoSTitleViewModelModelColor = null;
        String viewModelPriceText = null;
        boolean androidTextTextUtilsIsEmptyViewModelModelFutureGoodsShippingTip = false;
        OrderGoodsModel viewModelModel = null;
        String viewModelContextGetStringProductInfoSSizeViewModelModelSize = null;
        int viewModelRefundButtonVisibility = 0;
        float viewModelModelAfterIcyVipDiscountPrice = 0f;
        String viewModelRefundStatusText = null;
        String viewModelModelImage = null;
        boolean viewModelModelAfterIcyVipDiscountPriceViewModelModelOriginalPrice = false;
        String viewModelModelName = null;
        float viewModelModelOriginalPrice = 0f;
        String stringUtilsPriceViewModelModelOriginalPrice = null;
        String viewModelContextGetStringOriginalPrice = null;
        int androidTextTextUtilsIsEmptyViewModelModelFutureGoodsShippingTipViewModelTimeShowViewGONEViewVISIBLE = 0;
        int viewModelLogisticsVisibility = 0;
        byte viewModelModelIsSkuFuture = 0;
        boolean viewModelModelIsSkuFutureInt1 = false;
        int priceViewModelModelOriginalPriceViewModelModelAfterIcyVipDiscountPriceViewVISIBLEViewGONE = 0;
        String viewModelModelFutureGoodsShippingTip = null;
        Integer viewModelTextColorGet = null;
        int viewModelModelFutureGoodsShippingTipViewModelTimeShowViewGONEViewVISIBLE2 = 0;
        String viewModelContextGetStringViewModelModelCount = null;
        int viewModelTextColor = 0;
        int viewModelModelCount = 0;
        String viewModelModelSize = null;
        String viewModelModelColor = null;
        View.OnClickListener viewModelOnClickListener = null;
        ObservableField<Integer> viewModelTextColor1 = null;

        // The outer 0x7 block runs for any bit. The inner 0x5 part rereads the model only on a
        // model change or a full pass, while the color field below is read on every pass,
        // including a color-only one.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {
                Context viewModelContext = null;
                // If the model is null, the context and the OrderGoodsModel stay null too, so all
                // four resource strings built below come out null.
                if (viewModel != null) {
                    // read viewModel.logisticsVisibility
                    viewModelLogisticsVisibility = viewModel.getLogisticsVisibility();
                    // read viewModel.priceText
                    viewModelPriceText = viewModel.getPriceText();
                    // read viewModel.logisticsText
                    viewModelLogisticsText = viewModel.getLogisticsText();
                    // read viewModel.context
                    viewModelContext = viewModel.context;
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                    // read viewModel.refundStatusText
                    viewModelRefundStatusText = viewModel.getRefundStatusText();
                    // read viewModel.onClickListener
                    viewModelOnClickListener = viewModel.getLinkClickListener();
                    // read viewModel.refundButtonVisibility
                    viewModelRefundButtonVisibility = viewModel.getRefundButtonVisibility();
                }

                // Without an OrderGoodsModel, the prices stay 0f, isSkuFuture stays 0 and the tip
                // stays null. As a result timeView, countView and originalPriceView all end up
                // GONE.
                if (viewModelModel != null) {
                    // read viewModel.model.originalPrice
                    viewModelModelOriginalPrice = viewModelModel.originalPrice;
                    // read viewModel.model.size
                    viewModelModelSize = viewModelModel.size;
                    // read viewModel.model.isSkuFuture
                    viewModelModelIsSkuFuture = viewModelModel.isSkuFuture;
                    // read viewModel.model.image
                    viewModelModelImage = viewModelModel.image;
                    // read viewModel.model.color
                    viewModelModelColor = viewModelModel.color;
                    // read viewModel.model.name
                    viewModelModelName = viewModelModel.name;
                    // read viewModel.model.futureGoodsShippingTip
                    viewModelModelFutureGoodsShippingTip = viewModelModel.futureGoodsShippingTip;
                    // read viewModel.model.count
                    viewModelModelCount = viewModelModel.count;
                    // read viewModel.model.afterIcyVipDiscountPrice
                    viewModelModelAfterIcyVipDiscountPrice = viewModelModel.afterIcyVipDiscountPrice;
                }

                // The original price is formatted even when it is still 0f, because this call sits
                // outside the null checks.
                stringUtilsPriceViewModelModelOriginalPrice = StringUtils.formatPrice(viewModelModelOriginalPrice, 2);

                // isSkuFuture is a byte, and only the value 1 counts as a future item.
                viewModelModelIsSkuFutureInt1 = viewModelModelIsSkuFuture == 1;
                // read android.text.TextUtils.isEmpty(viewModelModelFutureGoodsShippingTip)
                androidTextTextUtilsIsEmptyViewModelModelFutureGoodsShippingTip = TextUtils.isEmpty(viewModelModelFutureGoodsShippingTip);
                // read viewModelModelOriginalPrice > viewModelModelAfterIcyVipDiscountPrice
                viewModelModelAfterIcyVipDiscountPriceViewModelModelOriginalPrice = (viewModelModelOriginalPrice) > (viewModelModelAfterIcyVipDiscountPrice);

                if (viewModelModelIsSkuFutureInt1) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
                if (viewModelModelAfterIcyVipDiscountPriceViewModelModelOriginalPrice) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }

                if (viewModelContext != null) {
                    // Each format string is filled with the model's size, color or count. With a
                    // null context all three stay null.
                    viewModelContextGetStringProductInfoSSizeViewModelModelSize = viewModelContext.getString(R.string.cart_goods_size, viewModelModelSize);
                    viewModelContextGetStringProductInfoSTitleViewModelModelColor = viewModelContext.getString(R.string.cart_goods_color, viewModelModelColor);
                    viewModelContextGetStringViewModelModelCount = viewModelContext.getString(R.string.goods_count, viewModelModelCount);
                }
                // For an original price of 199 and a discounted price of 159, the comparison above
                // is true, so this text is shown. At 159 and 159 it is false and the view is
                // hidden.
                viewModelContextGetStringOriginalPrice = viewModelContext != null ? viewModelContext.getString(R.string.sku_price, stringUtilsPriceViewModelModelOriginalPrice) : null;

                // This must run before the next block reuses the flag for the tip check. Because
                // of that order, timeView depends on isSkuFuture alone. For example, isSkuFuture
                // 1 with an empty tip gives timeView VISIBLE and countView GONE.
                viewModelModelFutureGoodsShippingTipViewModelTimeShowViewGONEViewVISIBLE2 = viewModelModelIsSkuFutureInt1 ? View.VISIBLE : View.GONE;
                // the original price is only shown when it is above the discounted price
                priceViewModelModelOriginalPriceViewModelModelAfterIcyVipDiscountPriceViewVISIBLEViewGONE = viewModelModelAfterIcyVipDiscountPriceViewModelModelOriginalPrice ? View.VISIBLE : View.GONE;

                if (androidTextTextUtilsIsEmptyViewModelModelFutureGoodsShippingTip) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if (viewModel != null) {
                // read viewModel.colorField
                viewModelTextColor1 = viewModel.getColorField();
            }

            // Registering on every pass moves observation to the current color field, or drops it
            // when there is none, so a replaced field is no longer watched.
            updateRegistration(1, viewModelTextColor1);

            // A missing field or a null value unboxes to 0, and actionView then gets color 0,
            // which is fully transparent.
            if (viewModelTextColor1 != null) {
                // read viewModel.colorField.get()
                viewModelTextColorGet = viewModelTextColor1.get();
            }

            // read safeUnbox(viewModel.colorField.get())
            viewModelTextColor = ViewDataBinding.safeUnbox(viewModelTextColorGet);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // the shipping tip is shown only for future goods that have a tip
            if (androidTextTextUtilsIsEmptyViewModelModelFutureGoodsShippingTip) {
                viewModelModelIsSkuFutureInt1 = false;
            }
            if (viewModelModelIsSkuFutureInt1) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
            // With isSkuFuture 1 and a non-empty tip, the flag stays true and countView shows the
            // tip. With isSkuFuture 0, countView is GONE whatever the tip is.
            androidTextTextUtilsIsEmptyViewModelModelFutureGoodsShippingTipViewModelTimeShowViewGONEViewVISIBLE = viewModelModelIsSkuFutureInt1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Go by these calls rather than the view names. titleView shows the color line,
            // subtitleView the count, priceView the name, discountView the price text and tagView
            // the size.
            TextViewBindingAdapter.setText(this.titleView, viewModelContextGetStringProductInfoSTitleViewModelModelColor);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelContextGetStringViewModelModelCount);
            TextViewBindingAdapter.setText(this.priceView, viewModelModelName);
            TextViewBindingAdapter.setText(this.originalPriceView, viewModelContextGetStringOriginalPrice);
            this.originalPriceView.setVisibility(priceViewModelModelOriginalPriceViewModelModelAfterIcyVipDiscountPriceViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.discountView, viewModelPriceText);
            TextViewBindingAdapter.setText(this.tagView, viewModelContextGetStringProductInfoSSizeViewModelModelSize);
            BindingAdapters.setImageUrl(this.coverImage, viewModelModelImage);
            // The row's click listener comes from the model's getLinkClickListener() and is
            // replaced on every model pass. It is null when there is no model.
            this.mboundView0.setOnClickListener(viewModelOnClickListener);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelLogisticsText);
            // mboundView5 shows the logistics text but takes the refund button visibility. Its
            // taps reach onItemSingleClick through mCallback1.
            this.mboundView5.setVisibility(viewModelRefundButtonVisibility);
            TextViewBindingAdapter.setText(this.countView, viewModelModelFutureGoodsShippingTip);
            this.countView.setVisibility(androidTextTextUtilsIsEmptyViewModelModelFutureGoodsShippingTipViewModelTimeShowViewGONEViewVISIBLE);
            this.timeView.setVisibility(viewModelModelFutureGoodsShippingTipViewModelTimeShowViewGONEViewVISIBLE2);
            TextViewBindingAdapter.setText(this.actionView, viewModelRefundStatusText);
            // actionView shows the refund status text but takes the logistics visibility. Its
            // color is set separately at the end.
            this.actionView.setVisibility(viewModelLogisticsVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // These calls do not depend on the model, so they run only on the 0x4 pass. They set
            // the strike on the original price, the tap listener, and a 0.5 stroke in 0xff333333
            // on mboundView5.
            BindingAdapters.setStrike(this.originalPriceView, true);
            BindingAdapters.setOnClick(this.mboundView5, mCallback1);
            BindingAdapters.setStrokeWidthAndColor(this.mboundView5, 0.5f, 0xff333333);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs for any bit, so a color-only change (0x2) reaches it without the 0x5 text
            // writes.
            this.actionView.setTextColor(viewModelTextColor);
        }
    }
}
