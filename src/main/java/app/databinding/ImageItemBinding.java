/*
 * Binds an image item view model to one image view inside a linear layout. setViewModel, or a
 * whole-object change of the registered view model, sets bit 1 of dirtyFlags and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings takes and clears the flags under the
 * lock, then sizes the image from the screen width and the image's own dimensions before loading
 * its URL.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.cart.item.ImageItemVm;
import app.util.ScreenUtils;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;

public class ImageItemBinding extends DraweeImageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    // Bit 1: view model changed, bit 2: full rebind requested.
    public long dirtyFlags;

    public ImageItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Two views are mapped, at indices 0 and 1, matching the two casts in the three-argument
        // constructor.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * fieldId 0 means the whole view model changed, and only that case sets a dirty bit. Any other
     * property id returns false, so no rebind is scheduled for it.
     */
    public final boolean onChangeViewModel(ImageItemVm imageItemVm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public void setViewModel(@Nullable ImageItemVm imageItemVm) {
        // Slot 0 is the only local field declared to the super constructor. Registering moves the
        // change listener from the old view model to the new one.
        updateRegistration(0, imageItemVm);
        this.imageModel = imageItemVm;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int imageHeight;
        int imageWidth;
        long flags;
        String imageUrl;
        // Copying and clearing under the same lock the setters use means a bit set during this
        // pass is kept for the next one.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImageItemVm imageItemVm = this.imageModel;
        String url = null;
        // Example: right after setViewModel the flags are 1, and 1 & 3 = 1, so the image is
        // rebound. A null view model, or one with no image, passes a null URL and a size of 0 by
        // 0.
        long changed = flags & 3;
        if (changed != 0) {
            ImageModel image = imageItemVm != null ? imageItemVm.getImage() : null;
            if (image != null) {
                url = image.getImage();
                int width = image.getWidth();
                imageWidth = width;
                imageHeight = image.getHeight();
                imageUrl = url;
            } else {
                imageHeight = 0;
                imageUrl = url;
                imageWidth = 0;
            }
        } else {
            imageHeight = 0;
            imageWidth = 0;
            imageUrl = null;
        }
        if (changed != 0) {
            BindingAdapters.setDisplayWidth(this.image, ScreenUtils.getScreenWidth(), imageWidth, imageHeight);
            BindingAdapters.setImageUrlWithWidth(this.image, imageUrl, 800);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((ImageItemVm) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 != variableId) {
            return false;
        }
        setViewModel((ImageItemVm) variable);
        return true;
    }

    public ImageItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 1, (ICYDraweeView) bindings[1]);
        // -1 marks every bit dirty. invalidateAll then narrows this to bit 2, which the mask in
        // executeBindings still covers.
        this.dirtyFlags = -1;
        this.image.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }
}
