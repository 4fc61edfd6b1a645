/*
 * Fills a coupon card from a CouponItemBaseViewModel: price, title, validity period, status text
 * and colour, and the visibility of three views. All nine views are declared and assigned here,
 * and the parent constructor receives only the observed-field count. The model is observed as
 * local field 0, and its whole-object changes set dirty bit 0; bit 1 marks the stroke and click
 * setup, which run only on a full invalidation. A click on actionText goes through onItemClick to
 * the model's openLink.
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

import com.teldanex.icy.widget.DinCondensedTextView;

import app.binding.adapters.BindingAdapters;
import app.coupon.ui.CouponItemBaseViewModel;
import app.ui.listener.ViewClickListener;

public class ProductInfoBinding3 extends PlaceholderBinding3 implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final DinCondensedTextView badgeText;
    @NonNull
    public final DinCondensedTextView titleText;
    @NonNull
    public final LinearLayout priceRow;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    // bit 0: model changed, bit 1: static bindings
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback;

    public ProductInfoBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ProductInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Only the local field count 1 is passed up; the views are taken from indexes 0 to 8 below.
      super(bindingComponent, root, 1
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceRow = (LinearLayout) bindings[1];
        this.priceRow.setTag(null);
        this.titleText = (DinCondensedTextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.badgeText = (DinCondensedTextView) bindings[5];
        this.badgeText.setTag(null);
        this.labelText = (TextView) bindings[6];
        this.labelText.setTag(null);
        this.detailText = (TextView) bindings[7];
        this.detailText.setTag(null);
        this.actionText = (TextView) bindings[8];
        this.actionText.setTag(null);
        setRootTag(root);
        // Uses ViewClickListener, so clicks arrive in onItemClick, not onItemSingleClick; source
        // id 1 is the only one.
        mCallback = new ViewClickListener((ViewClickListener.ClickHandler)this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 lies inside the 0x3 mask, so this value alone also refreshes every
            // model-derived view.
            mDirtyFlags = 2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((CouponItemBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CouponItemBaseViewModel model) {
        // Registers the model as local field 0, so its notifications reach onFieldChange case 0.
        updateRegistration(0, model);
        this.viewModel = model;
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
                return onModelChanged((CouponItemBaseViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(CouponItemBaseViewModel Model, int fieldId) {
        // Only fieldId 0 is handled; notifications with other field ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Read once so the check and the call see the same model; with no model the click is
        // ignored.
        CouponItemBaseViewModel model = viewModel;
        boolean modelJavaLangObjectNull = false;

        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.openLink();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model is null. For the three visibility
        // calls 0 is View.VISIBLE, for actionText's colour 0 is fully transparent, and the texts
        // are set to null.
        int modelGetDividerVisibility = 0;
        CouponItemBaseViewModel model = viewModel;
        String modelValidPeriod = null;
        int modelTagVisibility = 0;
        String modelTitle = null;
        int modelStatusColor = 0;
        String modelStatusText = null;
        String modelPrice = null;

        if ((dirtyFlags & 0x3L) != 0 && (model) != (null)) {
            modelTagVisibility = model.getTagVisibility();
            modelValidPeriod = model.getValidPeriod();
            modelGetDividerVisibility = model.getDividerVisibility();
            modelTitle = model.getTitle();
            modelStatusColor = model.getStatusColor();
            modelStatusText = model.getStatusText();
            modelPrice = model.getPrice();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // badgeText and labelText share getTagVisibility, while subtitleText follows
            // getDividerVisibility.
            this.badgeText.setVisibility((modelTagVisibility));

            this.labelText.setVisibility((modelTagVisibility));

            this.subtitleText.setVisibility((modelGetDividerVisibility));

            // titleText shows getPrice() and valueText shows getTitle(); labelText and
            // subtitleText receive no text here.
            TextViewBindingAdapter.setText(this.titleText, modelPrice);

            TextViewBindingAdapter.setText(this.valueText, modelTitle);

            TextViewBindingAdapter.setText(this.detailText, modelValidPeriod);

            TextViewBindingAdapter.setText(this.actionText, modelStatusText);
            this.actionText.setTextColor((modelStatusColor));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Width and colour are constants, so they are applied only on a full invalidation,
            // together with the click listener.
            float widthValue = (2f);
            int colorValue = (0xff222222);
            BindingAdapters.setStrokeWidthAndColor(this.priceRow, widthValue, colorValue);
            BindingAdapters.setOnClickJump(this.actionText, mCallback);
        }
    }
}
