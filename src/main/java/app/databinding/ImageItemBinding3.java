/*
 * Binds an icon image delegate to a root container holding one image view, sizing the image from
 * the delegate's item width and loading its image URL. setItem and changes that the delegate
 * reports mark bit 0x1, and invalidateAll marks bit 0x2. executeBindings reads the delegate only
 * when either bit is set, and it attaches the click listener only on a full refresh. A tap on the
 * image reaches the delegate's onImageClick through onItemClick.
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
import d.g.a.i0.i.s.f.delegate.IconImageDelegate;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;

public class ImageItemBinding3 extends CategoryItemBinding2 implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;

    @Nullable
    public final View.OnClickListener mCallback20;

    // monitor those view variables.
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ImageItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root layout and 1 the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ImageItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ICYDraweeView) bindings[1]
                );
        this.image.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new ViewClickListener(this, 1);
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setItem((IconImageDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable IconImageDelegate Item) {
        // Registering in slot 0 routes the delegate's change notifications to onFieldChange.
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
                return onItemChanged((IconImageDelegate) object, fieldId);
        }
        return false;
    }
    public final boolean onItemChanged(IconImageDelegate Item, int fieldId) {
        // Only field id 0, a whole-object change, marks the item dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        IconImageDelegate item = mViewModel;
        // The delegate is read into a local once, so the null check and the call use the same
        // object; with no delegate the tap is dropped.
        boolean itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {
            item.onImageClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are snapshotted and cleared under the lock, so changes that arrive mid-pass
        // schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IconImageDelegate item = mViewModel;
        java.lang.String itemImageGetImage = null;
        int imageModelWidth;
        // A null delegate or image model gives a null URL and width 0, and both are still passed
        // to the adapters so the view is reset.
        if ((dirtyFlags & 0x3L) != 0) {
                ImageModel itemImage;
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.width
                    imageModelWidth = item.getItemWidth();
                } else {
                    itemImage = null;
                    imageModelWidth = 0;
                }
                if (itemImage != null) {
                    // read item.image.image
                    itemImageGetImage = itemImage.getImage();
                }
        } else {
            imageModelWidth = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener never changes, so it is attached only on a full refresh.
            BindingAdapters.setOnClickJump(this.image, mCallback20);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Width and URL are reapplied together whenever the delegate changes or a full refresh
            // runs; for example, a delegate width of 300 goes to setDisplayWidth with the fixed
            // values as given.
            BindingAdapters.setDisplayWidth(this.image, imageModelWidth, 115, 167);
            BindingAdapters.setImageUrlWithWidth(this.image, itemImageGetImage, 600);
        }
    }
}
