/*
 * Binds a settings screen's views to a SettingsViewModel and sends taps on its title, item buttons
 * and button container back to the view model. setViewModel, invalidateAll and the observable
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose bits were set. It then lets each of the six included
 * item bindings run its own pending bindings. Every click listener carries a numeric sourceId, and
 * onItemClick turns that number into exactly one view-model call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.navibar.NavibarListener;
import app.settings.SettingsViewModel;
import app.ui.listener.ViewClickListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class SettingsPageBinding extends TabBarBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    static {
        // IncludedLayouts(11) matches the 11 slots mapBindings fills. setIncludes says the view in
        // slot 1 holds six copies of the same item layout, whose bindings land in slots 5 through
        // 10.
        includedLayouts = new ViewDataBinding.IncludedLayouts(11);
        includedLayouts.setIncludes(1, new String[]{"setting_common_item_layout", "setting_common_item_layout", "setting_common_item_layout", "setting_common_item_layout", "setting_common_item_layout", "setting_common_item_layout"}, new int[]{5, 6, 7, 8, 9, 10}, new int[]{R.layout.setting_common_item_layout, R.layout.setting_common_item_layout, R.layout.setting_common_item_layout, R.layout.setting_common_item_layout, R.layout.setting_common_item_layout, R.layout.setting_common_item_layout});
        // With a null id map, no view is captured by its id alone; every slot comes from binding
        // tags or from the includes above.
        sparseIntArray = null;
    }

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleView;
    /**
     * The eight listeners share this binding as their ClickHandler. Each is built once in the
     * constructor and attached to views only in the full-invalidation pass of executeBindings.
     */
    @Nullable
    public final View.OnClickListener titleClickListener;
    @Nullable
    public final View.OnClickListener itemTwoClickListener;
    @Nullable
    public final View.OnClickListener itemThreeClickListener;
    @Nullable
    public final View.OnClickListener itemFourClickListener;
    @Nullable
    public final View.OnClickListener itemOneClickListener;
    @Nullable
    public final View.OnClickListener itemSixClickListener;
    @Nullable
    public final View.OnClickListener itemFiveClickListener;
    @Nullable
    public final View.OnClickListener itemSevenClickListener;

    public SettingsPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an 11-entry array that the next constructor
        // casts by index, so the index layout must agree with includedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, sparseIntArray));
    }

    public SettingsPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots and must cover ids 0 through 7, which
        // updateRegistration and onFieldChange use. Slots 5 to 10 hold the included item bindings,
        // passed to the superclass in the order 8, 6, 9, 5, 10, 7.
        super(bindingComponent, root, 8
                , (NavibarGradientView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (ActionButtonBinding) bindings[8]
                , (ActionButtonBinding) bindings[6]
                , (ActionButtonBinding) bindings[9]
                , (ActionButtonBinding) bindings[5]
                , (ActionButtonBinding) bindings[10]
                , (ActionButtonBinding) bindings[7]
                , (LinearLayout) bindings[3]
        );
        this.contentLayout = (LinearLayout) bindings[1];
        // Each bound view's tag is set to null once its reference is stored; setRootTag then
        // attaches this binding to the root view.
        this.contentLayout.setTag(null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag(null);
        this.navibarLayout.setTag(null);
        this.bannerContainer.setTag(null);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that onItemClick switches on. A
        // listener's action follows that number, not its field name.
        titleClickListener = new ViewClickListener(this, 8);
        itemTwoClickListener = new ViewClickListener(this, 6);
        itemThreeClickListener = new ViewClickListener(this, 5);
        itemFourClickListener = new ViewClickListener(this, 3);
        itemOneClickListener = new ViewClickListener(this, 1);
        itemSixClickListener = new ViewClickListener(this, 7);
        itemFiveClickListener = new ViewClickListener(this, 4);
        itemSevenClickListener = new ViewClickListener(this, 2);
        // This makes the first executeBindings run every block, including the listener and text
        // wiring that only runs under bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing replaces any earlier bits with 0x100. The 0x10c and
            // 0x108 checks in executeBindings also pass, because both masks include 0x100.
            mDirtyFlags = 0x100L;
        }
        // The included bindings are invalidated as well, so a full rebind reaches their views when
        // executeBindingsOn runs.
        btnCommunity.invalidateAll();
        btnExhibition.invalidateAll();
        btnGoods.invalidateAll();
        btnMine.invalidateAll();
        btnMsg.invalidateAll();
        btnWallet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock the setters and executeBindings use. After that,
        // each included binding is asked in turn, stopping at the first one with pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (btnCommunity.hasPendingBindings()) {
            return true;
        }
        if (btnExhibition.hasPendingBindings()) {
            return true;
        }
        if (btnGoods.hasPendingBindings()) {
            return true;
        }
        if (btnMine.hasPendingBindings()) {
            return true;
        }
        if (btnMsg.hasPendingBindings()) {
            return true;
        }
        if (btnWallet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id this binding accepts; any other id returns false, so the
        // caller learns the variable was not set.
        if (37 == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        // Registering in slot 3 routes the new view model's change events to onFieldChange case 3
        // and drops the observer on the previous one. A null view model leaves slot 3 empty.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 alone is enough, because executeBindings tests 0x10c and 0x108, and both
            // include it. A new view model therefore refreshes both the login visibility and the
            // navibar listener.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case casts to the type
        // registered there and sets one dirty bit; for example, slot 2 (isLoggedIn) sets 0x4. An
        // unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onItemFour((ActionButtonBinding) object, fieldId);
            case 1 :
                return onItemSix((ActionButtonBinding) object, fieldId);
            case 2 :
                return onIsLoggedIn((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onViewModel((SettingsViewModel) object, fieldId);
            case 4 :
                return onItemFive((ActionButtonBinding) object, fieldId);
            case 5 :
                return onItemTwo((ActionButtonBinding) object, fieldId);
            case 6 :
                return onItemOne((ActionButtonBinding) object, fieldId);
            case 7 :
                return onItemThree((ActionButtonBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onItemFour(ActionButtonBinding ItemFour, int fieldId) {
        // As in each handler below, only fieldId 0 marks the binding dirty; any other field id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemSix(ActionButtonBinding ItemSix, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemFive(ActionButtonBinding ItemFive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 falls inside mask 0x10c but not 0x108. An isLoggedIn change re-reads the flag and the
     * container visibility but does not build a new navibar listener.
     */
    public final boolean onIsLoggedIn(ObservableField<Boolean> IsLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModel(SettingsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemTwo(ActionButtonBinding ItemTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemOne(ActionButtonBinding ItemOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onItemThree(ActionButtonBinding ItemThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the observers of each included binding follow the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        btnCommunity.setLifecycleOwner(lifecycleOwner);
        btnExhibition.setLifecycleOwner(lifecycleOwner);
        btnGoods.setLifecycleOwner(lifecycleOwner);
        btnMine.setLifecycleOwner(lifecycleOwner);
        btnMsg.setLifecycleOwner(lifecycleOwner);
        btnWallet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change that arrives while binding is
        // under way sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsViewModel viewModel = this.mViewModel;
        int viewModelIsLoggedInViewVisibility = 0;
        NavibarListener viewModelCreateNavibarListener = null;

        if ((dirtyFlags & 0x10cL) != 0) {
                ObservableField<Boolean> viewModelIsLoggedIn = null;

                if (viewModel != null) {
                    viewModelIsLoggedIn = viewModel.isLoggedIn;
                }
                // Re-registering slot 2 whenever this block runs moves the observer from the old
                // view model's isLoggedIn to the new one's, or clears it when viewModel is null.
                updateRegistration(2, viewModelIsLoggedIn);

                // safeUnbox turns a null field or a null value into false, so a missing view model
                // or an unset login state hides the button container.
                boolean viewModelIsLoggedInGetValue = ViewDataBinding.safeUnbox(viewModelIsLoggedIn != null ? viewModelIsLoggedIn.get() : null);
                if((dirtyFlags & 0x10cL) != 0) {
                    if(viewModelIsLoggedInGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                if (!viewModelIsLoggedInGetValue) {
                    viewModelIsLoggedInViewVisibility = View.GONE;
                }

                // createNavibarListener runs only for a new view model or a full invalidation, not
                // when just isLoggedIn changed. With a null viewModel the listener stays null and
                // is passed on as null.
                if ((dirtyFlags & 0x108L) != 0 && viewModel != null) {
                    viewModelCreateNavibarListener = viewModel.createNavibarListener();
                }
        }

        // Example trace for this block: tapping btnWallet fires itemThreeClickListener, whose
        // sourceId 5 makes onItemClick call openRegisterPage. titleView gets sourceId 2 (logout),
        // and buttonContainer gets 8 (startLogin).
        if ((dirtyFlags & 0x100L) != 0) {
                this.titleView.setOnClickListener(itemSevenClickListener);
                // Every label is looked up through the root view's context on each full pass, so
                // it follows that context's current resources.
                this.navibarLayout.setTitle(this.getRoot().getContext().getString(R.string.setting_title));
                this.btnMine.setPrimaryClickListener(itemOneClickListener);
                this.btnMine.setText(this.getRoot().getContext().getString(R.string.account_bind));
                this.btnExhibition.setPrimaryClickListener(itemFiveClickListener);
                this.btnExhibition.setText(this.getRoot().getContext().getString(R.string.setting_address));
                this.btnMsg.setPrimaryClickListener(itemSixClickListener);
                this.btnMsg.setText(this.getRoot().getContext().getString(R.string.setting_feedback));
                this.btnCommunity.setPrimaryClickListener(itemFourClickListener);
                this.btnCommunity.setText(this.getRoot().getContext().getString(R.string.setting_personal_info));
                this.btnWallet.setPrimaryClickListener(itemThreeClickListener);
                this.btnWallet.setText(this.getRoot().getContext().getString(R.string.setting_privacy));
                this.btnGoods.setPrimaryClickListener(itemTwoClickListener);
                this.btnGoods.setText(this.getRoot().getContext().getString(R.string.setting_push_notification));
                this.buttonContainer.setOnClickListener(titleClickListener);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                BindingAdapters.setNavibarListener(this.navibarLayout, viewModelCreateNavibarListener);
        }
        if ((dirtyFlags & 0x10cL) != 0) {
                // Example: isLoggedIn holding false or null gives View.GONE. A value of true
                // leaves the initial 0, which equals View.VISIBLE.
                this.buttonContainer.setVisibility(viewModelIsLoggedInViewVisibility);
        }
        // The included bindings run after this binding has pushed its listeners and text into
        // them, so their pass renders the values just set.
        executeBindingsOn(btnCommunity);
        executeBindingsOn(btnExhibition);
        executeBindingsOn(btnGoods);
        executeBindingsOn(btnMine);
        executeBindingsOn(btnMsg);
        executeBindingsOn(btnWallet);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The view model is read once per click; when it is null, every case does nothing.
        SettingsViewModel viewModel = this.mViewModel;

        // sourceId values 1 through 8 each call one view-model method; any other id matches no
        // case and has no effect.
        switch(sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.openAccountManager();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.logout();
                }
                break;
            }
            case 3: {
                if (viewModel != null) {
                    viewModel.openPersonal();
                }
                break;
            }
            case 4: {
                if (viewModel != null) {
                    viewModel.openConsignee();
                }
                break;
            }
            case 5: {
                if (viewModel != null) {
                    viewModel.openRegisterPage();
                }
                break;
            }
            case 6: {
                if (viewModel != null) {
                    viewModel.openNotificationSettings();
                }
                break;
            }
            case 7: {
                if (viewModel != null) {
                    viewModel.openFeedback();
                }
                break;
            }
            case 8: {
                if (viewModel != null) {
                    viewModel.startLogin();
                }
                break;
            }
        }
    }
    /**
     * Every read and write of this field shown here happens under synchronized(this). It starts
     * with all bits set, and the constructor's invalidateAll replaces that with 0x100 before any
     * binding pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0, 1, 4-7 (0x1L, 0x2L, 0x10L-0x80L): included item bindings
        flag 2 (0x4L): viewModel.isLoggedIn
        flag 3 (0x8L): viewModel
        flag 8 (0x100L): all bindings invalidated
        flag 9 (0x200L): viewModel.isLoggedIn is false
        flag 10 (0x400L): viewModel.isLoggedIn is true
    flag mapping end*/
}
