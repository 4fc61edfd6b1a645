/*
 * Binds a banner view model to a single image inside a LinearLayout. The image URL is read from
 * the view model's ImageModel and loaded at width 600, and tapping the image calls the view
 * model's openLink. setVm registers the model at local field 0 and sets bit 1, and onVmChanged
 * sets the same bit for whole-object notifications. executeBindings takes and clears the flags
 * under the lock, then applies them. The constructor ends with invalidateAll, so the first pass
 * also attaches the click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionBannerSubFragmentVM;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;

public class FashionBannerBinding2 extends FashionBannerBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // bit 1: view model changed, bit 2: full rebind requested
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final View.OnClickListener clickListener;

    public FashionBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root layout at index 0 and the image at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }

    public void setVm(@Nullable FashionBannerSubFragmentVM vm) {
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
        // The view model is read when the click happens, so replacing it needs no rewiring. With
        // none set, the tap is ignored.
        FashionBannerSubFragmentVM vm = this.mViewModel;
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

        FashionBannerSubFragmentVM vm = this.mViewModel;

        String imageUrl = null;
        // A null view model or image leaves imageUrl null, and that null is passed on to the image
        // adapter as is.
        if ((flags & 3L) != 0L) {
            ImageModel banner = null;
            if (vm != null) {
                banner = vm.getImage();
            }
            if (banner != null) {
                imageUrl = banner.getImage();
            }
        }
        // The listener is final, so it is attached only on a full rebind, not on each view model
        // change.
        if ((flags & 2L) != 0L) {
            BindingAdapters.setOnClickJump(this.image, clickListener);
        }

        if ((flags & 3L) != 0L) {

            BindingAdapters.setImageUrlWithWidth(this.image, imageUrl, 600);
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
            // Bit 2 alone satisfies both the (flags & 3) and (flags & 2) checks, so a full rebind
            // reloads the image and reattaches the click listener.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            changed = this.onVmChanged((FashionBannerSubFragmentVM)object, fieldId);
        }

        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (37 == variableId) {
            this.setVm((FashionBannerSubFragmentVM)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public FashionBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ICYDraweeView)bindings[1]);
        this.image.setTag((Object)null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Id 1 is passed back to onItemClick, which does not inspect it because there is only one
        // clickable view.
        this.clickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    public final boolean onVmChanged(FashionBannerSubFragmentVM vm, int fieldId) {
        // Only fieldId 0 counts as a change and sets bit 1. Other property ids return false.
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
        viewsWithIds = null;
    }
}
