/*
 * Binds a user page from a UserPageViewModel: a navigation bar, an avatar, a sticky scroll layout
 * with tabs, and an included header layout. The constructor maps nine view slots, creates the
 * avatar click callback and calls invalidateAll, which also invalidates the header.
 * executeBindings reads the username field and a navibar listener from the view model, passes the
 * model to the header, applies one-time layout settings and then runs the header's own pending
 * bindings. Title, view model and header are tracked as local fields 0, 1 and 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.navibar.NavibarListener;
import app.user.page.viewmodel.UserPageViewModel;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.StickyNavLayout;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

/**
 * Binds a UserPageViewModel and drives the included header binding, headerBinding. Dirty bits: 0x1
 * is title2, 0x2 is viewModel, 0x4 is header and 0x8 is one-time setup.
 */
public class UserPageBinding extends FashionPagerBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view in slot 1 holds an include of userpage_top_layout. Its binding goes into slot
        // 5, which the constructor passes on as the header.
        sIncludes.setIncludes(1, 
            new String[] {"userpage_top_layout"},
            new int[] {5},
            new int[] {R.layout.userpage_top_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 are found by view id.
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.indicator_layout, 7);
        sViewsWithIds.put(R.id.viewPager, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback1;

    public UserPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public UserPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields: title at 0, view model at 1 and header at 2, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (NavibarGradientView) bindings[3]
            , (ICYPtrFrameLayout) bindings[6]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (RoundItemBinding) bindings[5]
            , (ViewPager) bindings[8]
            , (StickyNavLayout) bindings[1]
            , (SlidingTabLayout) bindings[2]
            );
        // Slot 0 is the root ConstraintLayout. It is kept here because it is not among the
        // superclass arguments.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.navibar.setTag(null);
        this.avatar.setTag(null);
        this.stickyLayout.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        // mCallback1 is already set at this point, so the 0x8 setup pass can attach it to the
        // avatar. ViewClickListener routes its clicks back to onItemClick with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the setup bit 0x8 alone. Because 0x8 is part of both 0xb and
                // 0xa, the title, listener and header item are also read again.
                mDirtyFlags = 0x8L;
        }
        // The included header keeps its own dirty state, so it has to be invalidated separately.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header also counts, even when this binding's own flags are zero.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((UserPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable UserPageViewModel ViewModel) {
        // The view model is local field 1. Changing it marks 0x2, which also makes executeBindings
        // register the username field again.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included header observes with the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((UserPageViewModel) object, fieldId);
            case 2 :
                // Header changes set 0x4, which none of the masks in executeBindings include.
                // executeBindingsOn(headerBinding) at the end does the header's work.
                return onChangeHeader((RoundItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(UserPageViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeHeader(RoundItemBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            mDirtyFlags = 0;
        }
        String title2GetValue = null;
        UserPageViewModel viewModel = mViewModel;
        ObservableField<String> title2 = null;
        NavibarListener viewModelNavibarListener21 = null;

        if ((dirtyFlags & 0xbL) != 0) {

                if (viewModel != null) {
                    // read viewModel.title2
                    title2 = viewModel.getUsername();
                }
                // The field is registered again on each pass in this branch, so a new view model's
                // username field replaces the old one; a null title2 drops the listener.
                updateRegistration(0, title2);

                if (title2 != null) {
                    // read viewModel.title2.get()
                    title2GetValue = title2.get();
                }
                // The listener is rebuilt only on 0x2 or 0x8. For example, a username change alone
                // sets 0x1: 0x1 & 0xb is nonzero, so the title is read again, but 0x1 & 0xa is 0,
                // so the listener and the header item stay as they were.
                if ((dirtyFlags & 0xaL) != 0 && viewModel != null) {
                    // read viewModel.navibarListener2
                    viewModelNavibarListener21 = viewModel.createNavibarListener();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarListener21);
            // The header receives the view model even when it is null.
            this.headerBinding.setItem(viewModel);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.navibar.setTitle(title2GetValue);
        }
        // The one-time setup runs after every invalidateAll, including the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdapters.setOnClickJump(this.avatar, mCallback1);
            // The top offset is the negated dimension, truncated by the int cast: a dimension of
            // 45.6 px gives -45.
            this.stickyLayout.setTopScrollOffset((int) -this.getRoot().getContext().getResources().getDimension(R.dimen.dimen_033d));
            this.stickyLayout.setUnspecifiedHeight(false);
            this.tabLayout.setIndicatorDrawOnAbove(false);
            this.tabLayout.setTabSpaceEqual(true);
        }
        // Runs last, so the header sees the item that was set above in the same pass.
        executeBindingsOn(headerBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        UserPageViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Clicks that arrive before a view model is set are ignored.
        if (viewModelJavaLangObjectNull) {

            viewModel.onAvatarClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title2
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): header
        flag 3 (0x8L): null
    flag mapping end*/
}
