/*
 * Concrete binding that wires a TaoCodePagerPresenter into a navigation bar and a ViewPager. The
 * constructor maps four view slots, clears their tags and calls invalidateAll, which queues the
 * first pass. setViewModel and the presenter's change callbacks set dirty bits. executeBindings
 * clears those bits, asks the presenter for a navibar listener and a pager adapter, and hands both
 * to BindingAdapters. Every access to mDirtyFlags is synchronized, so flags set while a pass runs
 * are kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.BindingAdapters;
import app.navibar.NavibarListener;
import app.talent.code.item.TaoCodePagerPresenter;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public class PagerTabBinding extends NavibarTabsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The tab layout is found by this id and stored in slot 3 of the four-slot bindings array.
        sViewsWithIds.put(R.id.tab_ptr_native, 3);
    }

    public PagerTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public PagerTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field, the presenter at registration slot 0. The array order differs
        // from the parameter order: slot 1 is the navibar, 0 the tab container, 3 the tab layout
        // and 2 the pager.
        super(bindingComponent, root, 1
            , (NavibarGradientView) bindings[1]
            , (LinearLayout) bindings[0]
            , (SlidingTabLayout) bindings[3]
            , (ViewPager) bindings[2]
            );
        // Tags are cleared on the three views bound through the superclass fields; the tab layout,
        // found by id, is left as it is.
        this.navibar.setTag(null);
        this.tabContainer.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the setup bit 0x2 remains. executeBindings
                // tests 0x3, so this bit alone makes it ask the presenter again.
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
        // 37 is the only variable id handled here; any other id leaves the binding unchanged and
        // returns false.
        if (37 == variableId) {
            setViewModel((TaoCodePagerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable TaoCodePagerPresenter ViewModel) {
        // Registers the presenter as local field 0 so that its change events reach onFieldChange,
        // replacing the earlier registration.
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
                return onChangeViewModel((TaoCodePagerPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(TaoCodePagerPresenter ViewModel, int fieldId) {
        // Only fieldId 0 marks the presenter dirty; changes reported under other property ids
        // return false and cause no rebind.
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
        // The flags are copied and reset under the lock, so bits set by a concurrent setViewModel
        // during this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaoCodePagerPresenter viewModel = mViewModel;
        NavibarListener viewModelNavibarListener2 = null;
        FragmentStatePagerAdapter viewModelCreatePagerAdapter = null;

        // Either bit counts: after setViewModel (0x1) or invalidateAll (0x2) the presenter is
        // asked again. With a null presenter both values stay null; for example,
        // setViewModel(null) gives dirty 0x1, and null then goes to both adapters.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.navibarListener2
                    viewModelNavibarListener2 = viewModel.createNavibarListener();
                    // read viewModel.createPagerAdapter()
                    viewModelCreatePagerAdapter = viewModel.createPagerAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarListener2);
            BindingAdapters.setStatePagerAdapter(this.viewPager, viewModelCreatePagerAdapter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
