/*
 * Binds a list page: a FrameLayout root holding a RecyclerPtrFrameLayout and an included
 * empty-state layout, with a UserPageListPresenter as its variable. setViewModel and change events
 * from the presenter set flag 1, and change events from the included layout set flag 2.
 * invalidateAll sets flag 4 and also invalidates the included binding. executeBindings
 * reconfigures the list only when flag 1 or 4 is set, taking the adapter, decoration and layout
 * manager from the presenter and using the presenter itself as the loading listener. It then
 * always lets the included binding run its own pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.community.userpage.list.UserPageListPresenter;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public class RecyclerListBinding3 extends ContainedCardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    static {
        // Three binding slots; the included userpage_empty_layout lands in slot 2, under the root
        // in slot 0.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"userpage_empty_layout"}, new int[]{2}, new int[]{R.layout.userpage_empty_layout});
    }

    public RecyclerListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecyclerListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the included layout's binding, index 1 the pull-to-refresh list and index 0
        // the root. The 2 declares two observed local fields: the presenter in slot 0 and the
        // included binding in slot 1.
        super(bindingComponent, root, 2, (TextLayoutBinding) bindings[2], (RecyclerPtrFrameLayout) bindings[1], (FrameLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.refreshLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // The included layout keeps its own flags, so a full refresh has to invalidate it
        // separately.
        this.header.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so this reports true even when this
        // binding's own flags are clear.
        return this.header.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((UserPageListPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable UserPageListPresenter viewModel) {
        updateRegistration(0, viewModel);
        this.presenter = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChange((UserPageListPresenter) object, fieldId);
            case 1:
                return onEmptyLayoutChange((TextLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewModelChange(UserPageListPresenter viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 changes set flag 2, which executeBindings does not test for the list; the included
     * layout's content is applied by the executeBindingsOn call at the end.
     */
    public final boolean onEmptyLayoutChange(TextLayoutBinding emptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding does not share this binding's owner on its own, so the owner is
        // passed on to it as well.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserPageListPresenter viewModel = this.presenter;
        RecyclerLoadMoreAdapter adapter = null;
        RecyclerView.ItemDecoration itemDecoration;
        RefreshListener refreshListener;
        RecyclerView.LayoutManager layoutManager;
        // Mask 5 covers flag 1 and flag 4. For example, flags 2 from an included-layout change
        // give 2 & 5 = 0, so the list is left alone. With a null presenter, all four values stay
        // null and are still pushed to the list.
        if ((dirtyFlags & 5) != 0 && viewModel != null) {
            layoutManager = viewModel.getLayoutManager();
            adapter = viewModel.getLoadMoreAdapter();
            itemDecoration = viewModel.getItemDecoration();
            // The presenter is itself the RefreshListener handed to the list as its loading
            // listener.
            refreshListener = viewModel;
        } else {
            layoutManager = null;
            refreshListener = null;
            itemDecoration = null;
        }
        if ((dirtyFlags & 5) != 0) {
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, adapter);
            BindingAdapters.addItemDecoration(this.refreshLayout, itemDecoration);
            BindingAdapters.setLayoutManager(this.refreshLayout, layoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, refreshListener);
        }
        // Runs on every pass whatever the flags, so pending changes in the included layout are
        // applied here.
        executeBindingsOn(this.header);
    }
}
