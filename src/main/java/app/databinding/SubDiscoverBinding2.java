/*
 * Binds a discover tab's refreshable list and its empty-state placeholder to a
 * SubDiscoverViewModel, with a second observed slot for the model's ObservableBoolean empty flag.
 * Bit 0 of mDirtyFlags marks a flag change, bit 1 a view-model change and bit 2 a full rebind.
 * Each pass with any bit set re-reads the flag and swaps the visibility of the list and the
 * placeholder. The adapter, layout manager and presenter are pushed only for bits 1 and 2. Because
 * the pass re-registers whatever flag object the current model returns, the observed flag follows
 * the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.adapters.BindingAdapters;
import app.loadmore.listener.RefreshListener;

import com.teldanex.icy.BR;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.tab.community2.viewmodel.SubDiscoverViewModel;

public class SubDiscoverBinding2 extends SubDiscoverBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final TextView placeholderText;
    // bit 0: empty flag changed, bit 1: view model changed, bit 2: full rebind requested
    public long mDirtyFlags = -1L;
    public SubDiscoverBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots, all found by binding tag: 0 is the root RelativeLayout, 1 the
        // placeholder text and 2 the refresh layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SubDiscoverBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: slot 0 for the empty flag and slot 1 for the view model.
        super(bindingComponent, root, 2
            , (RecyclerPtrFrameLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        this.placeholderText = (TextView) bindings[1];
        this.placeholderText.setTag(null);
        this.refreshLayout.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 falls in both the 0x7 and 0x6 masks, so a full rebind refreshes visibility
                // and the list wiring together.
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
        if (37 == variableId) {
            setViewModel((SubDiscoverViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SubDiscoverViewModel viewModel) {
        // The view model takes slot 1. Slot 0 stays free for the flag, which executeBindings
        // registers once it has read the model.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 notifications come from the ObservableBoolean itself. Setting it to a
            // different value notifies with BR._all, so a toggle reaches onChangeEmptyFlag.
            case 0 :
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModel((SubDiscoverViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEmptyFlag(ObservableBoolean ViewModelEmptyFlag, int fieldId) {
        // Only bit 0 is set, so the next pass updates visibility without touching the adapter,
        // layout manager or listener.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(SubDiscoverViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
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
        // The flags are copied and zeroed under the lock, so a flag toggle during this pass
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubDiscoverViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelEmptyFlag = null;
        RecyclerLoadMoreAdapter viewModelGetAdapter = null;
        int placeholderVisibility = 0;
        LinearLayoutManager viewModelGetLayoutManager;
        RefreshListener viewModelPresenter;
        int refreshLayoutVisibility;

        if ((dirtyFlags & 0x7L) != 0) {


            // Bit 0 alone fails this test. For example, 0x1 & 0x6 = 0, so a flag toggle leaves the
            // three list values null. They are then not applied, because the block that uses them
            // checks the same mask.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // read viewModel.getLayoutManager()
                viewModelGetLayoutManager = viewModel.getLayoutManager();
                // read viewModel.getPresenter()
                viewModelPresenter = viewModel.getPresenter();
                // read viewModel.getLoadMoreAdapter()
                viewModelGetAdapter = viewModel.getLoadMoreAdapter();
            } else {
                viewModelGetLayoutManager = null;
                viewModelPresenter = null;
                viewModelGetAdapter = null;
            }
                if (viewModel != null) {
                    // read viewModel.emptyFlag
                    viewModelEmptyFlag = viewModel.getEmptyFlag();
                }
                // This runs on every pass with any bit set and registers the current model's flag
                // in slot 0. A null flag unregisters the previous one, and a different flag object
                // moves the observation to it.
                updateRegistration(0, viewModelEmptyFlag);

                boolean viewModelEmptyFlagGet;
                if (viewModelEmptyFlag != null) {
                    // read viewModel.emptyFlag.get()
                    viewModelEmptyFlagGet = viewModelEmptyFlag.get();
                } else {
                    // A missing model or flag counts as not empty, which shows the list and hides
                    // the placeholder.
                    viewModelEmptyFlagGet = false;
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelEmptyFlagGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // the list hides and the placeholder shows while the flag is set
                refreshLayoutVisibility = viewModelEmptyFlagGet ? 8 : 0;
                // placeholderVisibility starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) only
                // when the flag is false. The list gets the opposite value: flag true gives
                // placeholder 0 and list 8.
                if (!viewModelEmptyFlagGet) {
                    placeholderVisibility = 8;
                }
        } else {
            viewModelGetLayoutManager = null;
            viewModelPresenter = null;
            refreshLayoutVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.placeholderText.setVisibility(placeholderVisibility);
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // This block runs only for a model change or a full rebind. With a null model, null
            // goes to the adapter, the layout manager and the listener.
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelGetAdapter);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelGetLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelPresenter);
        }
    }
}
