/*
 * Fills one commission goods row from a CommissionGoodsViewModel: image, name, count, prices,
 * status colours, and whether a title and a divider are visible. setGoodsModel, or setVariable
 * with id 37, stores the model in the inherited mViewModel field, registers it at local slot 0 and
 * sets dirty bit 0x1. Observable changes to that model arrive through onFieldChange and set the
 * same bit. executeBindings then snapshots the mask and reads each getter once, through a
 * null-guarded chain from the view model down to its nested model and image. It writes all views
 * in one block.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.commission.item.CommissionGoodsViewModel;

import com.teldanex.icy.ui.page.talent.commission.model.CommissionGoodsModel;

public class GoodsItemBinding extends ProductInfoBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.view.View divider;

    /**
     * Registering at slot 0 pairs with the case 0 route in onFieldChange. The notify id 37 is the
     * same id setVariable accepts.
     */
    public void setGoodsModel(@Nullable CommissionGoodsViewModel GoodsModel) {
        updateRegistration(0, GoodsModel);
        this.mViewModel = GoodsModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Bit 0x1 marks a new or changed model and bit 0x2 a full rebind. The initial all-ones value
     * is replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public GoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must produce 9 entries: indices 1 to 6 go to the superclass views, 0 is the
        // root, 7 is the title and 8 is the divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public GoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives six views by binding index, and their order must match its
        // constructor's parameter order.
        super(bindingComponent, root, 1
                , (com.teldanex.icy.base.ICYDraweeView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
        );
        this.image.setTag(null);
        this.name.setTag(null);
        rootLayout = (android.widget.RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleView = (android.widget.TextView) bindings[7];
        titleView.setTag(null);
        divider = (android.view.View) bindings[8];
        divider.setTag(null);
        this.extraText.setTag(null);
        this.priceText.setTag(null);
        this.originalPrice.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, so the first rebind finds every view field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setGoodsModel((CommissionGoodsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onGoodsModelChanged((CommissionGoodsViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onGoodsModelChanged(CommissionGoodsViewModel GoodsModel, int fieldId) {
        // Only field id 0 dirties the row; other ids return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is snapshotted and zeroed under the lock, so a change made during this pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.CharSequence goodsModelCountText0 = null;
        java.lang.CharSequence goodsModelPayPriceText1 = null;
        CommissionGoodsModel goodsModelModel2 = null;
        // goodsModel.rateText
        java.lang.CharSequence goodsModelRateText3 = null;
        // goodsModel.estimatePriceText
        java.lang.CharSequence goodsModelEstimatePriceText4 = null;
        // goodsModel.statusTextColor
        int goodsModelStatusTextColorInt5 = 0;
        // goodsModel.statusVisibility
        int goodsModelStatusVisibilityInt6 = 0;
        // goodsModel.lastItemVisibility
        int goodsModelLastItemVisibilityInt7 = 0;
        app.commission.item.CommissionGoodsViewModel goodsModel = mViewModel;
        // goodsModel.statusColor
        int goodsModelStatusColorInt8 = 0;
        com.teldanex.icy.base.model.ImageModel modelImage9 = null;
        java.lang.String modelImageImage10 = null;
        java.lang.String modelName11 = null;

        // Each local keeps its default when a link in the chain is null. A null view model
        // therefore leaves the texts null, the colours 0 (transparent) and the visibilities 0,
        // which is View.VISIBLE, so the title and divider show.
        if ((dirtyFlags & 0x3L) != 0) {

            if (goodsModel != null) {
                // read goodsModel.countText
                goodsModelCountText0 = goodsModel.getCountText();
                // read goodsModel.payPriceText
                goodsModelPayPriceText1 = goodsModel.getPayPriceText();
                // read goodsModel.model
                goodsModelModel2 = goodsModel.getModel();
                // read goodsModel.rateText
                goodsModelRateText3 = goodsModel.getRateText();
                // read goodsModel.estimatePriceText
                goodsModelEstimatePriceText4 = goodsModel.getEstimatePriceText();
                // read goodsModel.statusTextColor
                goodsModelStatusTextColorInt5 = goodsModel.getStatusTextColor();
                // read goodsModel.statusVisibility
                goodsModelStatusVisibilityInt6 = goodsModel.getStatusVisibility();
                // read goodsModel.lastItemVisibility
                goodsModelLastItemVisibilityInt7 = goodsModel.getLastItemVisibility();
                // read goodsModel.statusColor
                goodsModelStatusColorInt8 = goodsModel.getStatusColor();
            }


            // The nested model is reachable only through the view model, so it is read after the
            // first block.
            if (goodsModelModel2 != null) {
                // read goodsModel.model.image
                modelImage9 = goodsModelModel2.getImage();
                // read goodsModel.model.name
                modelName11 = goodsModelModel2.getName();
            }


            // The image URL stays null if either the nested model or its image is null.
            if (modelImage9 != null) {
                // read goodsModel.model.image.image
                modelImageImage10 = modelImage9.getImage();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image loads at width 300; a null URL from any broken link is passed straight to
            // the adapter.
            BindingAdapters.setImageUrlWithWidth(this.image, modelImageImage10, 300);
            // One status text colour is shared by the name, count, pay price and rate texts. The
            // estimate price text uses the separate status colour.
            this.name.setTextColor(goodsModelStatusTextColorInt5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelName11);
            this.titleView.setVisibility(goodsModelStatusVisibilityInt6);
            this.divider.setVisibility(goodsModelLastItemVisibilityInt7);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extraText, goodsModelCountText0);
            this.extraText.setTextColor(goodsModelStatusTextColorInt5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, goodsModelPayPriceText1);
            this.priceText.setTextColor(goodsModelStatusTextColorInt5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPrice, goodsModelRateText3);
            this.originalPrice.setTextColor(goodsModelStatusTextColorInt5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, goodsModelEstimatePriceText4);
            this.tagText.setTextColor(goodsModelStatusColorInt8);
        }
    }
}
