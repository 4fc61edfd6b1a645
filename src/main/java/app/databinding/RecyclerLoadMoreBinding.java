/*
 * Binds a pull-to-refresh list container to a VideoGoodsListPresenter2 view model. When the view
 * model is set or changes as a whole, executeBindings passes its load-more adapter, layout manager
 * and refresh listener to the RecyclerPtrFrameLayout through shared binding adapters. Bit 0x1
 * tracks view-model changes and bit 0x2 a full rebind; either one makes executeBindings push all
 * three values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;
import app.ui.goods.video.presenter.VideoGoodsListPresenter2;

import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

public class RecyclerLoadMoreBinding extends ItemFeedBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout is a bound view, so the two-entry bindings array
     * holds only the content root and the refresh layout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;

    public RecyclerLoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public RecyclerLoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the observable slot count; slot 0 holds the view model.
        super(bindingComponent, root, 1
                , (RecyclerPtrFrameLayout) bindings[1]
                , (LinearLayout) bindings[0]);
        this.refreshLayout.setTag(null);
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only 0x2, which the 0x3 mask in executeBindings also matches.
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
        if (37 == variableId) {
            setViewModel((VideoGoodsListPresenter2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable VideoGoodsListPresenter2 ItemVm) {
        // Re-registers slot 0 so that changes on the new view model trigger onChangeViewModel.
        updateRegistration(0, ItemVm);
        this.itemVm = ItemVm;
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
                return onChangeViewModel((VideoGoodsListPresenter2) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(VideoGoodsListPresenter2 ViewModel, int fieldId) {
        // Only property id 0, a whole-object change, marks bit 0x1; any other id returns false.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecyclerLoadMoreAdapter loadMoreAdapter = null;
        RecyclerView.LayoutManager layoutManager = null;
        RefreshListener presenter = null;
        VideoGoodsListPresenter2 ViewModel = itemVm;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null view model leaves all three values null, which are then passed on to
            // refreshLayout.
            if (ViewModel != null) {
                layoutManager = ViewModel.getLayoutManager2();
                loadMoreAdapter = ViewModel.getLoadMoreAdapter();
                presenter = ViewModel.getPresenter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter, layout manager and loading listener are applied in this order on every
            // rebind.
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, loadMoreAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, layoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, presenter);
        }
    }
}
