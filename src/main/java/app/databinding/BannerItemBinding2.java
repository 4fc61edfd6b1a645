/*
 * Binds a banner item to an ImageItem view model: the image view shows the model's image URL at a
 * width taken from the model, and a tap calls the model's openLink. setViewModel and property
 * notifications from the model both set bits in mDirtyFlags and request a rebind. executeBindings
 * later reads and clears those bits under the object lock and does only the work they call for.
 * invalidateAll, run from the constructor, forces the first full pass, which also installs the
 * click listener.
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

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.designer.fashion.holder.ImageItem;

public class BannerItemBinding2 extends DesignerItemBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // bit 0: view model changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;
    @NonNull
    public final LinearLayout rootLayout;

    public BannerItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks the data binding library for two views from the inflated tree: index 0 is the root
        // LinearLayout and index 1 is the image, which the next constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public BannerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ICYDraweeView) bindings[1]);
        super.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.mCallback1 = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (37 == variableId) {
            this.setViewModel((ImageItem) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(@Nullable ImageItem viewModel) {
        // Registers this binding as an observer of the new model under local slot 0, so later
        // property changes on it come back through onFieldChange case 0.
        this.updateRegistration(0, viewModel);
        super.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
            case 0:
                changed = this.onViewModelChange((ImageItem) object, fieldId);
            default:
                return changed;
        }
    }

    public final boolean onViewModelChange(ImageItem viewModel, int fieldId) {
        // Only a fieldId of 0 marks the model dirty; a notification for any other property id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int viewId, View view) {
        ImageItem viewModel = super.mViewModel;
        boolean ok = viewModel != null;
        if (ok) {
            viewModel.openLink();
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ImageItem viewModel = super.mViewModel;
        // Mask 3 covers both bits, so the image is re-bound after either a model change or a full
        // rebind. For example, after setViewModel alone the flags are 1 and 1 & 3 is nonzero, so
        // the URL and width are recomputed while the click listener is left as it is.
        long l = dirtyFlags & 3L;
        String url = null;
        int pxWidth = 0;
        if (l != 0L) {
            ImageModel imageModel = null;
            if (viewModel != null) {
                imageModel = viewModel.getImage();
                pxWidth = viewModel.getWidth();
            }

            if (imageModel != null) {
                url = imageModel.getImage();
            }
        }

        if ((dirtyFlags & 2L) != 0L) {
            BindingAdapters.setOnClickJump(super.image, this.mCallback1);
        }

        if (l != 0L) {
            BindingAdapters.setDisplayWidth(super.image, pxWidth, 111, 166);
            BindingAdapters.setImageUrlWithWidth(super.image, url, 600);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 1 rather than ORing it, which drops any pending bit 0; nothing is lost
            // because mask 3 in executeBindings also covers bit 1.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
