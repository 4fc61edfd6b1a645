/*
 * Binds an OrderDetailBottomItem to a row of three text views. titleText shows the item's status
 * text, subtitleText shows the support phone formatted through the service_phone string resource,
 * and priceText shows the support time. subtitleText and priceText both get the item's
 * call-support listener. setModel and field-0 changes set dirty bit 0x1, invalidateAll sets 0x2,
 * and executeBindings clears the bits and rewrites every view when either is set.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.order.detail.OrderDetailBottomItem;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.order.detail.model.OrderDetailBottomModel;

public class OrderDetailBottomBinding extends PriceRowBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    public final ConstraintLayout root;

    public OrderDetailBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: slot 0 is the root ConstraintLayout, and slots 1 to 3 go to
        // the superclass as titleText, subtitleText and priceText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public OrderDetailBottomBinding(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);

        this.setRootTag(root);
        // Ending with a full invalidation makes the first binding pass fill all three texts and
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 discards any pending bits; the 0x3 test in executeBindings still
            // covers them.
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
        // Variable id 37 is the only one accepted; any other id returns false.
        if (37 == variableId) {
            setModel((OrderDetailBottomItem) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((OrderDetailBottomItem) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(OrderDetailBottomItem model, int fieldId) {
        // A notification for any field id other than 0 is ignored and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable OrderDetailBottomItem model) {
        // Watching the model under local id 0 ties its notifications to onFieldChange case 0.
        updateRegistration(0, model);
        this.mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The lock makes the copy and the reset atomic, so changes made during binding survive
            // into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDetailBottomItem model = mViewModel;
        View.OnClickListener modelCallSupportListener = null;
        Context modelContext = null;
        OrderDetailBottomModel modelModel = null;
        CharSequence modelStatusText = null;
        String modelModelSupportTime = null;
        String modelModelSupportPhone = null;
        String supportPhoneText = null;

        // Each lookup is null-guarded in a chain. A null item leaves the context, inner model and
        // status text null. A null inner model leaves the phone and support time null.
        if ((dirtyFlags & 0x3) != 0) {
            if (model != null) {
                modelCallSupportListener = model.getCallSupportListener();
                modelContext = model.context;
                modelModel = model.getModel();
                modelStatusText = model.getStatusText();
            }
            if ((modelModel) != null) {
                modelModelSupportTime = modelModel.getSupportTime();
                modelModelSupportPhone = modelModel.getSupportPhone();
            }
            // Formatting the phone needs a Context, so with no context the subtitle text stays
            // null even when a phone exists. The phone is passed as the format argument even when
            // it is null.
            if (modelContext != null) {
                supportPhoneText = modelContext.getString(R.string.service_phone, modelModelSupportPhone);
            }
        }
        // All texts and both listeners are written together, so a null item clears the texts and
        // removes the call-support listener from both views.
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelStatusText);
            this.subtitleText.setOnClickListener(modelCallSupportListener);
            TextViewBindingAdapter.setText(this.subtitleText, supportPhoneText);
            this.priceText.setOnClickListener(modelCallSupportListener);
            TextViewBindingAdapter.setText(this.priceText, modelModelSupportTime);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
