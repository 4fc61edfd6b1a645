/*
 * Binds a GoodsSelectViewModel to a list screen with a search box, a text button, a sign-in
 * button, a pull-to-refresh list and a footer text. The view model is observed as local field 0
 * and six of its observables as fields 1 to 6. A change to any of them sets its own bit in
 * mDirtyFlags. executeBindings takes and clears those bits, re-reads only the affected values and
 * writes them into the views. Clicks come back with a source id through onItemClick and
 * onItemSingleClick and are forwarded to whatever view model is current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.base.adapter.RecyclerLoadMoreAdapter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.custom.DragFrameLayout;

import app.binding.adapters.BindingAdapters;
import app.community.publish.goods.GoodsSelectViewModel;
import app.loadmore.listener.RefreshListener;
import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewClickListener;
import app.ui.listener.ViewSingleClickListener;

/**
 * Serves as its own click handler, so every listener created in the constructor calls back into
 * this instance with a fixed source id.
 */
public class ArticleListBindingImpl extends FragmentRecyclerBinding implements ViewClickListener.ClickHandler, ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are mapped to slots 7 to 9 so mapBindings can still
        // place them; the slots must match the bindings[7], [8] and [9] casts in the second
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bottom_dog_3, 7);
        sViewsWithIds.put(R.id.line_title, 8);
        sViewsWithIds.put(R.id.tv_bottom_hint, 9);
    }

    @Nullable
    public final View.OnClickListener loadMoreListener;

    @Nullable
    public final DebouncedClickListener retryClickListener;

    @Nullable
    public final View.OnClickListener refreshListener;

    /**
     * Bits: 0x1 view model, 0x2 selected-count text, 0x4 text color, 0x8 button text, 0x10 loaded,
     * 0x20 loading, 0x40 empty visibility, 0x80 full rebind. The value is only read or written
     * inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public ArticleListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering indices 0 to 9 used by the other
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ArticleListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, matching ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7
                , (View) bindings[1]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[7]
                , (DragFrameLayout) bindings[0]
                , (View) bindings[8]
                , (TextView) bindings[6]
                , (ImageView) bindings[5]
                , (RecyclerPtrFrameLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[9]);
        // Clears the tags that mapBindings read to find each view.
        this.searchBox.setTag(null);
        this.homeSearchContainer.setTag(null);
        this.dragLayout.setTag(null);
        this.tag.setTag(null);
        this.signInBtn.setTag(null);
        this.refreshLayout.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshListener = new ViewClickListener(this, 1);
        this.loadMoreListener = new ViewClickListener(this, 3);
        this.retryClickListener = new ViewSingleClickListener(this, 2);
        // Sets 0x80, so the first executeBindings attaches the listeners and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning 0x80 alone is enough, because every mask tested in executeBindings
                // (0x81, 0x83, 0x85, 0x89, 0x91, 0xa1, 0xc1, 0xff) contains it.
                mDirtyFlags = 0x80L;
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
        // Only variable id 37 is accepted. Any other id returns false, which tells the caller the
        // variable is not part of this layout.
        if (37 == variableId) {
            setViewModel((app.community.publish.goods.GoodsSelectViewModel) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.community.publish.goods.GoodsSelectViewModel ViewModel) {
        // Moves the slot-0 listener to the new view model. Bit 0x1 appears in every mask below, so
        // a new model re-fetches and re-registers all six child observables.
        updateRegistration(0, ViewModel);
        this.dragModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration slots in executeBindings: 1 getSelectedCountText,
        // 2 getButtonTextColor, 3 getButtonText, 4 getLoaded, 5 getLoading, 6 getEmptyVisibility.
        // An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((GoodsSelectViewModel) object, fieldId);
            case 1 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCountChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onHintChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 6 :
                return onPositionChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(GoodsSelectViewModel dragModel, int fieldId) {
        // Only property id 0 marks the binding dirty and returns true to ask for a rebind. Any
        // other property id of the view model is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTitleChanged(ObservableField<java.lang.String> dragModelTitle, int fieldId) {
        // Follows the same pattern as onViewModelChanged. Each observable has its own bit, so a
        // title change only reaches the footer text write guarded by 0x83.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(ObservableField<java.lang.Integer> dragModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onHintChanged(ObservableField<java.lang.String> dragModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEnabledChanged(ObservableBoolean dragModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(ObservableBoolean dragModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPositionChanged(ObservableInt dragModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }


    @Override
    public final void onItemClick(int sourceId, View view) {
        // The model is copied to a local so the null check and the call use the same reference.
        // Source 1 comes from the search box and source 3 from the sign-in button; any other id
        // does nothing.
        switch(sourceId) {
            case 1: {
                app.community.publish.goods.GoodsSelectViewModel viewModel = dragModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.goBack();
                }
                break;
            }
            case 3: {
                app.community.publish.goods.GoodsSelectViewModel viewModel = dragModel;
                boolean viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {
                    viewModel.refreshIfNeeded();
                }
                break;
            }
        }
    }


    @Override
    public final void onItemSingleClick(int sourceId, View view) {
        // Only the text-button listener (source 2) reaches this handler, so sourceId is not
        // checked.
        app.community.publish.goods.GoodsSelectViewModel viewModel = dragModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.confirmSelection();
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.community.publish.goods.GoodsSelectViewModel dragModel = this.dragModel;
        RecyclerView.ItemDecoration viewModelItemDecoration;
        int dragModelCountColor;
        java.lang.String dragModelHintGet;
        boolean dragModelEnabledGet;
        int dragModelLoadingVisibility;
        int dragModelPositionGet;
        RecyclerView.LayoutManager viewModelLayoutManager;
        java.lang.String dragModelTitleGet;
        RefreshListener viewModelRefreshListener;
        RecyclerLoadMoreAdapter viewModelAdapter;
        // With none of bits 0x1 to 0x80 set, every local takes a default, and none of the write
        // guards below match.
        if ((dirtyFlags & 0xffL) != 0) {
            // The layout manager, decoration, adapter and refresh listener are plain getters with
            // no observable. They are re-read only for a new model or a full rebind (0x81), and
            // the view model itself acts as the RefreshListener.
            if ((dirtyFlags & 0x81L) != 0 && dragModel != null) {
                viewModelLayoutManager = dragModel.getLayoutManager();
                viewModelItemDecoration = dragModel.createItemDecoration();
                viewModelRefreshListener = dragModel;
                viewModelAdapter = dragModel.getAdapter();
            } else {
                viewModelLayoutManager = null;
                viewModelItemDecoration = null;
                viewModelRefreshListener = null;
                viewModelAdapter = null;
            }
            // Registering in slot 1 makes later changes to this field arrive as onTitleChanged. A
            // null view model leaves the text null.
            if ((dirtyFlags & 0x83L) != 0) {
                ObservableField<java.lang.String> dragModelTitle = null;
                if (dragModel != null) {
                    dragModelTitle = dragModel.getSelectedCountText();
                }
                updateRegistration(1, dragModelTitle);
                if (dragModelTitle != null) {
                    dragModelTitleGet = dragModelTitle.get();
                } else {
                    dragModelTitleGet = null;
                }
            } else {
                dragModelTitleGet = null;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                ObservableField<java.lang.Integer> dragModelCount = null;
                if (dragModel != null) {
                    dragModelCount = dragModel.getButtonTextColor();
                }
                updateRegistration(2, dragModelCount);
                // safeUnbox turns a missing Integer into 0. With no view model, the text color
                // written is 0.
                dragModelCountColor = ViewDataBinding.safeUnbox(dragModelCount != null ? dragModelCount.get() : null);
            } else {
                dragModelCountColor = 0;
            }
            if ((dirtyFlags & 0x89L) != 0) {
                ObservableField<java.lang.String> dragModelHint = null;
                if (dragModel != null) {
                    dragModelHint = dragModel.getButtonText();
                }
                updateRegistration(3, dragModelHint);
                if (dragModelHint != null) {
                    dragModelHintGet = dragModelHint.get();
                } else {
                    dragModelHintGet = null;
                }
            } else {
                dragModelHintGet = null;
            }
            if ((dirtyFlags & 0x91L) != 0) {
                ObservableBoolean dragModelEnabled = null;
                if (dragModel != null) {
                    dragModelEnabled = dragModel.getLoaded();
                }
                updateRegistration(4, dragModelEnabled);
                if (dragModelEnabled != null) {
                    dragModelEnabledGet = dragModelEnabled.get();
                } else {
                    dragModelEnabledGet = false;
                }
            } else {
                dragModelEnabledGet = false;
            }
            // The second check of loadingFlags inside the block is always true there, so either
            // 0x200 or 0x100 is always added to the local copy.
            long loadingFlags = dirtyFlags & 0xa1L;
            if (loadingFlags != 0) {
                ObservableBoolean dragModelLoading = null;
                if (dragModel != null) {
                    dragModelLoading = dragModel.getLoading();
                }
                updateRegistration(5, dragModelLoading);
                boolean dragModelLoadingGet;
                if (dragModelLoading != null) {
                    dragModelLoadingGet = dragModelLoading.get();
                } else {
                    dragModelLoadingGet = false;
                }
                if (loadingFlags != 0) {
                    if (dragModelLoadingGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // The sign-in button is hidden while loading is true. For example, loading true
                // gives View.GONE and false gives View.VISIBLE.
                dragModelLoadingVisibility = dragModelLoadingGet ? View.GONE : View.VISIBLE;
            } else {
                dragModelLoadingVisibility = 0;
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableInt dragModelPosition = null;
                if (dragModel != null) {
                    // The int is passed straight to setVisibility, so the view model must hold
                    // View.VISIBLE, INVISIBLE or GONE. It falls back to 0 (VISIBLE) when no model
                    // is present.
                    dragModelPosition = dragModel.getEmptyVisibility();
                }
                updateRegistration(6, dragModelPosition);
                if (dragModelPosition != null) {
                    dragModelPositionGet = dragModelPosition.get();
                } else {
                    dragModelPositionGet = 0;
                }
            } else {
                dragModelPositionGet = 0;
            }
        } else {
            dragModelPositionGet = 0;
            viewModelAdapter = null;
            viewModelItemDecoration = null;
            dragModelLoadingVisibility = 0;
            viewModelLayoutManager = null;
            dragModelCountColor = 0;
            viewModelRefreshListener = null;
            dragModelHintGet = null;
            dragModelEnabledGet = false;
            dragModelTitleGet = null;
        }
        // The search box is enabled only while getLoaded is true.
        if ((dirtyFlags & 0x91L) != 0) {
            this.searchBox.setEnabled(dragModelEnabledGet);
        }
        // Listeners and clipToPadding are set only on full invalidation. The listeners read
        // dragModel at click time, so a new model does not require them to be attached again.
        if ((dirtyFlags & 0x80L) != 0) {
            this.searchBox.setOnClickListener(this.refreshListener);
            BindingAdapters.setOnClick(this.homeSearchContainer, this.retryClickListener);
            this.signInBtn.setOnClickListener(this.loadMoreListener);
            this.refreshLayout.setClipToPadding(false);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The text button shows getButtonText, and its color is written separately under 0x85.
            TextViewBindingAdapter.setText(this.homeSearchContainer, dragModelHintGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.homeSearchContainer.setTextColor(dragModelCountColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.tag.setVisibility(dragModelPositionGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            this.signInBtn.setVisibility(dragModelLoadingVisibility);
        }
        // The list wiring is redone only for a new model or a full rebind. Each value may be null
        // when no model is set.
        if ((dirtyFlags & 0x81L) != 0) {
            BindingAdapters.setLoadMoreAdapter(this.refreshLayout, viewModelAdapter);
            BindingAdapters.addItemDecoration(this.refreshLayout, viewModelItemDecoration);
            BindingAdapters.setLayoutManager(this.refreshLayout, viewModelLayoutManager);
            BindingAdapters.setLoadingListener(this.refreshLayout, viewModelRefreshListener);
        }
        if ((dirtyFlags & 0x83L) != 0) {
            // The footer shows the selected-count text.
            TextViewBindingAdapter.setText(this.footerView, dragModelTitleGet);
        }
    }
}
