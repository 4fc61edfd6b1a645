/*
 * Binds a fragment acting as view model to a navibar view and a pull-to-refresh list container.
 * Replacing the fragment wires the navibar listener and the list's adapter, item decoration,
 * layout manager and loading listener. The navibar title follows an observable string field on the
 * fragment, which is re-registered on each data pass. Setters and change callbacks only set dirty
 * bits and request a rebind; executeBindings snapshots the bits and picks which groups to rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a MelteVioFragment to a navibar and a pull-to-refresh list. Dirty bits: 0x1 means the
 * title field changed, 0x2 means the fragment was replaced or changed as a whole, and 0x4 means a
 * full rebind.
 */
public class NavibarRecyclerBinding8 extends NavibarBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first, then reduced to 0x4 by the constructor's invalidateAll; guarded by
     * the instance lock.
     */
    public long mDirtyFlags = -1L;

    static {

        sIncludes = null;

        sViewsWithIds = null;
    }

    /**
     * Three slots: 0 is the root LinearLayout, 1 the navibar view and 2 the refresh layout.
     */
    public NavibarRecyclerBinding8(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    public NavibarRecyclerBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable fields: id 0 for the title field and id 1 for the fragment itself.
        super(bindingComponent, root, 2
                , (com.teldanex.icy.ui.page.navibar.NavibarGradientView) bindings[1]
                , (com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.navibarView.setTag(null);
        this.recyclerLayout.setTag(null);
        this.container.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x4 falls inside both 0x6 and 0x7, a full rebind reapplies both the list
                // wiring and the title.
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
        // Accepts only id 37 and casts the value to the fragment type; other ids return false.
        if (37 == variableId) {
            setViewModel((app.meltevio.ui.MelteVioFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.meltevio.ui.MelteVioFragment ViewModel) {
        // Observes the fragment at local id 1, leaving id 0 for the title field registered later
        // in executeBindings.
        updateRegistration(1, ViewModel);
        this.mVm = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies with the same id 37 that setVariable checks.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local id selects the handler, which only works while the registration ids match
        // these cases.
        switch (localFieldId) {
            case 0 :
                return onTitleFieldChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onViewModelChanged((app.meltevio.ui.MelteVioFragment) object, fieldId);
        }
        return false;
    }
    public final boolean onTitleFieldChanged(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        // Only field id 0 counts, which ObservableField reports when its value changes. Only the
        // title bit is set, so the list wiring is not redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onViewModelChanged(app.meltevio.ui.MelteVioFragment ViewModel, int fieldId) {
        // A whole-object change of the fragment is treated like a replacement and rewires
        // everything.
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
            // Snapshot and clear under the lock; bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter viewModelLoadMoreAdapter = null;
        app.meltevio.ui.MelteVioFragment viewModel = mVm;
        app.navibar.NavibarListener viewModelCreateNavibarListener = null;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration viewModelCreateItemDecoration = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        androidx.recyclerview.widget.RecyclerView.LayoutManager viewModelLayoutManager2 = null;
        app.loadmore.listener.RefreshListener viewModelPresenter = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // Wiring runs only on a fragment change or a full rebind, so a title change alone
                // keeps the adapter and does not call addItemDecoration again.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.layoutManager2
                            viewModelLayoutManager2 = viewModel.getLayoutManager2();
                            // read viewModel.createNavibarListener()
                            viewModelCreateNavibarListener = viewModel.getNavibarListener();
                            // read viewModel.loadMoreAdapter
                            viewModelLoadMoreAdapter = viewModel.getLoadMoreAdapter();
                            // read viewModel.createItemDecoration()
                            viewModelCreateItemDecoration = viewModel.createItemDecoration();
                            // read viewModel.presenter
                            viewModelPresenter = viewModel.getPresenter();
                        }
                }


                // The title field is read on every data pass, including passes caused only by a
                // title change.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Re-registering each pass moves the observer to the fragment's current field.
                // With a null fragment, null is registered, which drops the observer from any
                // earlier field.
                updateRegistration(0, viewModelTitle);


                // A null fragment or a null field leaves the title null, and that null is still
                // passed to the navibar.
                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // These calls run with whatever values were read, nulls included when the fragment is
            // null.
            app.binding.adapters.BindingAdapters.setNavibarListener(this.navibarView, viewModelCreateNavibarListener);
            app.binding.adapters.BindingAdapters.setLoadMoreAdapter(this.recyclerLayout, viewModelLoadMoreAdapter);
            app.binding.adapters.BindingAdapters.addItemDecoration(this.recyclerLayout, viewModelCreateItemDecoration);
            app.binding.adapters.BindingAdapters.setLayoutManager(this.recyclerLayout, viewModelLayoutManager2);
            app.binding.adapters.BindingAdapters.setLoadingListener(this.recyclerLayout, viewModelPresenter);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Set on any dirty bit, so a title change, a fragment change or a full rebind all
            // refresh the navibar title.
            this.navibarView.setTitle(viewModelTitleGet);
        }
    }
}
