/*
 * Binds a pull-to-refresh list layout to a NewClubPresenter. setViewModel registers the presenter
 * as an observable in slot 0. Setting a new presenter and a whole-object change on the current one
 * both set bit 0x1 and request a rebind. executeBindings then hands the presenter's adapters,
 * layout managers and loading listener to BindingAdapters for the inner RecyclerView and the
 * refresh layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.community.feed.NewClubPresenter;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.tab.community.adapter.NewClubBgAdapter;

public class ClubBgListBinding extends RecyclerPtrBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = ((ViewDataBinding.IncludedLayouts)null);
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The view with this id goes into slot 3, which is passed second to the superclass
        // constructor.
        viewIds.put(R.id.rv_club_pk_records, 3);
    }
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Dirty bits: 0x1 means the presenter was set or changed, and 0x2 means full invalidation.
     */
    public long mDirtyFlags = -1L;
    public ClubBgListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 slots are: 0 the root FrameLayout, 1 the RecyclerView, 2 the refresh layout and 3
        // the view mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public ClubBgListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots; only setViewModel uses it.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (View) bindings[3]
            , (RecyclerPtrFrameLayout) bindings[2]
        );
        this.recyclerView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((NewClubPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable NewClubPresenter ViewModel) {
        // Registering in slot 0 lets a later whole-object change on the presenter reach
        // onViewModelChanged. Passing a new presenter moves the registration to it.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 37 matches the only variable id accepted by setVariable.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((NewClubPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(NewClubPresenter ViewModel, int fieldId) {
        // Only fieldId 0 counts, so notifications about single properties of the presenter do not
        // trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshListener viewModelPresenter = null;
        LinearLayoutManager viewModelLayoutManager12 = null;
        LinearLayoutManager viewModelBgLayoutManager2 = null;
        NewClubBgAdapter viewModelBgAdapter2 = null;
        RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        NewClubPresenter viewModel = mViewModel;

        // Mask 0x3 matches either bit. With a null presenter every local stays null, and those
        // nulls are passed on to the adapters below.
        if ((dirtyFlags & 0x3L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.layoutManager12
                        viewModelLayoutManager12 = viewModel.getLayoutManager();
                        // read viewModel.bgLayoutManager2
                        viewModelBgLayoutManager2 = viewModel.getBgLayoutManager();
                        // read viewModel.bgAdapter2
                        viewModelBgAdapter2 = viewModel.getBgAdapter();
                        // read viewModel.loadMoreAdapter
                        viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                        // read viewModel.presenter
                        viewModelPresenter = viewModel.getPresenter();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The RecyclerView gets the background adapter and its own layout manager. The refresh
            // layout gets the load-more adapter, the other layout manager and the presenter as its
            // loading listener.
            BindingAdapters.setRecyclerAdapter(this.recyclerView, viewModelBgAdapter2);
            BindingAdapters.setLayoutManager(this.recyclerView, viewModelBgLayoutManager2);
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager12);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
    }
}
