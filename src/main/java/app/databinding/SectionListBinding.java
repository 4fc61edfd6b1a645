/*
 * Binds a commission list section. A CommissionListViewModel supplies a RecyclerView adapter and
 * layout manager plus three texts shown in TextViews. Setting the item, or a change reported with
 * field id 0, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings
 * then reads the item once and writes all five values together.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.commission.CommissionAdapter;
import app.commission.item.CommissionListViewModel;

public class SectionListBinding extends SectionListBaseBinding {

    /**
     * No included layouts and no id-only views; all five views are found by binding tag in slots 0
     * to 4.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 means the item changed and 0x2 means full invalidation; the constructor's
     * invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;

    public SectionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SectionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own satisfies the 0x3 mask in executeBindings, so the views are
                // written on the first bind even before any item is set.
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
        if (37 == variableId) {
            setSectionItem((CommissionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSectionItem(@Nullable CommissionListViewModel SectionItem) {
        // Registers the item in slot 0 so its change notifications reach onSectionItemChanged.
        updateRegistration(0, SectionItem);
        this.mSectionItem = SectionItem;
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
                return onSectionItemChanged((CommissionListViewModel) object, fieldId);
        }
        return false;
    }

    public final boolean onSectionItemChanged(CommissionListViewModel SectionItem, int fieldId) {
        // Only field id 0 marks the item dirty; other ids return false and are ignored.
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
        // Snapshot and clear under the lock, so a change arriving during the bind schedules a new
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CharSequence sectionItemPrice = null;
        CommissionAdapter sectionItemAdapter = null;
        CharSequence sectionItemNum = null;
        LinearLayoutManager sectionItemCreateLayoutManager = null;
        CharSequence sectionItemEstimatePrice = null;
        CommissionListViewModel sectionItem = mSectionItem;

        // A null item leaves every local null, so the adapter, the layout manager and all three
        // texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (sectionItem != null) {
                    // createLayoutManager is called on each pass through this branch, so every
                    // rebind hands the RecyclerView the result of a fresh call.
                    sectionItemCreateLayoutManager = sectionItem.createLayoutManager();
                    sectionItemPrice = sectionItem.getOrderPriceText();
                    sectionItemEstimatePrice = sectionItem.getEstimatePriceText();
                    sectionItemAdapter = sectionItem.getAdapter();
                    sectionItemNum = sectionItem.getCreateTimeText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot 2 gets the creation time text, slot 3 the order price and slot 4 the estimated
            // price.
            BindingAdapters.setAdapter(this.mboundView1, sectionItemAdapter);
            BindingAdapters.setLayoutManager(this.mboundView1, sectionItemCreateLayoutManager);
            TextViewBindingAdapter.setText(this.mboundView2, sectionItemNum);
            TextViewBindingAdapter.setText(this.mboundView3, sectionItemPrice);
            TextViewBindingAdapter.setText(this.mboundView4, sectionItemEstimatePrice);
        }
    }
    /* flag mapping
        flag 0 (0x1L): sectionItem
        flag 1 (0x2L): null
    flag mapping end*/
}
