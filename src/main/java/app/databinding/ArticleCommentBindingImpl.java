/*
 * Binds the article comment screen's layout to an ArticleCommentViewModel. setViewModel stores the
 * model, marks it dirty and schedules a rebind, and executeBindings then copies the model's list
 * adapter, layout manager, refresh listener, navibar listener and title onto the views.
 * mDirtyFlags carries the pending work between these steps: bit 1 means the title ObservableField
 * changed, bit 2 means the view model was replaced or changed, and bit 4 means a full rebind that
 * also installs the one-time click listener and navibar setting. A click on inputLayout goes
 * through the debounced mCallback1 into onItemSingleClick, which asks the view model to show the
 * comment dialog.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.ViewSingleClickListener;
import app.common.ui.recycler.DebouncedClickListener;
import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.navibar.NavibarListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.community.comment.viewmodel.ArticleCommentViewModel;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class ArticleCommentBindingImpl extends ArticleCommentBinding implements ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @Nullable
    public final DebouncedClickListener mCallback1;
    /**
     * Pending-work bits that executeBindings reads and clears; every access holds the lock on this
     * binding.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.emptyLayout, 4);
        sViewsWithIds.put(R.id.barrier, 5);
        sViewsWithIds.put(R.id.placeHolderView, 6);
    }

    public ArticleCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots cover the four tagged views plus the three ids registered in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ArticleCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots this binding watches: slot 0 for the title field
        // and slot 1 for the view model. Array slots are cast in the order the superclass
        // constructor expects, so the two orders must stay in step.
        super(bindingComponent, root, 2, (Barrier) bindings[5], (LinearLayout) bindings[3], (LinearLayout) bindings[4], (NavibarGradientView) bindings[1], (View) bindings[6], (RecyclerPtrFrameLayout) bindings[2], (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.inputLayout.setTag(null);
        this.navibar.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.mCallback1 = new ViewSingleClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 4 rather than OR-ing it in, so any earlier bits are dropped. Because 4
            // falls inside the 7, 6 and 4 masks of executeBindings, every binding still runs.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 37 is accepted, and it is taken to be the view model; any other id
        // returns false so the caller knows nothing was set.
        if (37 != variableId) {
            return false;
        }
        setViewModel((ArticleCommentViewModel) variable);
        return true;
    }

    public void setViewModel(@Nullable ArticleCommentViewModel viewModel) {
        // Registers the model under local field id 1, so its change notifications reach
        // onFieldChange; registering null drops the old observer.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Tells observers of this binding that property 37 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleField((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModel((ArticleCommentViewModel) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onChangeTitleField(ObservableField<String> oldTitle, int fieldId) {
        // Only fieldId 0, the data binding library's whole-object notification, marks the title
        // dirty; other field ids return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeViewModel(ArticleCommentViewModel oldViewModel, int fieldId) {
        // As with the title, only fieldId 0 sets bit 2, so notifications for single properties of
        // the view model are ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        RecyclerView.LayoutManager layoutManager;
        RecyclerLoadMoreAdapter loadMoreAdapter;
        RefreshListener refreshListener;
        NavibarListener navibarClickListener;
        long dirtyFlags;
        String title;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while binding
            // runs sets new bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ArticleCommentViewModel viewModel = this.viewModel;
        String title2 = null;
        if ((7 & dirtyFlags) != 0) {
            // Getters run only when a model is set and bit 2 or 4 is pending. With flags of 1
            // (title only), these nulls are never applied, because the 6 mask below is clear. With
            // a null model and bit 2, they are applied and clear the old adapter and listeners.
            if ((dirtyFlags & 6) == 0 || viewModel == null) {
                layoutManager = null;
                loadMoreAdapter = null;
                refreshListener = null;
                navibarClickListener = null;
            } else {
                layoutManager = viewModel.getLayoutManager2();
                refreshListener = viewModel.getPresenter();
                navibarClickListener = viewModel.getNavibarViewListener();
                loadMoreAdapter = viewModel.getLoadMoreAdapter();
            }
            ObservableField<String> title3 = viewModel != null ? viewModel.getTitle() : null;
            // Re-registers the current title field in slot 0 on each pass, so a model that returns
            // a different field moves the observer to it; with a null model, null is registered.
            updateRegistration(0, title3);
            if (title3 != null) {
                title = title3.get();
            } else {
                title = null;
            }
            title2 = title;
        } else {
            layoutManager = null;
            loadMoreAdapter = null;
            refreshListener = null;
            navibarClickListener = null;
        }
        // Bit 4 is set only by invalidateAll, so the click listener and the navibar setting are
        // applied on the first pass and on later full rebinds.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.setOnClick(this.inputLayout, this.mCallback1);
            this.navibar.setNeedControlTitle(false);
        }
        if ((dirtyFlags & 6) != 0) {
            BindingAdapters.setNavibarListener(this.navibar, navibarClickListener);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, loadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, layoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, refreshListener);
        }
        // The title is written for any of the three bits; for example, flags of 2 with a null
        // model set a null title.
        if ((dirtyFlags & 7) != 0) {
            this.navibar.setTitle(title2);
        }
    }

    @Override // app.ui.listener.ViewSingleClickListener.SingleClickHandler
    public final void onItemSingleClick(int i, View view) {
        ArticleCommentViewModel articleCommentViewModel = this.viewModel;
        // The click id is ignored because mCallback1 is the only callback; with no view model the
        // click does nothing.
        if (articleCommentViewModel == null ? false : true) {
            articleCommentViewModel.showCommentDialog();
        }
    }
}
