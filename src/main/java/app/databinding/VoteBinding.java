/*
 * Binds a VoteViewModel to a vote list page: a navigation bar with a clickable title, a
 * pull-to-refresh list with a load-more adapter and layout manager, and a root layout. The
 * constructor maps five view slots, creates a single-click callback for the title and calls
 * invalidateAll. Dirty bits 0x1, 0x2 and 0x4 stand for the title field, the view model and the
 * one-time setup. executeBindings decides which view updates to apply by masking the snapshot
 * against combinations of these bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.navibar.NavibarListener;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.community.vote.viewmodel.VoteViewModel;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class VoteBinding extends VoteListBinding implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        // Only the shadow view is found by id, into slot 4, and the constructor passes it as the
        // LinearLayout.
        sViewsWithIds.put(R.id.shadow_view, 4);
    }
    // views
    @NonNull
    public final TextView titleView;
    @Nullable
    public final DebouncedClickListener mCallback2;

    public VoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }
    public VoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: the title ObservableField at 0 and the view model at 1.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[4]
            , (NavibarGradientView) bindings[1]
            , (RecyclerPtrFrameLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        // Slot 3, the title text, is kept in this class because it is not among the superclass
        // arguments.
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.navibar.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ViewSingleClickListener(this, 1);
        // mCallback2 is already assigned, so the 0x4 setup pass can attach it to the title. Its
        // clicks come back to onItemSingleClick with source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only 0x4. Because 0x4 is part of both 0x7 and 0x6, the title, the list
                // wiring and the navibar listener are all applied again as well.
                mDirtyFlags = 0x4L;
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
        // Variable id 37 is the only one accepted; any other id returns false.
        if (37 == variableId) {
            setViewModel((VoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable VoteViewModel ViewModel) {
        // Registers the view model as local field 1, so its change events reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((VoteViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only fieldId 0 counts as a change; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(VoteViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so bits set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        NavibarListener viewModelNavibarViewListener2 = null;
        String title2GetValue = null;
        ObservableField<String> title2 = null;
        RefreshListener viewModelRefreshListener = null;
        RecyclerView.LayoutManager viewModelLayoutManager2 = null;
        VoteViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {

                // The adapter, layout manager and listeners are read only on 0x2 or 0x4, and the
                // view model itself serves as the refresh listener. With a null view model all of
                // them stay null, and null is passed on.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.layoutManager2
                    viewModelLayoutManager2 = viewModel.getLayoutManager2();
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel;
                    // read viewModel.navibarViewListener2
                    viewModelNavibarViewListener2 = viewModel.getNavibarViewListener();
                    // read viewModel.loadMoreAdapter
                    viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                }
                if (viewModel != null) {
                    // read viewModel.title2
                    title2 = viewModel.getTitle();
                }
                // The title field is registered again on every pass, so swapping view models moves
                // the listener to the new field; a null field unregisters it.
                updateRegistration(0, title2);

                if (title2 != null) {
                    // read viewModel.title2.get()
                    title2GetValue = title2.get();
                }
        }
        // One-time setup: attaches the debounced title click and turns off the navibar's title
        // control.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setOnClick(this.titleView, mCallback2);
            this.navibar.setNeedControlTitle(false);
        }
        // For example, a title change alone gives dirty 0x1. Since 0x1 & 0x6 is 0, the list wiring
        // is left as it is and only setTitle below runs.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.setNavibarListener(this.navibar, viewModelNavibarViewListener2);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager2);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelRefreshListener);
        }
        // This runs for any bit, so every pass sets the title, and the title is null when there is
        // no view model or field.
        if ((dirtyFlags & 0x7L) != 0) {

            this.navibar.setTitle(title2GetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemSingleClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        VoteViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Title clicks that arrive before a view model is set do nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.openCommentDialog();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title2
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
