/*
 * Binds a page with a navigation bar, a title and a pull-to-refresh list to a
 * CommissionListFragment. setViewModel registers the fragment and sets a dirty bit;
 * executeBindings then reads the fragment's layout manager, load-more adapter and navibar listener
 * and hands them, with the fragment itself as refresh listener, to the refresh layout and navibar.
 * A click on the title goes through a single-click listener back to onItemSingleClick, which calls
 * into the fragment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.commission.item.CommissionListFragment;
import app.common.ui.recycler.DebouncedClickListener;
import app.loadmore.listener.RefreshListener;
import app.ui.listener.ViewSingleClickListener;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.DefaultNavibarViewListener;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class NavibarListBinding5 extends RecyclerPageBinding4 implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 and 5 are found by view id; mapBindings fills the other slots from the layout's
        // tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flTitle, 4);
        sViewsWithIds.put(R.id.gradient_bg, 5);
    }

    @NonNull
    public final RelativeLayout rootLayout4;
    @NonNull
    public final TextView titleText;
    public long mDirtyFlags = -1L;
    @Nullable
    public final DebouncedClickListener mCallback;

    public NavibarListBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, indices 0 to 5 as read in the next constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public NavibarListBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, 0, is reserved for the fragment, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1, (LinearLayout) bindings[4],
                (FrameLayout) bindings[5],
                (NavibarGradientView) bindings[1], (RecyclerPtrFrameLayout) bindings[3]);
        this.rootLayout4 = (RelativeLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.navibarView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 fragment set or changed, 0x2 full rebind; executeBindings tests 0x3 for
            // the fragment's values and 0x2 alone for the title click.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted; any other id returns false.
        if (37 == variableId) {
            setViewModel((CommissionListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CommissionListFragment ViewModel) {
        // Registering at slot 0 sends the fragment's change notifications to onChangeViewModel,
        // which sets the same 0x1 bit as this setter.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((CommissionListFragment) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(CommissionListFragment object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        RecyclerLoadMoreAdapter viewModelGetAdapter = null;
        RecyclerView.LayoutManager viewModelGetLayoutManager = null;
        DefaultNavibarViewListener viewModelGetNavibarListener = null;
        RefreshListener viewModelGetRefresh = null;

        synchronized (this) {
            // Snapshot and clear under the lock so a change arriving during binding sets fresh
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommissionListFragment ViewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // The fragment itself is used as the RefreshListener. With a null fragment all four
            // values stay null, and null is passed to each setter below.
            if (ViewModel != null) {
                // read ViewModel.getLayoutManager()
                viewModelGetLayoutManager = ViewModel.getLayoutManager2();
                // read ViewModel.getAdapter()
                viewModelGetAdapter = ViewModel.getAdapter();
                // read ViewModel.getRefreshListener()
                viewModelGetRefresh = ViewModel;
                // read ViewModel.getNavibarListener()
                viewModelGetNavibarListener = ViewModel.getNavibarViewListener();
            }
        }
        // Only a full rebind attaches the title click, since mCallback is created once in the
        // constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setOnClick(this.titleText, mCallback);
        }
        // Runs on either bit, so a fragment swap rebinds the navibar listener, adapter, layout
        // manager and refresh listener together.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setNavibarListener(this.navibarView, viewModelGetNavibarListener);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelGetAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelGetLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelGetRefresh);
        }
    }

    @Override
    public final void onItemSingleClick(int index, View v) {
		// index is ignored; nothing happens when no fragment is bound, otherwise the fragment's
		// copyWeixinLink runs.
		final CommissionListFragment ViewModel = mViewModel;
		final boolean JavaLangObjectNull = ViewModel != null;
		if (JavaLangObjectNull) {
			ViewModel.copyWeixinLink();
		}
    }
}
