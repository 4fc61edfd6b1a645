/*
 * Puts one month entry of the balance screen into a row. The item's title goes into the title
 * text, its model's no-data flag shows or hides the no-data label, and its position hides the
 * divider when it equals 2. Setting the item, or a field id 0 notice from the registered item,
 * sets a dirty bit and requests a rebind. executeBindings then takes and clears the bits under the
 * object lock and writes all three views in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldanex.icy.ui.page.balance.model.BalanceModel;

import app.balance.detail.BalanceMonthViewModel;

/**
 * Binds BalanceMonthViewModel to a balance row. Bit 0x1 is the item model and 0x2 is a full
 * invalidation.
 */
public class BalanceItemBinding extends SimpleTextBinding3 {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView noDataTextView;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll narrows it to 0x2. Every read and write of it holds the object lock.
     */
    public long dirtyFlags = -1;


    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public BalanceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has four bound views, so mapBindings returns an array of length four that the
        // next constructor indexes from 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    public BalanceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, matching the single slot 0 used for the item
        // model.
        super(bindingComponent, root, 1, (TextView) bindings[2], (View) bindings[1]);
        // Clears the tags the layout put on bound views; setRootTag then ties the root view to
        // this binding.
        this.title.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noDataTextView = (TextView) bindings[3];
        this.noDataTextView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item model registered in setItemModel; any other slot id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onItemModelChanged((BalanceMonthViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variable, @Nullable Object value) {
        boolean variableSet = true;
        // Variable id 37 is the only one accepted. Any other id returns false and leaves the
        // binding unchanged.
        if (37 == variable) {
            setItemModel((BalanceMonthViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemModel(@Nullable BalanceMonthViewModel viewModel) {
        // Moving slot 0 to the new item stops notices from the previous item from reaching
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;

        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits under the lock means a change arriving while views are
            // written sets fresh bits and gets another pass, instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean itemModelTypeInt = false;
        int itemModelTypeInt0 = 0;
        int dividerViewAndroidVisibilityItemModelTypeInt0 = 0;
        BalanceMonthViewModel itemModel = this.mViewModel;
        BalanceModel itemModelDataModel = null;
        int noDataTextViewAndroidVisibilityItemModelDataModelNoData = 0;
        boolean itemModelDataModelJavaLangBooleanNoData = false;
        CharSequence itemModelTitleViewAndroidTextViewBindingAdapterSetTextTitleView = null;

        // Mask 0x3 covers the item bit and the full-invalidation bit, so either one recomputes
        // every value. With a null item the title stays null, noData stays false and position
        // stays 0.
        if ((dirtyFlags & 0x3L) != 0) {
                if (itemModel != null) {
                    // read itemModel.data
                    itemModelDataModel = itemModel.getModel();
                    // read itemModel.title
                    itemModelTitleViewAndroidTextViewBindingAdapterSetTextTitleView = itemModel.getTitle();
                    // read itemModel.type
                    itemModelTypeInt0 = itemModel.getPosition();
                }

                if (itemModelDataModel != null) {
                    // read itemModel.data.noData
                    itemModelDataModelJavaLangBooleanNoData = itemModelDataModel.getNoData();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemModelDataModelJavaLangBooleanNoData) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            itemModelTypeInt = itemModelTypeInt0 == 2;
            if((dirtyFlags & 0x3L) != 0) {
                if(itemModelTypeInt) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. The label shows only when noData is true. A
            // position of 2 hides the divider; any other position, including 0 from a null item,
            // shows it.
            noDataTextViewAndroidVisibilityItemModelDataModelNoData = itemModelDataModelJavaLangBooleanNoData ? 0 : 8;
            dividerViewAndroidVisibilityItemModelTypeInt0 = itemModelTypeInt ? 8 : 0;

        }




        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemModelTitleViewAndroidTextViewBindingAdapterSetTextTitleView);
            this.noDataTextView.setVisibility(noDataTextViewAndroidVisibilityItemModelDataModelNoData);
            this.divider.setVisibility(dividerViewAndroidVisibilityItemModelTypeInt0);
        }
    }

    /**
     * Only field id 0 sets bit 0x1 and returns true. Any other field id returns false and
     * schedules no rebind.
     */
    public final boolean onItemModelChanged(BalanceMonthViewModel itemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
