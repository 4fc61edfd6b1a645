/*
 * Binds a discover view model to a tab page with a header, a tab strip, a view pager, a content
 * area and an included no_network_lay layout. onFieldChange routes three slots, each setting its
 * own dirty bit: 0 for the included binding, 1 for the view model and 2 for the view model's
 * loading flag. executeBindings re-reads the loading flag whenever the view model, the flag or a
 * full rebind is dirty, and shows the content area only while loading. A full rebind also attaches
 * the debounced header click, which forwards to the view model's onPostClick. The included binding
 * is invalidated, checked, executed and given the lifecycle owner along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import app.binding.adapters.BindingAdapters;
import app.calendar.community.DiscoverViewModel;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.R;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public class TabPageBinding extends TabPagerBinding2 implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Nullable
    public final DebouncedClickListener singleClickListener;

    // Bit 1: included layout, bit 2: view model, bit 4: loading flag, bit 8: full rebind requested.
    public long dirtyFlags;

    static {
        // Seven views are mapped. The view at index 2 holds one included layout, whose binding is
        // stored at index 3.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"no_network_lay"}, new int[]{3}, new int[]{R.layout.no_network_lay});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The tab strip, the iv_Publish image view and the view pager are located by id at indices
        // 4 to 6.
        sparseIntArray.put(R.id.tablayout, 4);
        sparseIntArray.put(R.id.iv_Publish, 5);
        sparseIntArray.put(R.id.communityViewPager, 6);
    }

    public TabPageBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public final boolean onChangeNoNetworkLayout(ShapeTextBinding shapeTextBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeViewModel(DiscoverViewModel discoverViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public void setViewModel(@Nullable DiscoverViewModel discoverViewModel) {
        // Slot 1 of the three local fields declared to the super constructor.
        updateRegistration(1, discoverViewModel);
        this.viewModel = discoverViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemSingleClick(int id, View view) {
        // The field is read at click time, so a click with no view model set does nothing. The id
        // argument is not consulted.
        DiscoverViewModel discoverViewModel = this.viewModel;
        boolean hasViewModel = discoverViewModel != null;
        if (hasViewModel) {
            discoverViewModel.onPostClick();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int visibility;
        ObservableBoolean observableBoolean;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiscoverViewModel discoverViewModel = this.viewModel;
        // 14 covers bits 2, 4 and 8. A change reported only for the included binding (bit 1) skips
        // this block and is handled by executeBindingsOn below.
        long changed = 14 & flags;
        boolean loading = false;
        if (changed != 0) {
            if (discoverViewModel != null) {
                observableBoolean = discoverViewModel.getLoading();
            } else {
                observableBoolean = null;
            }
            // Re-registering slot 2 on every pass moves the listener to the current view model's
            // loading flag, or drops it when there is none.
            updateRegistration(2, observableBoolean);
            if (observableBoolean != null) {
                loading = observableBoolean.get();
            }
            if (changed != 0) {
                if (loading) {
                    flags |= 32;
                } else {
                    flags |= 16;
                }
            }
            // Example: loading true gives 0 and the content area is shown. False, or a missing
            // flag, gives 8 and removes it from the layout.
            if (loading) {
                visibility = 0;
            } else {
                visibility = 8;
            }
        } else {
            visibility = 0;
        }
        if ((flags & 8) != 0) {
            // Attached only on a full rebind. 1200 is passed as the timeout argument along with
            // the debounced listener.
            BindingAdapters.setClickWithTimeout(this.headerLayout, 1200, this.singleClickListener);
        }
        if ((flags & 14) != 0) {
            this.contentLayout.setVisibility(visibility);
        }
        // Runs the included binding's pending work after this binding's own, on every pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock. The included binding is asked only when none
            // are set, and outside the lock.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // The included binding is invalidated too, so a full rebind refreshes it as well.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeNoNetworkLayout((ShapeTextBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModel((DiscoverViewModel) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 != variableId) {
            return false;
        }
        setViewModel((DiscoverViewModel) variable);
        return true;
    }

    public TabPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 3, (ViewPager) bindings[6], (RelativeLayout) bindings[1], (ImageView) bindings[5], (ShapeTextBinding) bindings[3], (RelativeLayout) bindings[2], (SlidingTabLayout) bindings[4]);
        this.dirtyFlags = -1;
        this.headerLayout.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        // Created after super so that headerLayout exists. The id 1 reaches onItemSingleClick, which
        // ignores it.
        this.singleClickListener = new ViewSingleClickListener(this, 1);
        // The listener field is assigned before invalidateAll schedules the first full rebind, and
        // that rebind passes it to setClickWithTimeout.
        invalidateAll();
    }
}
