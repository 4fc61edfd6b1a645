/*
 * Concrete binding for a shipping-message row. It maps five views from the inflated root, shows
 * the item's message title, newest logistics text and time text in three text views, and forwards
 * taps on the root to the item's onClick. Setting the model, or a field-0 change reported by the
 * model, sets dirty bit 0x1; invalidateAll sets 0x2 for one-time setup. executeBindings takes a
 * snapshot of the flags, clears them under the lock, and applies only the groups whose bits were
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import app.talent.center.ShippingMessageItem;
import app.ui.listener.ViewClickListener;

public class ShippingMessageBinding extends IconBinding implements ViewClickListener.ClickHandler {

    /**
     * There are no included layouts and no id-only views, so mapBindings receives null for both
     * tables.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The mboundView fields are layout views mapped by slot index; slot 1 is the icon, which the
     * parent class holds.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    // listener
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Inflation entry point: mapBindings walks the root and fills a five-slot array, which the
     * other constructor unpacks.
     */
    public ShippingMessageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 goes to the parent as the icon, and slots 0 and 2 to 4 become fields here, each with
     * its tag cleared after mapping. The 1 passed up is the count of observed local fields, which
     * matches registration slot 0 used for the model.
     */
    public ShippingMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.teldanex.icy.base.ICYDraweeView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Sets the binding as the root view's tag so the binding can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ViewClickListener(this, 1);
        // Runs last so that the first executeBindings pass sees every view and the click callback
        // already assigned.
        invalidateAll();
    }

    /**
     * Replaces any pending flags with 0x2 only; executeBindings treats that as the setup group
     * and, through the 0x3 mask, as the text group too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains; executeBindings clears all of them at once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 37 is handled, and it is routed to setModel; any other id returns false so the
     * caller knows nothing was set.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setModel((ShippingMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the item in local slot 0 for change callbacks, stores it, sets bit 0x1, notifies
     * property 37 and schedules a rebind; with a null item the three texts become null on the next
     * pass.
     */
    public void setModel(@Nullable ShippingMessageItem Model) {
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Only slot 0, the model, is observed; any other slot returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((ShippingMessageItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks the texts dirty; any other id returns false and leaves the flags
     * untouched.
     */
    public final boolean onModelChanged(ShippingMessageItem Model, int fieldId) {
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
            // Copying and then clearing under the lock means changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNewLogistics = null;
        ShippingMessageItem model = this.model;
        java.lang.String modelTimeText = null;
        java.lang.String modelMessageMessageTitle = null;
        com.teldanex.icy.ui.page.talent.center.model.ShippingMessageModel modelMessage = null;

        // Mask 0x3 covers both a model change and an invalidate, so the texts are re-read in
        // either case.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getTimeText()
                    modelTimeText = model.getTimeText();
                    // read model.getMessage()
                    modelMessage = model.getMessage();
                }


                // The message is read only when the model is non-null; a missing message leaves
                // title and logistics null.
                if (modelMessage != null) {
                    // read model.message.NewLogistics
                    modelNewLogistics = modelMessage.getNewLogistics();
                    // read model.message.MessageTitle
                    modelMessageMessageTitle = modelMessage.getMessageTitle();
                }
        }
        // Setup group that runs only after invalidateAll: dirty 0x2 enters here, while 0x1 alone
        // does not.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setFadeDuration(this.icon, 0);
            BindingAdapters.setOnClickJump(this.mboundView0, mCallback2);
        }
        // Null strings from a missing model or message go straight to the text adapter.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelMessageMessageTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelNewLogistics);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTimeText);
        }
    }
    /**
     * Reached through mCallback2, click id 1, the only callback, so sourceId goes unchecked; a
     * null model makes the tap do nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        ShippingMessageItem model = this.model;



        modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {

            model.onClick();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
