/*
 * Binds a VideoDynamicViewModel2 to a frame layout holding one label, which shows the content text
 * of the model's dynamic. setModel and field-0 changes set dirty bit 0x1, and invalidateAll
 * replaces the bits with 0x2. executeBindings copies and clears the bits under the lock, then
 * writes the label when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.calendar.community.VideoDynamicViewModel2;
import com.teldanex.icy.ui.page.tab.community2.model.VideoDynamicModel;

public class VideoDynamicBinding extends FrameItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    public VideoDynamicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: slot 0 is the container FrameLayout and slot 1 is the label,
        // both passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public VideoDynamicBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 1, (android.widget.FrameLayout) bindings[0], (android.widget.TextView) bindings[1]);
        this.container.setTag(null);
        this.label.setTag(null);

        this.setRootTag(root);
        // The closing invalidation makes the first binding pass write the label even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces pending bits, which the 0x3 test still covers.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 37 is the only one accepted; other ids return false.
        if (37 == variableId) {
            setModel((VideoDynamicViewModel2) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((VideoDynamicViewModel2) object, fieldId);
        }
        return false;
    }

    public final boolean onModelChanged(VideoDynamicViewModel2 model, int fieldId) {
        // Notifications for field ids other than 0 are ignored and request no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable VideoDynamicViewModel2 model) {
        // Registering under local id 0 routes the model's notifications to onFieldChange case 0.
        updateRegistration(0, model);
        this.mViewModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset are atomic, so changes during binding set bits for the next pass.
            mDirtyFlags = 0;
        }
        VideoDynamicViewModel2 model = mViewModel;
        String modelDynamicContent = null;

        // A null model or a null dynamic leaves the content null, so the label is cleared rather
        // than keeping the old text.
        if ((dirtyFlags & 0x3) != 0) {
            VideoDynamicModel modelDynamic;
            if (model != null) {
                modelDynamic = model.getDynamic();
            } else {
                modelDynamic = null;
            }
            if (modelDynamic != null) {
                modelDynamicContent = modelDynamic.getContent();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.label, modelDynamicContent);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
