/*
 * Binds a settings screen, made of a titled navigation bar and three included item rows, to a
 * NotificationSettingsViewModel. Setting the model, or a change in one of its three observable
 * Boolean fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the fields whose bits are set, and pushes the
 * values into the rows before running the rows' own bindings. Row text, click listeners and the
 * bar title are written only on a full rebind. A click on a row's secondary area reaches
 * onItemClick, which toggles one notification bit on the current model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import com.teldanex.icy.BR;
import com.teldanex.icy.R;

/**
 * Extends the list navibar binding, which supplies the navibar, list and viewModel fields used
 * here. It implements the click handler so that the three row listeners route back to onItemClick.
 */
public class SettingsNavibarBinding extends app.databinding.NavibarListBinding2 implements app.ui.listener.ViewClickListener.ClickHandler  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. Slots 0 and 1 are the superclass views, 2 is the container,
        // and 3 to 5 are the included item bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The container in slot 2 hosts three copies of the same item layout, mapped in order into
        // slots 3, 4 and 5. These become firstItem, secondItem and thirdItem.
        sIncludes.setIncludes(2, 
            new String[] {"setting_common_item_layout", "setting_common_item_layout", "setting_common_item_layout"},
            new int[] {3, 4, 5},
            new int[] {R.layout.setting_common_item_layout, R.layout.setting_common_item_layout, R.layout.setting_common_item_layout});
        // No views are mapped by id alone, so every slot comes from a tagged view or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @Nullable
    public final app.databinding.ActionButtonBinding firstItem;
    @Nullable
    public final app.databinding.ActionButtonBinding secondItem;
    @Nullable
    public final app.databinding.ActionButtonBinding thirdItem;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    public SettingsNavibarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SettingsNavibarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding watches. onFieldChange handles
        // localFieldId 0 to 3, and updateRegistration uses the same ids.
        super(bindingComponent, root, 4
            , (com.teldanex.icy.ui.page.navibar.NavibarGradientView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[2];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.containerLayout.setTag(null);
        this.firstItem = (app.databinding.ActionButtonBinding) bindings[3];
        // Registering each included binding as contained makes rebind requests from that child go
        // through this binding.
        setContainedBinding(this.firstItem);
        this.secondItem = (app.databinding.ActionButtonBinding) bindings[4];
        setContainedBinding(this.secondItem);
        this.thirdItem = (app.databinding.ActionButtonBinding) bindings[5];
        setContainedBinding(this.thirdItem);
        // navibar and list are the superclass views taken from slots 1 and 0.
        this.navibar.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new app.ui.listener.ViewClickListener(this, 2);
        mCallback10 = new app.ui.listener.ViewClickListener(this, 3);
        mCallback8 = new app.ui.listener.ViewClickListener(this, 1);
        // Sets only the full-rebind bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x10 alone already makes every
                // block in executeBindings run: each mask tested there includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so their own bindings rerun when executeBindingsOn
        // reaches them at the end of executeBindings.
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        thirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any of its three children still has unapplied changes.
        // The lock guards only this binding's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 37 is the only id accepted. Any other id returns false so the caller can
        // tell the value was not applied, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (37 == variableId) {
            setViewModel((app.settings.NotificationSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.settings.NotificationSettingsViewModel ViewModel) {
        // Moves slot 2's observer to the new model, so whole-object change notifications from it
        // reach onModelChanged.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the model as replaced. Every mask in executeBindings except the static
            // block includes 0x4, so all three fields and the bar listener are read again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls: 0 is the pushEnabled field, 1 the
        // smsEnabled field, 2 the model and 3 the mailEnabled field. Returning true tells the
        // caller a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onCheckedChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onModelChanged((app.settings.NotificationSettingsViewModel) object, fieldId);
            case 3 :
                return onVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChanged(app.settings.NotificationSettingsViewModel Model, int fieldId) {
        // Only a whole-object notification (BR._all) counts. A change to one named property of the
        // model returns false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCheckedChanged(androidx.databinding.ObservableField<java.lang.Boolean> Checked, int fieldId) {
        // Sets 0x2, which only the 0x16 blocks match. The smsEnabled field is read again and only
        // thirdItem's enabled state is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> Enabled, int fieldId) {
        // Sets 0x1, which only mask 0x15 matches. pushEnabled is read again and only secondItem's
        // enabled state is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> Visible, int fieldId) {
        // Sets 0x8, which only mask 0x1c matches. mailEnabled is read again and only firstItem's
        // enabled state is updated.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during this pass then
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelCheckedGet = null;
        java.lang.Boolean viewModelVisibleGet = null;
        app.navibar.NavibarListener viewModelNavibarListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelEnabled = null;
        java.lang.Boolean viewModelEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelVisible = null;
        app.settings.NotificationSettingsViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked = null;

        // 0x1f is the union of all five bits, and the nested masks pick which reads to do.
        // Example: after onEnabledChanged only 0x1 is set, so 0x1 & 0x15 is nonzero while 0x16,
        // 0x1c and 0x14 give zero, and only the pushEnabled field is read.
        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.Enabled
                            viewModelEnabled = viewModel.getPushEnabled();
                        }

                        // This runs even when the field is null, so the previous field in slot 0
                        // stops being observed when the model is gone or returns no field.
                        updateRegistration(0, viewModelEnabled);


                        // With no model or no field, the value stays null and is handed to
                        // setEnabled as null.
                        if (viewModelEnabled != null) {
                            // read viewModel.Enabled.get()
                            viewModelEnabledGet = viewModelEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.Checked
                            viewModelChecked = viewModel.getSmsEnabled();
                        }

                        updateRegistration(1, viewModelChecked);


                        if (viewModelChecked != null) {
                            // read viewModel.Checked.get()
                            viewModelCheckedGet = viewModelChecked.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.Visible
                            viewModelVisible = viewModel.getMailEnabled();
                        }

                        updateRegistration(3, viewModelVisible);


                        if (viewModelVisible != null) {
                            // read viewModel.Visible.get()
                            viewModelVisibleGet = viewModelVisible.get();
                        }
                }
                // The navibar listener is created again from the model on a model change or a full
                // rebind. No field change touches it, because 0x14 is just 0x10 and 0x4.
                if ((dirtyFlags & 0x14L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.navibarListener
                            viewModelNavibarListener = viewModel.createNavibarListener();
                        }
                }
        }
        // Row labels, secondary click listeners, the selected state and the bar title depend on no
        // variable, so they are written only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.firstItem.setText(getRoot().getContext().getString(R.string.email_push));
            this.firstItem.setSecondaryClickListener(mCallback8);
            this.firstItem.setSelected(true);
            this.secondItem.setText(getRoot().getContext().getString(R.string.msg_push));
            this.secondItem.setSecondaryClickListener(mCallback9);
            this.secondItem.setSelected(true);
            this.thirdItem.setText(getRoot().getContext().getString(R.string.wechat_push));
            this.thirdItem.setSecondaryClickListener(mCallback10);
            this.thirdItem.setSelected(true);
            this.navibar.setTitle(getRoot().getContext().getString(R.string.title_settings_push));
        }
        // The first row's enabled state comes from mailEnabled, the second's from pushEnabled and
        // the third's from smsEnabled. Each write uses the same mask as the read block that
        // produced its value.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.firstItem.setEnabled(viewModelVisibleGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.secondItem.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.thirdItem.setEnabled(viewModelCheckedGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarListener);
        }
        // The children run their pending bindings only after this binding has set their values, so
        // their views reflect this pass.
        ViewDataBinding.executeBindingsOn(this.firstItem);
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        app.settings.NotificationSettingsViewModel viewModel = this.viewModel;



        // sourceId is the id given to each listener in the constructor. Example: a click on the
        // first row comes from mCallback8 with id 1 and toggles bit 2. The second row toggles bit
        // 1 and the third toggles bit 4. With no model, a click does nothing.
        switch(sourceId) {
            case 1: {
                if ((viewModel) != (null)) {
                    viewModel.toggleNotificationBit(2);
                }
                break;
            }
            case 2: {
                if ((viewModel) != (null)) {
                    viewModel.toggleNotificationBit(1);
                }
                break;
            }
            case 3: {
                if ((viewModel) != (null)) {
                    viewModel.toggleNotificationBit(4);
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 viewModel.Enabled, 0x2 viewModel.Checked, 0x4 viewModel, 0x8 viewModel.Visible, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
