/*
 * Binds a balance-detail view model to a layout whose only data-driven view is the amount text,
 * which shows the model's total amount formatted through a string resource. Setting the view
 * model, or a change notification for its field 0, sets bit 0x1 of mDirtyFlags and requests a
 * rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock and, when either bit is set, reads model.getModel().getTotalAmount() and writes the
 * formatted text. The title text view is found through sViewsWithIds and handed to the superclass
 * rather than bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.balance.model.BalanceDetailModel;

import app.balance.detail.BalanceDetailViewModel;

public class BalanceDetailBinding extends TitleTextBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the title text's layout id to slot 2 of the bindings array, which is how the
        // constructor finds the view it passes to the superclass.
        sViewsWithIds.put(R.id.main_banner_title_text, 2);
    }
    // views
    @NonNull
    public final RelativeLayout mRootLayout;
    @NonNull
    public final TextView mAmountText;
    // dirty flag
    public long mDirtyFlags = -1L;

    public BalanceDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the inflated root: root at 0, amount text at 1,
        // title at 2. The count must cover the highest slot index used in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public BalanceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (TextView) bindings[2]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // setTag(null) clears the marker tag that mapBindings read from the view, leaving the
        // view's tag free.
        this.mRootLayout.setTag(null);
        this.mAmountText = (TextView) bindings[1];
        this.mAmountText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes the amount text even
        // before a model is set; with no model the amount formatted is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough to rebind the amount text, because executeBindings tests the
            // mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means executeBindings has not yet consumed a change; the initial
            // value -1 counts as pending until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 37 is the only variable accepted; any other id leaves state unchanged and returns
        // false.
        if (37 == variableId) {
            setBalanceDetail((BalanceDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBalanceDetail(@Nullable BalanceDetailViewModel Model) {
        // Registers the model as observable slot 0, which is why onFieldChange routes local field
        // id 0 here; passing null drops the earlier registration.
        updateRegistration(0, Model);
        this.model = Model;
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
            return onChangeBalanceDetail((BalanceDetailViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBalanceDetail(BalanceDetailViewModel BalanceDetail, int fieldId) {
        // Only field id 0, the whole-object change id, marks the binding dirty; any other property
        // id returns false and triggers no rebind.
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
            // Copying and clearing under the lock means a change arriving while views are written
            // sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BalanceDetailViewModel model = this.model;
        String stringValueOfdoubleValueOfModelModelTotalAmount = null;
        double doubleValueOfModelModelTotalAmount = 0;
        BalanceDetailModel modelModel = null;

        if ((dirtyFlags & 0x3L) != 0) {


                if (model != null) {
                    // read model.model
                    modelModel = model.getModel();
                }


                // A null model or inner model leaves the amount at 0, so the text is still
                // formatted. For example, a total of 12.5 is passed as the single format argument
                // to the string resource.
                if (modelModel != null) {
                    // read model.model.totalAmount
                    doubleValueOfModelModelTotalAmount = modelModel.getTotalAmount();
                }
                // format the total amount into the balance text
                stringValueOfdoubleValueOfModelModelTotalAmount = getRoot().getContext().getString(R.string.goods_price_double, doubleValueOfModelModelTotalAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mAmountText, stringValueOfdoubleValueOfModelModelTotalAmount);
        }
    }
}
