/*
 * Binds an AdvertiseHolder to a layout whose root is a RelativeLayout and sends the holder's image
 * URL to imageView through BindingAdapters.setImageUrl. setModel and a reported model change set
 * bit 0x1 of mDirtyFlags, and invalidateAll sets bit 0x2; each of these then asks for a rebind.
 * executeBindings takes and clears the flags under the lock and applies the URL when either bit is
 * set. mDirtyFlags, guarded by synchronizing on this, is the only state that the setters and the
 * binding pass share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.vip.center.ui.AdvertiseHolder;
import app.binding.adapters.BindingAdapters;
import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.widget.AnomalyClickLay;

public class AnomalyTextBindingImpl extends AnomalyClickBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts the view with id R.id.image into slot 2 of the array that mapBindings fills; the
        // second constructor reads that slot by index.
        sViewsWithIds.put(R.id.image, 2);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public AnomalyTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 3 slots, indices 0 to 2, which the second constructor
        // casts one by one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AnomalyTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells ViewDataBinding to keep one observed-field slot, and slot 0 is the one
        // setModel registers into.
        super(bindingComponent, root, 1
            , (AnomalyClickLay) bindings[2]
            , (ICYDraweeView) bindings[1]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.imageView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh, and executeBindings tests it together with 0x1
                // through the mask 0x3.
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
        // Only id 37 is accepted; any other id leaves the binding unchanged and returns false.
        if (37 == variableId) {
            setModel((AdvertiseHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AdvertiseHolder Model) {
        // Moves the change listener from the previous model to this one, so that later changes
        // arrive in onFieldChange as local field 0.
        updateRegistration(0, Model);
        this.viewModel = Model;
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
                return onModelChanged((AdvertiseHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(AdvertiseHolder Model, int fieldId) {
        // Only field id 0 marks the model dirty; any other field id returns false and schedules
        // nothing.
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
            // The flags are cleared inside the lock, so a flag that another thread sets after this
            // snapshot stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelImageUrl = null;
        AdvertiseHolder model = viewModel;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the URL is
        // read; with no model set it stays null, and null is passed to setImageUrl.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getImageUrl()
                    modelImageUrl = model.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setImageUrl(this.imageView, modelImageUrl);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
