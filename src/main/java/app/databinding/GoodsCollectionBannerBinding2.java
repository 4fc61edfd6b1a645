/*
 * Binds a designer goods banner. The image URL is taken in turn from the view model, its goods and
 * their image model, and is loaded into the image at width 500. A tap anywhere on the root layout
 * calls the view model's openLink. setVm and whole-object change notifications set bit 1 and
 * invalidateAll sets bit 2. executeBindings clears the flags under the lock before applying them.
 * The constructor's final invalidateAll makes the first pass load the image and attach the
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.designer.model.DesignerProductGoods;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.GoodsCollectionBannerVM;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;

public class GoodsCollectionBannerBinding2 extends GoodsCollectionBannerBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    // bit 1: view model changed, bit 2: full rebind requested
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    public GoodsCollectionBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root layout, 1 the image and 2 the price preview
        // layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    public void setVm(@Nullable GoodsCollectionBannerVM vm) {
        this.updateRegistration(0, vm);
        this.mViewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        // The view model is read at click time, so when none is set the tap does nothing.
        GoodsCollectionBannerVM vm = this.mViewModel;
        boolean hasVm;
        if (vm != null) {
            hasVm = true;
        } else {
            hasVm = false;
        }
        if (hasVm) {
            vm.openLink();
        }
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        GoodsCollectionBannerVM vm = this.mViewModel;
        ImageModel image = null;
        DesignerProductGoods goods = null;
        String imageUrl = null;
        // A null at any step of the view model, goods, image chain leaves imageUrl null, and that
        // null is passed to the image adapter.
        if ((flags & 3L) != 0L) {
            if (vm != null) {
                goods = vm.getGoods();
            }

            if (goods != null) {
                image = goods.getImage();
            }

            if (image != null) {
                imageUrl = image.getImage();
            }
        }

        if ((flags & 3L) != 0L) {
            BindingAdapters.setImageUrlWithWidth(this.image, imageUrl, 500);
        }

        // The listener is final and reads the view model on click, so it is attached only on a
        // full rebind. Bit 1 alone reloads just the image.
        if ((flags & 2L) != 0L) {
            BindingAdapters.setOnClickJump(this.rootLayout, clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 satisfies both checks in executeBindings, so a full rebind reloads the image
            // and reattaches the listener.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            changed = this.onVmChanged((GoodsCollectionBannerVM)object, fieldId);
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (37 == variableId) {
            this.setVm((GoodsCollectionBannerVM)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public GoodsCollectionBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The price preview layout at slot 2 goes to the superclass without its tag being cleared,
        // since it was found by id.
        super(bindingComponent, root, 1, (ICYDraweeView)bindings[1], (LinearLayout)bindings[2]);
        this.image.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Id 1 is passed back to onItemClick, which calls openLink whatever the id.
        this.clickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    public final boolean onVmChanged(GoodsCollectionBannerVM vm, int fieldId) {
        // Only fieldId 0 marks the view model dirty. Other ids return false and leave the flags
        // unchanged.
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            changed = false;
        }
        return changed;
    }

    static {
        includedLayouts = null;
        viewsWithIds.put(R.id.pricePreviewLayout, 2);
    }
}
