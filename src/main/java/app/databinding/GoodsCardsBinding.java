/*
 * Binds a four-entry privilege grid to a VipPrivilegeListViewModel. On each rebind it reads an
 * icon resource and a text colour for indexes 0 to 3 from the model and applies them to the icons
 * and labels. Taps are routed back into the model. State moves through mDirtyFlags: setViewModel
 * or a whole-object change sets bit 0x1 and invalidateAll sets 0x2. requestRebind schedules
 * executeBindings, which takes and clears the flags under the lock and updates only what those
 * bits require. Five numbered click callbacks call onItemClick or onItemSingleClick, which switch
 * on that number.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import app.vip.center.ui.VipPrivilegeListViewModel;

/**
 * Implements both click handler interfaces so the numbered listeners built in the constructor can
 * call back into this binding, which reads the current view model at the moment of the click.
 */
public class GoodsCardsBinding extends BindableItemBinding implements ViewSingleClickListener.SingleClickHandler, ViewClickListener.ClickHandler {

    /**
     * With both tables null, mapBindings fills the views array only from the layout's binding
     * tags, with no included layouts and no views located by id.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // 0x1: view model changed, 0x2: rebind everything
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout tabContainer;
    @NonNull
    public final android.widget.LinearLayout itemLayoutFourth;
    @NonNull
    public final android.widget.LinearLayout itemLayoutSecond;
    @NonNull
    public final android.widget.LinearLayout itemLayoutThird;
    @NonNull
    public final android.widget.LinearLayout moreLayout;
    @NonNull
    public final android.widget.ImageView iconFirst;
    @NonNull
    public final android.widget.TextView labelFirst;
    @NonNull
    public final android.widget.ImageView iconSecond;
    @NonNull
    public final android.widget.TextView labelSecond;
    @NonNull
    public final android.widget.ImageView iconThird;
    @NonNull
    public final android.widget.TextView labelThird;
    @NonNull
    public final android.widget.ImageView iconFourth;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.LinearLayout topLayout;
    /**
     * Callback numbers, their views and their actions: 1 on tabContainer opens the link, 2 on
     * itemLayoutSecond opens privilege 0, 3 on itemLayoutThird opens privilege 1, 4 on
     * itemLayoutFourth opens privilege 2, and 5 on moreLayout opens privilege 3.
     */
    @Nullable
    public final DebouncedClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final DebouncedClickListener mCallback6;
    @Nullable
    public final DebouncedClickListener mCallback7;

    public GoodsCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is one more than the highest index the constructor reads, 13; mapBindings returns the
        // views in an array indexed by binding tag, and the constructor casts each slot to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public GoodsCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the view model registered in
        // setViewModel.
        super(bindingComponent, root, 1
            );
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        // Once a view is held in a field its binding tag is no longer needed, so it is cleared;
        // setRootTag then tags the root with this binding so it can be found from the view.
        this.topLayout.setTag(null);
        this.tabContainer = (android.widget.RelativeLayout) bindings[1];
        this.tabContainer.setTag(null);
        this.itemLayoutFourth = (android.widget.LinearLayout) bindings[8];
        this.itemLayoutFourth.setTag(null);
        this.itemLayoutSecond = (android.widget.LinearLayout) bindings[2];
        this.itemLayoutSecond.setTag(null);
        this.itemLayoutThird = (android.widget.LinearLayout) bindings[5];
        this.itemLayoutThird.setTag(null);
        this.moreLayout = (android.widget.LinearLayout) bindings[11];
        this.moreLayout.setTag(null);
        this.iconFirst = (android.widget.ImageView) bindings[12];
        this.iconFirst.setTag(null);
        this.labelFirst = (android.widget.TextView) bindings[13];
        this.labelFirst.setTag(null);
        this.iconSecond = (android.widget.ImageView) bindings[3];
        this.iconSecond.setTag(null);
        this.labelSecond = (android.widget.TextView) bindings[4];
        this.labelSecond.setTag(null);
        this.iconThird = (android.widget.ImageView) bindings[6];
        this.iconThird.setTag(null);
        this.labelThird = (android.widget.TextView) bindings[7];
        this.labelThird.setTag(null);
        this.iconFourth = (android.widget.ImageView) bindings[9];
        this.iconFourth.setTag(null);
        this.titleView = (android.widget.TextView) bindings[10];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new ViewSingleClickListener(this, 5);
        mCallback4 = new ViewClickListener(this, 2);
        mCallback3 = new ViewClickListener(this, 1);
        mCallback6 = new ViewSingleClickListener(this, 4);
        mCallback7 = new ViewSingleClickListener(this, 3);
        // Starts from the full-rebind bit, so the first executeBindings attaches the click
        // listeners; with no view model yet, the icons and colours get 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every model-value check in
                // executeBindings tests 0x3, which includes 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean executeBindings has not run since the last change; because the
            // field starts at -1, a new binding reports pending work until its first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 37 belongs to this layout. Any other id returns false, so the
            // caller knows the value was not taken. A value of the wrong type fails the cast with
            // ClassCastException.
            if (37 == variableId) {
                setViewModel((app.vip.center.ui.VipPrivilegeListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable app.vip.center.ui.VipPrivilegeListViewModel ViewModel) {
        // Registers the model in slot 0 before storing it, so its later notifications reach
        // onFieldChange with localFieldId 0; passing null drops the previous registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces variable 37 to this binding's own observers, then schedules the pass that
        // applies bit 0x1.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((app.vip.center.ui.VipPrivilegeListViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.vip.center.ui.VipPrivilegeListViewModel ViewModel, int fieldId) {
        // Field id 0 is data binding's id for a change of the whole object, so only that marks the
        // model dirty; a notification for a single property returns false and causes no rebind.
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
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets new flags and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipPrivilegeListViewModel viewModel = mViewModel;
        int iconRes0 = 0;
        int iconRes1 = 0;
        int iconRes2 = 0;
        int iconRes3 = 0;
        int textColor0 = 0;
        int textColor1 = 0;
        int textColor2 = 0;
        int textColor3 = 0;

        // Either bit means the model values must be read again. With a null model they stay 0: the
        // icons get resource id 0 and setTextColor(0) makes the text fully transparent.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            textColor0 = viewModel.getItemTextColor(0);
            iconRes0 = viewModel.getIconRes(0);
            iconRes3 = viewModel.getIconRes(3);
            textColor3 = viewModel.getItemTextColor(3);
            iconRes1 = viewModel.getIconRes(1);
            textColor1 = viewModel.getItemTextColor(1);
            iconRes2 = viewModel.getIconRes(2);
            textColor2 = viewModel.getItemTextColor(2);
        }
        // The callbacks are final and never change, so they are attached only on a full rebind,
        // not when only the model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClickJump(this.tabContainer, mCallback3);
            BindingAdapters.setOnClick(this.moreLayout, mCallback5);
            BindingAdapters.setOnClickJump(this.itemLayoutSecond, mCallback4);
            BindingAdapters.setOnClick(this.itemLayoutThird, mCallback7);
            BindingAdapters.setOnClick(this.itemLayoutFourth, mCallback6);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Model indexes do not follow view order. titleView takes colour 2. labelFirst,
            // labelSecond and labelThird take colours 3, 0 and 1. iconFirst to iconFourth take
            // icons 3, 0, 1 and 2.
            this.titleView.setTextColor(textColor2);
            BindingAdapters.setImageResource(this.iconFirst, iconRes3);
            this.labelFirst.setTextColor(textColor3);
            BindingAdapters.setImageResource(this.iconSecond, iconRes0);
            this.labelSecond.setTextColor(textColor0);
            BindingAdapters.setImageResource(this.iconThird, iconRes1);
            this.labelThird.setTextColor(textColor1);
            BindingAdapters.setImageResource(this.iconFourth, iconRes2);
        }
    }

    @Override
    public final void onItemSingleClick(int viewType, android.view.View clickedView1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The model is read at click time, so a tap after setViewModel(null) does nothing; numbers
        // 1 and 2 match no case here because they belong to onItemClick.
        app.vip.center.ui.VipPrivilegeListViewModel viewModel = mViewModel;



        switch(viewType) {
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openPrivilege(2);
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openPrivilege(3);
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openPrivilege(1);
                }
                break;
            }
        }
    }
    @Override
    public final void onItemClick(int viewType, android.view.View clickedView2) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // Handles the two plain ViewClickListener callbacks: number 1 opens the link and number 2
        // opens privilege 0.
        app.vip.center.ui.VipPrivilegeListViewModel viewModel = mViewModel;



        switch(viewType) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openLink();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.openPrivilege(0);
                }
                break;
            }
        }
    }
}
