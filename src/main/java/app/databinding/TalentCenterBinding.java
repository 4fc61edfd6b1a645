/*
 * Binds a TalentCenterPresenter to a page with a gradient navigation bar, a sticky tabbed layout
 * and an included top layout whose binding is handed to the superclass. setTalentViewModel and
 * onFieldChange set bits in dirtyFlags. executeBindings clears those bits, attaches a navigation
 * listener built from the presenter, passes the presenter to contentBinding and then runs
 * contentBinding's pending bindings. invalidateAll, setLifecycleOwner and hasPendingBindings also
 * forward to contentBinding, so that binding is refreshed, owned and queried together with this
 * one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.BindingAdapters;
import app.navibar.NavibarListener;
import app.talent.center.TalentCenterPresenter;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.StickyNavLayout;
import com.teldanex.icy.widget.UnSpecifiedLinearLayout;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public class TalentCenterBinding extends TabPageBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts containedBindings;
    @Nullable
    public static final SparseIntArray viewIds;
    static {
        // Declares 11 binding slots; slot 3, the content layout, holds an include of
        // talent_center_top_layout whose binding goes into slot 4.
        containedBindings = new ViewDataBinding.IncludedLayouts(11);
        containedBindings.setIncludes(3, new String[]{"talent_center_top_layout"}, new int[]{4}, new int[]{R.layout.talent_center_top_layout});
        // Views without binding tags are found by id and placed in slots 5 to 10.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ptr_frame_lay, 5);
        viewIds.put(R.id.sticky_layout_indicator, 6);
        viewIds.put(R.id.tab_layout_top_line, 7);
        viewIds.put(R.id.tab_layout, 8);
        viewIds.put(R.id.share_cutting_line_2, 9);
        viewIds.put(R.id.sticky_layout_viewpager, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final UnSpecifiedLinearLayout contentLayout;

    /**
     * Registers the presenter as observable local field 0, sets bit 0x1 and asks for a rebind;
     * with a null presenter the next pass clears the navigation listener and passes null to
     * contentBinding.
     */
    public void setTalentViewModel(@Nullable TalentCenterPresenter TalentViewModel) {
        updateRegistration(0, TalentViewModel);
        this.mViewModel = TalentViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public TalentCenterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-slot array, creating the included binding for slot 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, containedBindings, viewIds));
    }
    public TalentCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 covers id 0, the presenter, and id 1, the top layout binding,
        // both handled in onFieldChange.
        super(bindingComponent, root, 2
            , (NavibarGradientView) bindings[1]
            , (ICYPtrFrameLayout) bindings[5]
            , (View) bindings[9]
            , (RelativeLayout) bindings[6]
            , (CommunityItemBinding2) bindings[4]
            , (ViewPager) bindings[10]
            , (StickyNavLayout) bindings[2]
            , (SlidingTabLayout) bindings[8]
            , (View) bindings[7]
            );
        // Tags on views taken from the array are cleared; setRootTag links the root view back to
        // this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (UnSpecifiedLinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.navibarView.setTag(null);
        this.stickyNavLayout.setTag(null);
        setRootTag(root);
        // Runs last so every field is set before the first full pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4; both the presenter branch (mask 0x5) and the sticky height reset
                // test that bit, so one full pass covers them.
                dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so its views refresh in the same pass.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setTalentViewModel((TalentCenterPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Forwarded so the child binding uses the same lifecycle owner as this one.
        contentBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0, the whole-object change, sets a bit in either handler; other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onTalentViewModelChanged((TalentCenterPresenter) object, fieldId);
            case 1 :
                return onTopLayoutChanged((CommunityItemBinding2) object, fieldId);
        }
        return false;
    }
    public final boolean onTalentViewModelChanged(TalentCenterPresenter TalentViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which no mask in executeBindings tests on its own; it still keeps
     * hasPendingBindings true until the next pass.
     */
    public final boolean onTopLayoutChanged(CommunityItemBinding2 TopLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the flags under the lock, so changes made during the pass set bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NavibarListener talentViewModelNavibarListener = null;
        TalentCenterPresenter talentViewModel = mViewModel;
        // 0x5 selects a presenter change (0x1) or a full refresh (0x4). Example: after
        // setTalentViewModel the flags are 0x1; 0x5 & 0x1 is 1, so the listener and model are set,
        // while 0x1 & 0x4 is 0 and the height reset is skipped.
        long talentViewModelFlags = 0x5L & dirtyFlags;

        // createNavListener is called only for a non-null presenter; otherwise null is passed on
        // and replaces the previous listener.
        if (talentViewModelFlags != 0 && talentViewModel != null) {
            talentViewModelNavibarListener = talentViewModel.createNavListener();
        }

        if (talentViewModelFlags != 0) {
            BindingAdapters.setNavibarListener(this.navibarView, talentViewModelNavibarListener);
            this.contentBinding.setModel(talentViewModel);
        }
        // Runs only on a full invalidation, such as the one the constructor requests.
        if ((dirtyFlags & 0x4L) != 0) {
            this.stickyNavLayout.setUnspecifiedHeight(false);
        }
        // Runs on every pass, so the child applies the model it has just been given in the same
        // pass.
        executeBindingsOn(contentBinding);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): TalentViewModel
        flag 1 (0x2L): top layout binding
        flag 2 (0x4L): null
    flag mapping end*/
}
