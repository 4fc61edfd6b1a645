/*
 * Binds a notification home screen to a NotifyHomeFragment; the screen has a navibar, a header, a
 * tab layout and a view pager. setPagerModel registers the fragment for change notifications and
 * sets bit 0x1. A notification with field id 14 sets bit 0x2, and invalidateAll sets bit 0x4.
 * executeBindings asks for a navibar listener and a pager adapter and installs them when the
 * fragment is replaced or everything is invalidated, but it refreshes only the header visibility
 * when field 14 alone changes. A tap on the header reaches openTalentPage through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.BindingAdapters;
import app.notify.home.NotifyHomeFragment;
import app.ui.listener.ViewClickListener;
import app.navibar.NavibarListener;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public class NavTabBinding extends PagerNavibarBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The tab layout has no binding expression, so it is found by id into slot 4 and passed to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 4);
    }

    /**
     * Header click callback, created with id 1 in the constructor.
     */
    @Nullable
    public final View.OnClickListener mCallback19;
    public long mDirtyFlags = -1;

    public NavTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public void setPagerModel(@Nullable NotifyHomeFragment pagerModel) {
        // Observes the fragment under local id 0. A null fragment detaches the previous one.
        updateRegistration(0, pagerModel);
        this.pagerModel = pagerModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentStatePagerAdapter pagerModelPagerAdapter = null;
        NotifyHomeFragment pagerModel = this.pagerModel;
        // The default 0 equals View.VISIBLE, so the header is shown while no fragment is set.
        int pagerModelHeaderVisibility = 0;
        NavibarListener pagerModelNavibarListener = null;

        // 0x7 is any of the three bits, so every rebind recomputes the header visibility.
        if ((dirtyFlags & 0x7L) != 0) {



                if (pagerModel != null) {
                    pagerModelHeaderVisibility = pagerModel.getTipVisibility();
                }
                // 0x5 leaves out bit 0x2. For example, dirty 0x2 recomputes only the header
                // visibility, and the pager keeps its current adapter.
                if ((dirtyFlags & 0x5L) != 0) {
                        if (pagerModel != null) {
                            // Both create methods are called again each time bit 0x1 or 0x4 is
                            // set.
                            pagerModelNavibarListener = pagerModel.createNavibarListener();
                            pagerModelPagerAdapter = pagerModel.createPagerAdapter();
                        }
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.setNavibarListener(this.navibar, pagerModelNavibarListener);
            BindingAdapters.setStatePagerAdapter(this.viewPager, pagerModelPagerAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.header.setVisibility(pagerModelHeaderVisibility);
        }
        // Bit 0x4 comes only from invalidateAll, so the header click listener is attached once.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClickJump(this.header, mCallback19);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onPagerModelChange((NotifyHomeFragment) object, fieldId);
        }
        return false;
    }

    public final boolean onPagerModelChange(NotifyHomeFragment pagerModel, int fieldId) {
        // Id 0 ("all properties changed") marks the whole fragment dirty. Id 14 sets only 0x2,
        // which limits the rebind to the header visibility, and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is handled; others return false.
        if (37 == variableId) {
            setPagerModel((NotifyHomeFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public NavTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot matches registration index 0. Each bindings index fills the
        // superclass field at the same position.
        super(bindingComponent, root, 1
            , (NavibarGradientView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (SlidingTabLayout) bindings[4]
            , (ViewPager) bindings[3]
            );
        this.navibar.setTag(null);
        this.header.setTag(null);
        this.toolbar.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        mCallback19 = new ViewClickListener(this, 1);
        // Sets bit 0x4 and schedules the first bind, which attaches the header click listener.
        invalidateAll();
    }


    @Override
    public final void onItemClick(int position, View view) {
        // The position is ignored because only one callback exists. Taps with no fragment set do
        // nothing.
        NotifyHomeFragment pagerModel = this.pagerModel;
        if (pagerModel != null) {
            pagerModel.openTalentPage();
        }
    }
}
