/*
 * Binds an ImageItemViewModel to a banner row: one clickable image inside a linear layout. Setting
 * the item, or a whole-object change it reports, sets bit 0x1 of mDirtyFlags and requests a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock. If either bit is set, it copies the item's click listener, width, height and image address
 * onto the image view.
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
import app.meltevio.ui.ImageItemViewModel;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;

public class BannerItemBinding extends ImageOnlyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means the item changed and bit 0x2 means a full rebind; every read and write happens
     * under synchronized(this). The all-ones start value is replaced by invalidateAll at the end
     * of the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final LinearLayout rootLayout;

    public BannerItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped from the root: slot 0 is the root layout and slot 1 the image, as
        // the next constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ICYDraweeView) bindings[1]
            );
        this.image.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting the full-rebind bit makes the first pass push values to the image even if no
        // item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id accepted here; any other id returns false so the caller knows
        // nothing was set, and a value of the wrong type fails the cast with a ClassCastException.
        if (37 == variableId) {
            setItem((ImageItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ImageItemViewModel Item) {
        // Registers the item as observed field 0, so its change notifications come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Item);
        this.mViewModel = Item;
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
                return onChangeItem((ImageItemViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(ImageItemViewModel Item, int fieldId) {
        // Only fieldId 0 marks the item dirty; a notification about any other single field returns
        // false and schedules no rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a change that lands while the views are
            // being updated sets a fresh bit and is picked up by a later pass rather than lost.
            mDirtyFlags = 0;
        }
        String itemImageImage = null;
        View.OnClickListener itemClickListener = null;
        int itemImageWidth = 0;
        ImageItemViewModel item = mViewModel;
        ImageModel itemImage = null;
        int itemImageHeight = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every value keeps its default, so the image gets a null
                // listener, zero sizes and a null address instead of keeping what it showed
                // before.
                if (item != null) {
                    // read item.clickListener
                    itemClickListener = item.clickListener;
                    // read item.imageWidth
                    itemImageWidth = item.imageWidth;
                    // read item.imageHeight
                    itemImageHeight = item.imageHeight;
                    // read item.image
                    itemImage = item.image;
                }

                if (itemImage != null) {
                    // read item.image.image
                    itemImageImage = itemImage.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.image.setOnClickListener(itemClickListener);
            BindingAdapters.setDisplayWidth(this.image, itemImageWidth, itemImageWidth, itemImageHeight);
            BindingAdapters.setImageUrlWithWidth(this.image, itemImageImage, 400);
        }
    }
}
