/*
 * Connects a ShareGoodsPresenter to a layout of three views held by the base class as root,
 * refresh and headerContainer. setViewModel registers the presenter for change callbacks in slot
 * 0, sets bit 0x1 and requests a rebind; onFieldChange sets the same bit when the presenter
 * reports a change, and invalidateAll sets bit 0x2. executeBindings clears the bits under the
 * lock. On a presenter change or full rebind it hands the refresh view the presenter's load-more
 * adapter, layout manager and loading listener, and on a full rebind only it sizes root and
 * headerContainer from the screen height.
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
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.talent.share.ShareGoodsPresenter;
import app.util.ScreenUtils;

public class ListContentBinding extends ListContainerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts EMPTY_INCLUDES =
            null;

    @Nullable
    public static final SparseIntArray VIEW_ID_MAP =
            null;

    /**
     * All bits are set at construction until the constructor's invalidateAll replaces them with
     * 0x2; bit 0x1 is a presenter change and bit 0x2 a full rebind.
     */
    public long dirtyFlags = -1L;

    public ListContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, EMPTY_INCLUDES, VIEW_ID_MAP));
    }

    public ListContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 holds the RelativeLayout, slot 1 the RecyclerPtrFrameLayout and slot 2 the
        // LinearLayout; the 1 tells the base class that one observable slot is tracked.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
                , (RecyclerPtrFrameLayout) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.root.setTag(null);
        this.refresh.setTag(null);
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the variable value for {@code viewModel}.
     *
     * @param variableId The variable identifier to set the value to
     * @param variable The new value to assign to the variable
     * @return false if the variable ID could not be mapped to a variable name
     * or {@code viewModel} is not supported in this layout. Otherwise, return true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; the value is cast to ShareGoodsPresenter without a check, so
        // an object of another type throws ClassCastException.
        if (37 == variableId) {
            setViewModel((ShareGoodsPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ShareGoodsPresenter viewModel) {
        // Replaces the listener on any earlier presenter; passing null leaves nothing observed and
        // the next pass hands null for the adapter, layout manager and loading listener.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onViewModelChanged((ShareGoodsPresenter) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(ShareGoodsPresenter viewModel, int fieldId) {
        // Any field id other than 0 returns false and schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so a change arriving during the pass sets bits for
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ShareGoodsPresenter viewModel = this.mViewModel;
        long dirtyFlagsViewModel = dirtyFlags & 0x3L;
        RecyclerView.LayoutManager viewModelLayoutManager2 = null;
        RefreshListener viewModelPresenter;
        RecyclerLoadMoreAdapter viewModelLoadMoreAdapter;
        // The mask 0x3 means a full rebind also reapplies the presenter's values; with a null
        // presenter all three values stay null.
        if (dirtyFlagsViewModel != 0L && viewModel != null) {
            viewModelLayoutManager2 = viewModel.getLayoutManager2();
            viewModelPresenter = viewModel.getPresenter();
            viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
        } else {
            viewModelLoadMoreAdapter = null;
            viewModelPresenter = null;
        }

        // Heights are set only on a full rebind, not when the view model changes. For example, if
        // the screen is 1920 px and dpToPx(127) gives 381 px, root gets 1539 px and
        // headerContainer gets 1920 px.
        if ((dirtyFlags & 0x2L) != 0L) {
            BindingAdapters.setLayoutHeight(this.root, ScreenUtils.getScreenHeight() - ScreenUtils.dpToPx(127.0f));
            BindingAdapters.setLayoutHeight(this.headerContainer, ScreenUtils.getScreenHeight());
        }
        if (dirtyFlagsViewModel != 0L) {
            BindingAdapters.setLoadMoreAdapter(this.refresh, viewModelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refresh, viewModelLayoutManager2);
            BindingAdapters.setLoadingListener(this.refresh, viewModelPresenter);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops a pending 0x1; that is harmless because
                // the 0x3 mask in executeBindings treats 0x2 as covering the presenter too.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones value held before the first
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
