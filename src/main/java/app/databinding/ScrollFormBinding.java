/*
 * Binds a TopicSearchPresenter to a search form. The presenter supplies the refresh layout's
 * load-more adapter, layout manager and refresh listener. Two debounced listeners send title-text
 * clicks to onBackClick and back-button clicks to cancelSearch. Setting the presenter, or a change
 * it reports, marks bit 0x1 in mDirtyFlags, while invalidateAll sets 0x2, which also wires the
 * click listeners. executeBindings takes and clears the mask under the lock, then applies only the
 * groups whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.R;

public class ScrollFormBinding extends SearchFormBinding implements app.ui.listener.ViewSingleClickListener.SingleClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions and fill slots 4 to 10 of the eleven-slot array.
        // scrollView and container resolve through the imported Material R class; the rest resolve
        // through the app's R.
        sViewsWithIds.put(com.teldanex.icy.R.id.searchLayout, 4);
        sViewsWithIds.put(com.teldanex.icy.R.id.searchEditText, 5);
        sViewsWithIds.put(com.teldanex.icy.R.id.searchLineView, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(com.teldanex.icy.R.id.scrollLayout, 8);
        sViewsWithIds.put(com.teldanex.icy.R.id.emptyLayout, 9);
        sViewsWithIds.put(R.id.container, 10);
    }
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener plusListener;
    @Nullable
    public final app.common.ui.recycler.DebouncedClickListener minusListener;

    public ScrollFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ScrollFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the presenter is observed. Slots 0 to 3 hold the
        // views with expressions, whose tags are cleared below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.titleText.setTag(null);
        this.backButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        // listeners
        plusListener = new app.ui.listener.ViewSingleClickListener(this, 1);
        minusListener = new app.ui.listener.ViewSingleClickListener(this, 2);
        // Setting the mask to 0x2 makes the first pass install the click listeners. Because 0x3
        // includes 0x2, that pass also reads the presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is assigned rather than ORed, because 0x2 alone passes both the
                // listener test and the 0x3 presenter test.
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
        // Only variable id 37 is accepted; any other id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (37 == variableId) {
            setViewModel((app.topic.group.item.TopicSearchPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.topic.group.item.TopicSearchPresenter ViewModel) {
        // The presenter is registered in slot 0 before it is stored, so its notifications reach
        // onFieldChange; registering null removes the observer from the previous presenter.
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
                return onChangeViewModel((app.topic.group.item.TopicSearchPresenter) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(app.topic.group.item.TopicSearchPresenter ViewModel, int fieldId) {
        // Only field id 0 marks the presenter dirty; other property ids return false and cause no
        // rebind.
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
            // Taking and clearing the mask under the lock keeps bits set by a change during this
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        app.topic.group.item.TopicSearchPresenter viewModel = this.mViewModel;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManager2 = null;
        com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        app.loadmore.listener.RefreshListener viewModelRefreshListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no presenter, all three values stay null and are still pushed to the
                // refresh layout below. The presenter itself serves as the refresh listener.
                if (viewModel != null) {
                    // read viewModel.layoutManager2
                    viewModelLayoutManager2 = viewModel.getLayoutManager2();
                    // read viewModel.refreshListener
                    viewModelRefreshListener = viewModel;
                    // read viewModel.loadMoreAdapter
                    viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                }
        }
        // The click listeners read no variable, so they are installed only after a full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            app.binding.adapters.BindingAdapters.setOnClick(this.titleText, this.minusListener);
            app.binding.adapters.BindingAdapters.setOnClick(this.backButton, this.plusListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs for a new presenter or a full invalidation, and all three values go to the
            // same RecyclerPtrFrameLayout.
            app.binding.adapters.BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelLoadMoreAdapter);
            app.binding.adapters.BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager2);
            app.binding.adapters.BindingAdapters.setLoadingListener(this.refreshLayout, viewModelRefreshListener);
        }
    }
    // callback impls
    @Override
    public final void onItemSingleClick(int position, android.view.View callbackArg_0) {

        app.topic.group.item.TopicSearchPresenter viewModel1 = this.mViewModel;
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;



        // position is the id given when the listener was built; a value other than 1 or 2 does
        // nothing.
        switch(position) {
            case 1: {

                // With no presenter bound, the click is dropped.
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel1.cancelSearch();
                }
                break;
            }
            case 2: {
                app.topic.group.item.TopicSearchPresenter viewModel = this.mViewModel;
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no presenter bound, the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onBackClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
