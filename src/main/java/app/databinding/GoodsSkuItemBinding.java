/*
 * Binds one coupon-style row to a CouponItemViewModel. Price, amount, validity period and exchange
 * text go into four text views, and the exchange text also takes the model's color. A tap on the
 * whole row or on the exchange label calls exchange() on the model. Changes are tracked as bits in
 * mDirtyFlags: 0x1 when the model is set or reports a full change, and 0x2 for the setup pass
 * after invalidateAll. executeBindings takes and clears those bits, then runs only the blocks they
 * select, reading the model again each time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.points.page.CouponItemViewModel;

import com.teldanex.icy.widget.DinCondensedTextView;

public class GoodsSkuItemBinding extends SimpleBinding implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The -1 starting value does not survive construction, because the constructor ends with
     * invalidateAll, which replaces it with 0x2.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final DinCondensedTextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final TextView mboundView5;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public GoodsSkuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array, indexes 0 to 5, with the layout's views, and the next
        // constructor casts them by index. Both lookup tables are null, so no slot is filled by
        // view id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GoodsSkuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 matches the single observed slot, 0, which setViewModel registers for the model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DinCondensedTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 1);
        mCallback3 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only 0x2 still redoes everything, because both model checks in
            // executeBindings use the mask 0x3, which includes it.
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
        // 37 is the binding id of the viewModel variable
        if (37 == variableId) {
            setViewModel((CouponItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CouponItemViewModel viewModel) {
        // Slot 0 watches the model, so its change notices come back through onFieldChange with
        // localFieldId 0. The model's values are not read here but on the next executeBindings.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
                return onChangeViewModel((CouponItemViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(CouponItemViewModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A notice for a single property returns false and sets no bit, so it does not refresh
        // this row.
        return false;
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CouponItemViewModel viewModel = mViewModel;

        // both clickable views trigger viewModel.onExchangeClick()
        switch (viewId) {
            case 1: {

                // Both ids make the same null-checked call, so a tap before any model is set does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.exchange();
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.exchange();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a change that arrives while the views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponItemViewModel viewModel = mViewModel;
        // field component values
        java.lang.String viewModelValidPeriod = null;
        java.lang.String viewModelAmountText = null;
        int viewModelExchangeTextColor = 0;
        java.lang.String viewModelExchangeText = null;
        java.lang.String viewModelPriceText = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no model, every text stays null and the color stays 0, so the texts are cleared
            // and the exchange label gets color 0.
            if (viewModel != null) {
                // read viewModel.validPeriod
                viewModelValidPeriod = viewModel.getValidPeriod();
                // read viewModel.amountText
                viewModelAmountText = viewModel.getAmountText();
                // read viewModel.exchangeTextColor
                viewModelExchangeTextColor = viewModel.getExchangeTextColor();
                // read viewModel.exchangeText
                viewModelExchangeText = viewModel.getExchangeText();
                // read viewModel.priceText
                viewModelPriceText = viewModel.getPriceText();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners and the 1.5 stroke in 0xff222222 on the inner layout do not depend on
            // the model, so they are applied only on the 0x2 setup pass.
            BindingAdapters.setOnClickJump(this.mboundView0, mCallback2);
            BindingAdapters.setStrokeWidthAndColor(this.mboundView1, 1.5f, 0xff222222);
            BindingAdapters.setOnClickJump(this.mboundView5, mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelPriceText);
            TextViewBindingAdapter.setText(this.mboundView3, viewModelAmountText);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelValidPeriod);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelExchangeText);
            // mboundView5 is the exchange label. It gets both the text and its color, and its taps
            // call exchange().
            this.mboundView5.setTextColor(viewModelExchangeTextColor);
        }
    }
}
