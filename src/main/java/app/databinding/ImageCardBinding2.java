/*
 * Binds one image card of a scrolling holder. It offsets and sizes an image view from the holder's
 * margin and dimensions, loads the holder's image URL, and routes a tap on the image to the
 * holder's openLink. setViewModel stores and observes the holder in slot 0 and sets bit 0, while
 * invalidateAll sets bit 1. executeBindings snapshots and clears the flags. It reapplies layout
 * and image when either bit is set and attaches the click listener only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.designer.fashion.holder.FashionScrollHolder;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;

/**
 * The parent class declares the model field read here; this class adds the two views and the click
 * listener.
 */
public class ImageCardBinding2 extends ItemModelBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no extra view ids are mapped; both slots are filled from the layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /** Bit set of pending binding changes */
    public long mDirtyFlags = -1L;
    /** root layout of the binding */
    @NonNull
    public final LinearLayout rootLayout;
    /** image view */
    @NonNull
    public final ICYDraweeView imageView;
    /** Custom listener for image click */
    @Nullable
    public final View.OnClickListener imageClickListener;

    /**
     * Construct a new binding instance
     * @param bindingComponent data binding component
     * @param root root view of the binding
     */
    public ImageCardBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots: 0 is the root layout and 1 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImageCardBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observable slot, used for the holder.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ICYDraweeView)bindings[1];
        this.imageView.setTag(null);
        this.setRootTag(root);
        // Listener id 1 comes back as the index in onItemClick, which does not check it because
        // this is the only listener.
        this.imageClickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Request the binding to update itself
     */
    @Override
    public void executeBindings() {
        long n;
        // The flags are copied and cleared under the lock, so bits set by a change during this
        // pass are kept for the next one.
        synchronized (this) {
            n = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FashionScrollHolder model = this.model;
        // 0x3 covers bit 0 (holder set or changed) and bit 1 (full rebind).
        final long modelDirtyFlags = n & 0x3L;
        String imageUrl = null;
        int bodyHeight;
        int width;
        int marginLeft;
        int height;
        if (modelDirtyFlags != 0x0L) {
            ImageModel image;
            if (model != null) {
                bodyHeight = model.getBodyHeight();
                width = model.getWidth();
                marginLeft = model.getMarginLeft();
                height = model.getHeight();
                image = model.getImage();
            }
            else {
                image = null;
                bodyHeight = 0;
                width = 0;
                marginLeft = 0;
                height = 0;
            }
            // A holder without an image model leaves imageUrl null, and that null is still passed
            // to the loader below.
            if (image != null) {
                imageUrl = image.getImage();
            }
        }
        else {
            bodyHeight = 0;
            width = 0;
            marginLeft = 0;
            height = 0;
        }
        // The listener reads this.model at tap time, so it only needs attaching on a full rebind,
        // not on each change of holder.
        if ((n & 0x2L) != 0x0L) {
            BindingAdapters.setOnClickJump(this.imageView, this.imageClickListener);
        }
        // Margin, display size and image are reapplied together on either bit, so a new holder
        // replaces all of them at once; with no holder they receive 0, 0, 0, 0 and a null URL.
        if (modelDirtyFlags != 0x0L) {
            BindingAdapters.setMargins(this.imageView, 0, 0, marginLeft, 0);
            BindingAdapters.setDisplayHeight(this.imageView, bodyHeight, width, height);
            // The image is requested with 600 as the width argument.
            BindingAdapters.setImageUrlWithWidth(this.imageView, imageUrl, 600);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean viewModelChange = false;
        // Slot 0 is the only registration; other slots return false and schedule nothing.
        if (n == 0) {
            viewModelChange = this.onViewModelChange((FashionScrollHolder)o, n2);
        }
        return viewModelChange;
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 37 sets the holder; any other id returns false.
        if (37 != n) {
            b = false;
        }
        else {
            this.setViewModel((FashionScrollHolder)o);
        }
        return b;
    }

    public void setViewModel(@Nullable final FashionScrollHolder model) {
        // Moves the observer from the previous holder to this one, or drops it when the holder is
        // null.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Listener for view click
     * @param index click position of the view
     * @param view clicked view
     */
    @Override
    public final void onItemClick(final int index, final View view) {
        // A tap with no holder set does nothing.
        final FashionScrollHolder model = this.model;
        if (model != null) {
            model.openLink();
        }
    }

    public final boolean onViewModelChange(final FashionScrollHolder fashionScrollHolder, final int n) {
        boolean b = false;
        // Only field id 0 sets bit 0; other ids return false and trigger no rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }
}
