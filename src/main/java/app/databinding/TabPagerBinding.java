/*
 * Binds a media-category presenter to a page with a gradient nav bar, a sliding tab strip and a
 * view pager. Two slots are observed: slot 0 holds the presenter's single-category flag and slot 1
 * holds the presenter itself. A presenter change or a full rebind recreates the pager adapter and
 * the nav-bar listener. Any change, including a flip of the flag alone, re-reads the flag and
 * shows or hides the tab strip.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import app.binding.adapters.BindingAdapters;
import app.comment.media.MediaCategoryPresenter;
import app.navibar.NavibarListener;

public class TabPagerBinding extends NavibarTabBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Bit 0x1 means the flag changed, 0x2 means the presenter was set or changed, and 0x4 means a
     * full rebind. The field starts with all bits set until the constructor's invalidateAll sets
     * 0x4.
     */
    public long dirtyFlags = -1L;

    public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Uses two observable slots, 0 for the flag and 1 for the presenter; the three views sit
        // at indexes 1 to 3.
        super(bindingComponent, root, 2, (NavibarGradientView) bindings[1], (SlidingTabLayout) bindings[2], (ViewPager) bindings[3]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.navibar.setTag(null);
        this.tabLayout.setTag(null);
        this.viewPager.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean success = true;
        // Only variable id 37 is applied; any other id returns false.
        if (37 == variableId) {
            setViewModel((MediaCategoryPresenter) variable);
        } else {
            success = false;
        }
        return success;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls: slot 0 is registered in executeBindings
        // for the flag, and slot 1 in setViewModel for the presenter.
        switch (localFieldId) {
            case 0:
                return onChangeTabLabel((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModel((MediaCategoryPresenter) object, fieldId);
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean tabLabelSingleCategoryTabLabelJavaLangBooleanFalseTabLabel = false;
        int tabLayoutViewVISIBLEViewGONE = 0;
        MediaCategoryPresenter viewModel = this.mItem;
        FragmentStatePagerAdapter viewModelCreateAdapter = null;
        NavibarListener viewModelCreateNavibarListener = null;
        ObservableField<Boolean> tabLabel = null;
        Boolean tabLabelSingleCategoryTabLabelJavaLangBooleanFalse = null;

        // Mask 0x6 covers a presenter change or a full rebind, which calls createAdapter and
        // createNavibarListener. A flag-only change (0x1) skips this block, so the pager keeps its
        // adapter.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelCreateAdapter = viewModel.createAdapter();
                viewModelCreateNavibarListener = viewModel.createNavibarListener();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                tabLabel = viewModel.getSingleCategory();
            }
            // Registration happens on every pass so the observed field follows the current
            // presenter; a null presenter or a null field drops slot 0's observation.
            updateRegistration(0, tabLabel);
            tabLabelSingleCategoryTabLabelJavaLangBooleanFalse = tabLabel != null ? tabLabel.get() : null;
            // safeUnbox turns a null Boolean into false, so a missing flag keeps the tab strip
            // visible, while true hides it with GONE.
            tabLabelSingleCategoryTabLabelJavaLangBooleanFalseTabLabel = ViewDataBinding.safeUnbox(tabLabelSingleCategoryTabLabelJavaLangBooleanFalse);
            if ((dirtyFlags & 0x7L) != 0) {
                if ((tabLabelSingleCategoryTabLabelJavaLangBooleanFalseTabLabel) == true) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            tabLayoutViewVISIBLEViewGONE = ((tabLabelSingleCategoryTabLabelJavaLangBooleanFalseTabLabel) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // For example, setting only the flag to true gives bits 0x1. Since 0x1 & 0x6 is 0, the
        // adapter and listener are not reset, while 0x1 & 0x7 still updates the tab visibility.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setNavibarListener(this.navibar, viewModelCreateNavibarListener);
            BindingAdapters.setStatePagerAdapter(this.viewPager, viewModelCreateAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.tabLayout.setVisibility(tabLayoutViewVISIBLEViewGONE);
        }
    }

    public void setViewModel(@Nullable MediaCategoryPresenter viewModel) {
        // Slot 1 now observes the new presenter, so its whole-object change arrives at
        // onChangeViewModel.
        updateRegistration(1, viewModel);
        this.mItem = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    public final boolean onChangeTabLabel(ObservableField<Boolean> TabLabel, int fieldId) {
        // Only field id 0 marks the flag dirty; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModel(MediaCategoryPresenter viewModel, int fieldId) {
        // A whole-object presenter change sets bit 0x2, which also falls inside the 0x7 mask, so
        // the flag is re-read as well.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
