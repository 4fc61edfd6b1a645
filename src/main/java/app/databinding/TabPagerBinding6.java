/*
 * Binds a TalentGoodsPagerPresenter to a tabbed pager page. On each new presenter or full
 * invalidation, it asks the presenter to create a navigation-bar listener and a
 * FragmentStatePagerAdapter, then installs them on the navibar and the ViewPager. The presenter is
 * observed in slot 0, and its changes set bit 0x1 in mDirtyFlags. invalidateAll sets 0x2, and
 * executeBindings takes and clears the mask under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.teldanex.icy.R;

public class TabPagerBinding6 extends TabPagerBinding5 {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The tab layout has an id but no expression, so it takes slot 3 of the four-slot array
        // and keeps its tag.
        sViewsWithIds.put(R.id.tabLayout, 3);
    }

    public TabPagerBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public TabPagerBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the presenter is observed. Slots 0 to 2 hold the
        // navibar, the container root and the pager, whose tags are cleared below.
        super(bindingComponent, root, 1
            , (com.teldanex.icy.ui.page.navibar.NavibarGradientView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.yourdream.common.widget.tablayout.SlidingTabLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.navibar.setTag(null);
        this.container.setTag(null);
        this.pager.setTag(null);
        this.setRootTag(root);
        // The first pass runs with 0x2 set, which matches both 0x3 tests, so the presenter is read
        // at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, because 0x2 alone satisfies every test in
                // executeBindings.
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
        // Only variable id 37 is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (37 == variableId) {
            setViewModel((app.talent.goods.TalentGoodsPagerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.talent.goods.TalentGoodsPagerPresenter ViewModel) {
        // The presenter is registered in slot 0 before it is stored, so its notifications reach
        // onFieldChange; null removes the observer from the previous presenter.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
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
                return onChangeViewModel((app.talent.goods.TalentGoodsPagerPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.talent.goods.TalentGoodsPagerPresenter ViewModel, int fieldId) {
        // Only field id 0 marks the presenter dirty; other property ids return false.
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the mask under the lock leaves bits set during this pass for a
            // later one.
            mDirtyFlags = 0;
        }
        app.talent.goods.TalentGoodsPagerPresenter viewModel = this.mViewModel;
        androidx.fragment.app.FragmentStatePagerAdapter viewModelPagerAdapter = null;
        app.navibar.NavibarListener viewModelNavibarListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each qualifying pass calls both create methods again and installs whatever they
                // return; with no presenter, both values stay null and null is installed.
                if (viewModel != null) {
                    // read viewModel.navibarListener
                    viewModelNavibarListener = viewModel.createNavibarListener();
                    // read viewModel.pagerAdapter
                    viewModelPagerAdapter = viewModel.createPagerAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.adapters.BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarListener);
            app.binding.adapters.BindingAdapters.setStatePagerAdapter(this.pager, viewModelPagerAdapter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
