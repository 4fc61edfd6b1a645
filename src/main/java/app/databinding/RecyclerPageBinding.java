/*
 * Binds a discussion detail view model to a page made of a navigation bar, a pull-to-refresh list
 * and a comment area. Two observables are tracked: slot 1 holds the view model and slot 0 holds
 * its title field, and a whole-object change of either sets its own dirty bit. executeBindings
 * splits the work by bit. A view model change or a full rebind pushes the navibar listener,
 * adapter, layout manager and loading listener. Any change resets the title. Only a full rebind
 * applies the fixed navigation bar settings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.discussion.detail.holder.DiscussionDetailViewModel;
import app.loadmore.listener.RefreshListener;
import app.navibar.NavibarListener;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class RecyclerPageBinding extends ListPanelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // Bit 1: title field, bit 2: view model, bit 4: full rebind requested.
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // commentLayout is located by id rather than by a binding tag and lands at index 3, so the
        // constructor leaves its tag alone.
        sparseIntArray.put(R.id.commentLayout, 3);
    }

    public RecyclerPageBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four views are mapped, at indices 0 to 3.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through slot 0. It sets bit 1 only, so only the title is refreshed.
     */
    public final boolean onChangeViewModelTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeViewModel(DiscussionDetailViewModel discussionDetailViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public void setViewModel(@Nullable DiscussionDetailViewModel discussionDetailViewModel) {
        // Slot 1. With two local fields declared to the super constructor, the valid slots are 0
        // and 1.
        updateRegistration(1, discussionDetailViewModel);
        this.listModel = discussionDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        RecyclerView.LayoutManager layoutManager;
        RecyclerLoadMoreAdapter recyclerLoadMoreAdapter;
        ObservableField<String> observableField;
        String title;
        NavibarListener navibarListener;
        long flags;
        RefreshListener loadingListener;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DiscussionDetailViewModel discussionDetailViewModel = this.listModel;
        long changed = flags & 7;
        String value = null;
        if (changed != 0) {
            // Example: a title-only change leaves flags at 1. This branch then nulls the four
            // locals, but they are never applied, because the (flags & 6) block below is skipped.
            if ((flags & 6) == 0 || discussionDetailViewModel == null) {
                layoutManager = null;
                recyclerLoadMoreAdapter = null;
                loadingListener = null;
                navibarListener = null;
            } else {
                layoutManager = discussionDetailViewModel.getLayoutManager();
                // The view model itself serves as the refresh listener.
                loadingListener = discussionDetailViewModel;
                navibarListener = discussionDetailViewModel.createNavibarListener();
                recyclerLoadMoreAdapter = discussionDetailViewModel.getAdapter();
            }
            if (discussionDetailViewModel != null) {
                observableField = discussionDetailViewModel.getTitleField();
            } else {
                observableField = null;
            }
            // Re-registering on every pass tracks the view model's current title field. A replaced
            // or null field drops the old listener, so only the current field can set bit 1.
            updateRegistration(0, observableField);
            if (observableField != null) {
                value = observableField.get();
            }
            title = value;
        } else {
            observableField = null;
            title = null;
            layoutManager = null;
            recyclerLoadMoreAdapter = null;
            navibarListener = null;
            loadingListener = null;
        }
        if ((flags & 6) != 0) {
            BindingAdapters.setNavibarListener(this.navibar, navibarListener);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, recyclerLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, layoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, loadingListener);
        }
        // Only invalidateAll sets bit 4. These navigation bar settings therefore run once per full
        // rebind, not on every view model swap.
        if ((flags & 4) != 0) {
            this.navibar.setNeedControlTitle(true);
            this.navibar.setShowICYIcon(false);
        }
        if (changed != 0) {
            // The title is pushed on any of the three bits. It is null when there is no view model
            // or no title field.
            this.navibar.setTitle(title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelTitle((ObservableField) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModel((DiscussionDetailViewModel) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (37 != variableId) {
            return false;
        }
        setViewModel((DiscussionDetailViewModel) variable);
        return true;
    }

    public RecyclerPageBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Two local fields are declared: the title at slot 0 and the view model at slot 1.
        // bindings[3] is the id-located comment layout, 2 is the navigation bar, 1 is the refresh
        // layout and 0 is the root container.
        super(dataBindingComponent, view, 2, (LinearLayout) bindings[3], (NavibarGradientView) bindings[2], (RecyclerPtrFrameLayout) bindings[1], (FrameLayout) bindings[0]);
        // -1 marks every bit dirty until invalidateAll narrows it to bit 4. Every mask in
        // executeBindings includes bit 4.
        this.dirtyFlags = -1;
        this.navibar.setTag(null);
        this.refreshLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
