/*
 * Binds one product cell in a goods collection list: the list view model supplies a goods record
 * whose image URL, brand and name fill an image view and two text views. setViewModel sets bit 1
 * and requests a rebind, and invalidateAll sets bit 2. executeBindings clears the flags under the
 * lock and walks the chain from view model to goods to image. A null at any step leaves the
 * matching values null. Tapping the root layout goes through the ViewClickListener into
 * onItemClick, which asks the view model to open its link.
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

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollectionListVM;

public class GoodsCollectionItemBinding extends GoodsCollectionListBinding implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;
    /**
     * Single click callback with index 1, attached to the root layout only during a full rebind.
     */
    @Nullable
    public final View.OnClickListener mcallback1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView mboundView3;
    // bit 1: view model changed, bit 2: full rebind pending
    public long mDirtyFlags = -1;

    public GoodsCollectionItemBinding(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // Five slots are mapped: 0 is the root, 1 to 3 are the image and two text views, and 4 is
        // the price row found by id.
        this(bindable, root, GoodsCollectionItemBinding.mapBindings(bindable, root, 5, includes, viewIds));
    }

    public GoodsCollectionItemBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // The price row from slot 4 is only passed to the superclass; this binding never writes to
        // it.
        super(bindable, root, 1, ((ICYDraweeView) bindings[1]), ((TextView) bindings[2]), ((LinearLayout) bindings[4]));
        this.image.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.setRootTag(root);
        this.mcallback1 = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There are no included bindings here, so a full invalidation only has to set this
            // binding's own bit 2.
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 37 is the only one accepted, and anything else returns false.
        if (37 == variableId) {
            this.setViewModel((GoodsCollectionListVM) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable GoodsCollectionListVM viewModel) {
        // Slot 0 registration causes field-change notifications from the view model to come back
        // through onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onViewModelChanged((GoodsCollectionListVM) object, fieldId);
    }

    public final boolean onViewModelChanged(GoodsCollectionListVM viewModel, int fieldId) {
        boolean changed;
        // A notification for field id 0 sets bit 1 and returns true; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags together under the lock means a change arriving during
            // binding is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        GoodsCollectionListVM viewModel = this.mViewModel;
        String name = null;
        String brand = null;
        String imageUrl = null;
        if ((dirtyFlags & 3) != 0L) {
            DesignerProductGoods goods = null;
            if (viewModel != null) {
                goods = viewModel.getGoods();
            }

            ImageModel image = null;
            // If there are no goods, or the goods have no image, the image URL stays null and is
            // still passed to the image adapter.
            if (goods != null) {
                image = goods.getImage();
                name = goods.getName();
                brand = goods.getBrand();
            }

            if (image != null) {
                imageUrl = image.getImage();
            }
        }

        if ((dirtyFlags & 3) != 0L) {
            // The image request carries a fixed width of 800. The brand, not the name, goes into
            // titleText, and the name goes into the third text view.
            BindingAdapters.setImageUrlWithWidth(this.image, imageUrl, 800);
            TextViewBindingAdapter.setText(this.titleText, brand);
            TextViewBindingAdapter.setText(this.mboundView3, name);
        }

        if ((dirtyFlags & 2) != 0L) {
            // The jump handler is attached only when bit 2 is set, because the callback never
            // changes after construction.
            BindingAdapters.setOnClickJump(this.mboundView0, this.mcallback1);
        }

    }

    @Override
    public final void onItemClick(int index, View view) {
        GoodsCollectionListVM viewModel = this.mViewModel;
        boolean hasViewModel = false;
        if (viewModel != null) {
            hasViewModel = true;
        }

        // A tap with no view model set does nothing; otherwise openLink on the view model handles
        // it.
        if (hasViewModel) {
            viewModel.openLink();
        }

    }

    static {
        // Only the price row needs an id lookup. There are no includes, so the static field holds
        // null.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_price_root, 4);
    }
}
