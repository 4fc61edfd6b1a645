/*
 * Binds an image preview cell made of a ConstraintLayout root and an ICYDraweeView, filled from an
 * ImagePreviewItem kept in mDataModel. setVm, or a property change on the item, sets bit 1 of
 * dirtyFlags, and invalidateAll sets bit 2. executeBindings clears the mask under the lock,
 * attaches the click listener on bit 2 and loads the item's image URL on either bit. Clicking the
 * image calls openPreview on the current item through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import fashion.presenter.ImagePreviewItem;

public class ImageItemBinding2 extends ContentBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // With no includes and no id-only views, mapBindings fills just two slots: the root at 0
        // and the image at 1.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public final ConstraintLayout rootLayout;
    public final ICYDraweeView imageView;
    @Nullable
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public ImageItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ICYDraweeView) bindings[1];
        this.imageView.setTag(null);
        this.setRootTag(root);

        // Position is ignored in onItemClick; any click with an item set opens the preview.
        this.clickListener = new ViewClickListener(this, 1);

        this.invalidateAll();
    }

    public void setVm(@Nullable ImagePreviewItem vm) {
        // Registers the item as local field 0 so its property changes arrive at onFieldChange as
        // localFieldId 0.
        this.updateRegistration(0, vm);
        this.mDataModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    // The layout binds none of these variables, so the setters only store the value.
    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
    }

    @Override
    public void setImageUrl(@Nullable String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.mSelected = selected;
    }

    /**
     * callbacks implement.
     */
    @Override
    public final void onItemClick(int position, View view) {
        final ImagePreviewItem vm = this.mDataModel;
        if (vm != null) {
            vm.openPreview();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final ImagePreviewItem vm = this.mDataModel;
        // Nonzero on bit 1 or 2. Example: setVm gives 1, so 1 & 3 = 1 reloads the image but 1 & 2
        // = 0 leaves the listener; the constructor's invalidateAll gives 2, so both blocks run.
        long imagePreviewItemFlag = dirtyFlags & 3L;
        String image = null;

        if (imagePreviewItemFlag != 0) {
            ImageModel imageModel = null;
            // A null item or null image model leaves image null, and that null is still passed to
            // setImageUrl.
            if (vm != null) {
                imageModel = vm.getModel();
            }
            if (imageModel != null) {
                image = imageModel.getImage();
            }
        }

        // The listener instance is fixed at construction, so it only needs attaching on a full
        // invalidate, before the image is set.
        if ((dirtyFlags & 2L) != 0) {
            this.imageView.setOnClickListener(this.clickListener);
        }
        if (imagePreviewItemFlag != 0) {
            BindingAdapters.setImageUrl(this.imageView, image);
        }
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
            // Assignment, not OR, so a pending bit 1 is dropped; bit 2 also passes the 3 mask, so
            // the image is still reloaded.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((ImagePreviewItem) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(ImagePreviewItem item, int fieldId) {
        // Only property id 0 on the item marks it dirty; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolVariableSet = true;
        if (37 == variableId) {
            setVm((ImagePreviewItem) variable);
        } else {
            boolVariableSet = false;
        }
        return boolVariableSet;
    }
}
