/*
 * Binds an OrderTabsPresenter to a tab container. setViewModel sets bit 0x1 and invalidateAll sets
 * 0x2. executeBindings handles either bit the same way: it asks the presenter for a navibar
 * listener and a fragment pager adapter and installs them on the navibar and the view pager. With
 * a null presenter, both adapters receive null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.BindingAdapters;
import app.navibar.NavibarListener;
import app.order.item.OrderTabsPresenter;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public class NavibarTabBinding2 extends TabPagerBinding4 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    public long mDirtyFlags = -1L;
    static {
        includes = null;
        viewIds = new SparseIntArray();
        // The SlidingTabLayout has no binding expressions and is placed at slot 3 by id.
        viewIds.put(R.id.tab, 3);
    }

    public NavibarTabBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    public NavibarTabBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used for the presenter.
        super(bindingComponent, root, 1
                , (NavibarGradientView) bindings[1]
                , (LinearLayout) bindings[0]
                , (SlidingTabLayout) bindings[3]
                , (ViewPager) bindings[2]
        );
        this.navibar.setTag(null);
        this.tabContainer.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 and 0x1 are treated alike, because executeBindings tests only their union
                // 0x3.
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
        // Only id 37 is accepted; other ids return false.
        if (37 == variableId) {
            setViewModel((OrderTabsPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderTabsPresenter ViewModel) {
        // Moves the slot-0 observer onto the new presenter, so its all-properties notifications
        // reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((OrderTabsPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(OrderTabsPresenter ViewModel, int fieldId) {
        // Only fieldId 0, the all-properties notification, triggers a rebind.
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
            // Copy and clear under the lock, so a change that arrives while binding is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentPagerAdapter viewModelCreatePagerAdapter = null;
        NavibarListener viewModelCreateNavibarListener = null;
        OrderTabsPresenter viewModel = this.viewModel;

        // The create methods are called again on every pass with 0x1 or 0x2 set, and whatever they
        // return replaces what the views held.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.createNavibarListener()
                    viewModelCreateNavibarListener = viewModel.createNavibarListener();
                    // read viewModel.createPagerAdapter()
                    viewModelCreatePagerAdapter = viewModel.createPagerAdapter();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both calls receive null when the presenter is null.
            BindingAdapters.setNavibarListener(this.navibar, viewModelCreateNavibarListener);
            BindingAdapters.setFragmentPagerAdapter(this.viewPager, viewModelCreatePagerAdapter);
        }
    }
}
