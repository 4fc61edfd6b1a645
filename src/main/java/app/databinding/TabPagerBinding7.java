/*
 * Connects a VideoGoodsListPresenter to a tabbed pager screen. Whenever the presenter is replaced,
 * reports a whole-object change, or the binding is invalidated, executeBindings gives navBar the
 * presenter's nav bar listener and viewPager its pager adapter. The presenter is the only observed
 * slot. setViewModel and onViewModelChange only set bits, which executeBindings takes and clears
 * under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teldanex.icy.R;
import com.teldanex.icy.base.CannotScrollViewPager;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import app.binding.adapters.BindingAdapters;
import app.ui.goods.video.presenter.VideoGoodsListPresenter;
import app.navibar.NavibarListener;

/**
 * Binds a VideoGoodsListPresenter to the nav bar listener and the pager adapter. Bit 0x1 marks a new
 * or changed view model, and 0x2 marks a full invalidation.
 */
public class TabPagerBinding7 extends ScrollableTabBinding{

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions; indexes 3 and 4 let mapBindings pass them to
        // the superclass among the 5 views.
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
    }

    /**
     * The -1 start value is overwritten by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;

    public TabPagerBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                sIncludes, sViewsWithIds));
    }

    public void setViewModel(@Nullable VideoGoodsListPresenter viewModel) {
        // Slot 0, the only slot onFieldChange accepts.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VideoGoodsListPresenter viewModel = this.mViewModel;
        long viewModelDirty = dirtyFlags & 0x3L;
        FragmentStatePagerAdapter subPagerAdapter = null;
        NavibarListener viewModelNavibarViewListener;
        // Both values are fetched only when bit 0x1 or 0x2 is set, so createNavibarListener is
        // called again on each such pass. With a null presenter both stay null and are passed on
        // as null.
        if (viewModelDirty != 0L && viewModel != null) {
            // read viewModel.subPagerAdapter
            subPagerAdapter = viewModel.getPagerAdapter();
            // read viewModel.navibarViewListener
            viewModelNavibarViewListener = viewModel.createNavibarListener();
        } else {
            viewModelNavibarViewListener = null;
        }
        if (viewModelDirty != 0L) {
            BindingAdapters.setNavibarListener(this.navBar, viewModelNavibarViewListener);
            BindingAdapters.setStatePagerAdapter(this.viewPager, subPagerAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies inside the 0x3 mask, so the next pass rebinds both the nav bar and the
            // pager.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onViewModelChange((VideoGoodsListPresenter) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((VideoGoodsListPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public TabPagerBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[3]
                , (NavibarGradientView) bindings[2]
                , (FrameLayout) bindings[0]
                , (SlidingTabLayout) bindings[4]
                , (CannotScrollViewPager) bindings[1]
                );
        this.navBar.setTag(null);
        this.tabContainer.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public final boolean onViewModelChange(VideoGoodsListPresenter viewModel, int fieldId) {
        // Only field id 0, a whole-object change, triggers a rebind; single-property notifications
        // from the presenter are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

}
