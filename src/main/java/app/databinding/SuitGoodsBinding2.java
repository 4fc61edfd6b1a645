/*
 * Binds a SuitGoodsViewModel to a draggable sheet. The view model supplies the refresh layout's
 * load-more adapter, item decoration, layout manager and refresh listener, and a click on the
 * divider view calls its goBack. Setting the view model, or a change it reports, marks 0x1 in
 * mDirtyFlags, while invalidateAll sets 0x2, which also installs the click listener.
 * executeBindings takes and clears the mask under the lock before applying the selected groups.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.teldanex.icy.R;

public class SuitGoodsBinding2 extends SuitGoodsBinding implements app.ui.listener.ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions and take slots 3 to 5 of the six-slot array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.contentView, 3);
        sViewsWithIds.put(R.id.dragLineView, 4);
        sViewsWithIds.put(R.id.titleImageView, 5);
    }
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public SuitGoodsBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SuitGoodsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers the view model alone. Slots 0 to 2 are the views with
        // expressions, including the DragFrameLayout root in slot 0, and their tags are cleared
        // below.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.teldanex.icy.ui.custom.DragFrameLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        this.divider.setTag(null);
        this.dragLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        clickListener = new app.ui.listener.ViewClickListener(this, 1);
        // The all-ones starting mask becomes 0x2. The first pass therefore installs the click
        // listener and, since 0x3 includes 0x2, also reads the view model.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted; other ids return false, and a value of the wrong type
        // throws ClassCastException.
        if (37 == variableId) {
            setViewModel((com.teldanex.icy.ui.page.community.suit.viewmodel.SuitGoodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.teldanex.icy.ui.page.community.suit.viewmodel.SuitGoodsViewModel ViewModel) {
        // The view model is registered in slot 0 before it is stored, so its notifications reach
        // onFieldChange; null removes the observer from the previous one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.teldanex.icy.ui.page.community.suit.viewmodel.SuitGoodsViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(com.teldanex.icy.ui.page.community.suit.viewmodel.SuitGoodsViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the binding dirty; any other property id returns false.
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
            // The snapshot and clear happen under the same lock the setters use, so bits set
            // during this pass survive for the next one.
            mDirtyFlags = 0;
        }
        com.teldanex.icy.ui.page.community.suit.viewmodel.SuitGoodsViewModel viewModel = this.mViewModel;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManager2 = null;
        com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelItemDecoration = null;
        app.loadmore.listener.RefreshListener viewModelRefreshListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no view model, all four values stay null and are still pushed to the
                // refresh layout below. The view model itself is the refresh listener.
                if (viewModel != null) {
                    // read viewModel.layoutManager2
                    viewModelLayoutManager2 = viewModel.getLayoutManager2();
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel;
                    // read viewModel.itemDecoration
                    viewModelItemDecoration = viewModel.getItemDecoration();
                    // read viewModel.loadMoreAdapter
                    viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The divider's click listener reads no variable, so it is set only after a full
            // invalidation.
            app.binding.adapters.BindingAdapters.setOnClickJump(this.divider, this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            app.binding.adapters.BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
            // Each pass with 0x1 or 0x2 set passes the current item decoration to the refresh
            // layout again.
            app.binding.adapters.BindingAdapters.addItemDecoration(this.refreshLayout, viewModelItemDecoration);
            app.binding.adapters.BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager2);
            app.binding.adapters.BindingAdapters.setLoadingListener(this.refreshLayout, viewModelRefreshListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {

        com.teldanex.icy.ui.page.community.suit.viewmodel.SuitGoodsViewModel viewModel = this.mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.goBack();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
