/*
 * Binds a presenter to a layout of three views: a gradient navigation bar, a pull-to-refresh
 * recycler layout and a frame container. Setting the view model or receiving a change notification
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under a lock and pushes only the affected values to the views. The title field is observed on
 * its own, so a title change refreshes just the title, while a view model change re-reads
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.community.article.content.CommunityArticlePresenter;
import app.navibar.NavibarListener;
import app.loadmore.listener.RefreshListener;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public class NavibarBinding extends app.databinding.NavibarRecyclerBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no extra id-mapped views, mapBindings finds the three views
        // only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // OnDirtyFlagChanged invalidations
    private static final int INVALIDATE_BR_TITLE = 0;
    private static final int INVALIDATE_BR_VIEWMODEL = 1;
    // Dirty flags: 0x1L viewModel.title, 0x2L viewModel, 0x4L invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;

    public NavibarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots, cast in the next constructor as 0 container, 1 recyclerLayout
        // and 2 navibar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NavibarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching registration ids 0 for the title and
        // 1 for the view model.
        super(bindingComponent, root, 2
            , (NavibarGradientView) bindings[2]
            , (RecyclerPtrFrameLayout) bindings[1]
            , (FrameLayout) bindings[0]
            );
        // Tags are cleared once the views have been mapped, so these views no longer carry binding
        // markers.
        this.navibar.setTag(null);
        this.recyclerLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because 0x4 lies inside the 0x7 mask, every branch
                // of executeBindings then runs, including the one-time title control setup.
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
        // 37 is the id of the viewModel variable
        if (37 == variableId) {
            setViewModel((CommunityArticlePresenter) variable);
        }
        else {
            // Returning false for an unknown id lets the caller know this binding did not take the
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CommunityArticlePresenter ViewModel) {
        // Registers under local id 1 so that change notifications from the presenter reach
        // onViewModelChanged through onFieldChange.
        updateRegistration(1, ViewModel);
        this.pageModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case INVALIDATE_BR_TITLE :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case INVALIDATE_BR_VIEWMODEL :
                return onViewModelChanged((CommunityArticlePresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableField<String> TitleObservableField, int fieldId) {
        // Only fieldId 0 marks the title dirty. Any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(CommunityArticlePresenter ViewModel, int fieldId) {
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
            // Reading and clearing under the lock means bits set during this pass survive and
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String TitleGet = null;
        RecyclerLoadMoreAdapter viewModelGetLoadMoreAdapter = null;
        NavibarListener viewModelGetListener = null;
        RecyclerView.LayoutManager viewModelLayoutManager = null;
        RefreshListener viewModelGetLoadingListener = null;
        ObservableField<java.lang.String> viewModelTitle = null;
        CommunityArticlePresenter viewModel = pageModel;

        if ((dirtyFlags & 0x7L) != 0) {
                // 0x6 means a view model change or a full refresh. For example, dirtyFlags 0x1
                // skips this block and only updates the title.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.loadingListener
                    viewModelGetLoadingListener = viewModel;
                    // read viewModel.listener
                    viewModelGetListener = viewModel.createNavibarListener();
                    // read viewModel.loadMoreAdapter
                    viewModelGetLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                }
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTipText();
                }
                // Re-registering on every pass moves the title observer to the current presenter's
                // field, or detaches it when that field is null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    TitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no presenter, each adapter method here receives null.
            BindingAdapters.setNavibarListener(this.navibar, viewModelGetListener);
            BindingAdapters.setLoadMoreAdapter(this.recyclerLayout, viewModelGetLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.recyclerLayout, viewModelLayoutManager);
            BindingAdapters.setLoadingListener(this.recyclerLayout, viewModelGetLoadingListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.navibar.setNeedControlTitle(true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TitleGet stays null when there is no presenter or no title field.
            this.navibar.setTitle(TitleGet);
        }
    }
}
