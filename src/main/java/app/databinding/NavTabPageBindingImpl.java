/*
 * Binds a PointsPresenter to a navigation page made of a gradient navibar, a sticky layout holding
 * an included top view, a ViewPager and a tab strip. Setting the presenter, or a whole-object
 * change it reports, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, pushes the presenter's navibar listener and pager adapter into
 * the views, hands the presenter to the included binding and then runs that binding's pending
 * work. Bit 0x4 is set only by invalidateAll and also drives the sticky layout setup.
 * Invalidation, the pending-bindings check and the lifecycle owner are all forwarded to the
 * included binding rootDivider so both stay in step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.adapters.BindingAdapters;
import app.navibar.NavibarListener;
import app.points.page.PointsPresenter;

import com.teldanex.icy.R;

public class NavTabPageBindingImpl extends NavibarPageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the 8 binding slots that mapBindings fills in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // The include sits under the view at index 1 and occupies bindings slot 4, which the
        // constructor casts to ContainedItemBinding.
        sIncludes.setIncludes(1, 
            new String[] {"points_top_view"},
            new int[] {4},
            new int[] {R.layout.points_top_view});
        // Views that have ids but no expressions land in slots 5, 6 and 7, which the constructor
        // casts to the pull-to-refresh frame, the push root and the tab layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navLoadingPageBackgroundView, 5);
        sViewsWithIds.put(R.id.id_rl_push_root, 6);
        sViewsWithIds.put(R.id.sliding_tab_layout, 7);
    }
    /**
     * All bits start set, so the binding counts as dirty until invalidateAll in the constructor
     * narrows the value to 0x4.
     */
    public long mDirtyFlags = -1L;

    public NavTabPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an 8-entry array indexed as the static
        // tables above describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public NavTabPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable slots this binding may register, matching cases 0
        // and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (com.teldanex.icy.ui.page.navibar.NavibarGradientView) bindings[3]
            , (com.teldanex.icy.ui.ptr.ICYPtrFrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (ContainedItemBinding) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (com.teldanex.icy.widget.StickyNavLayout) bindings[1]
            , (com.yourdream.common.widget.tablayout.SlidingTabLayout) bindings[7]
            );
        this.navibarLayout.setTag(null);
        this.headerContainer.setTag(null);
        this.viewPager.setTag(null);
        this.stickyNavLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the sticky layout is configured even if no presenter is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment drops any earlier bits, but 0x4 still satisfies the 0x5
                // mask in executeBindings, so a full invalidation re-pushes the presenter values
                // as well as the sticky setup.
                mDirtyFlags = 0x4L;
        }
        rootDivider.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
            // The include's own pending work counts, because executeBindings ends by running it.
            if (rootDivider.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false so the caller knows nothing
        // was bound.
        if (37 == variableId) {
            setNavTabViewModel((PointsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavTabViewModel(@Nullable PointsPresenter NavTabViewModel) {
        // Registers the presenter in local slot 0 so its notifications reach onFieldChange case 0;
        // passing null drops the old registration.
        updateRegistration(0, NavTabViewModel);
        this.mViewModel = NavTabViewModel;
        synchronized(this) {
            // OR keeps any bits that are already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rootDivider.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onNavTabViewModelChanged((PointsPresenter) object, fieldId);
            case 1 :
                return onPointsTopChanged((ContainedItemBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onNavTabViewModelChanged(PointsPresenter NavTabViewModel, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the binding dirty; a change to one named
        // property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPointsTopChanged(ContainedItemBinding PointsTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes that arrive during the view writes set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointsPresenter viewModel = mViewModel;
        NavibarListener viewModelNavLisener = null;
        androidx.fragment.app.FragmentStatePagerAdapter androidxDatabindingViewDataBindingSafeUnboxViewModelNavAdapter = null;

        // With a null presenter both locals stay null, and the views below are given null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read ViewModel.navLisener
                    viewModelNavLisener = viewModel.createNavibarListener();
                    // read ViewModel.navAdapter
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNavAdapter = viewModel.getAdapter();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setNavibarListener(this.navibarLayout, viewModelNavLisener);
            // Gives the included top view the same presenter object.
            this.rootDivider.setItem(viewModel);
            BindingAdapters.setStatePagerAdapter(this.viewPager, androidxDatabindingViewDataBindingSafeUnboxViewModelNavAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // The dimension is truncated by the int cast, so 12.7 px becomes 12.
                this.stickyNavLayout.setTopScrollOffset((int)getRoot().getContext().getResources().getDimension(R.dimen.dimen_01b9));
                this.stickyNavLayout.setUnspecifiedHeight(false);
        }
        // Runs after setItem above, so the include binds the new presenter in this same pass.
        executeBindingsOn(rootDivider);
    }
    /* flag mapping
        flag 0 (0x1L): ViewModel
        flag 1 (0x2L): PointsTop
        flag 2 (0x4L): null
    flag mapping end*/
}
