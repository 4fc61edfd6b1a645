/*
 * Binds a designer video section. A DesignerVideoVM drives the visibility and time text of three
 * views, a top margin on the video container, and the fields of an included title layout that are
 * built from the view model's FashionModule. Setters and change callbacks only OR bits into
 * mDirtyFlags under a lock and then request a rebind. executeBindings later snapshots and clears
 * those bits, updates just the views whose bits are set, and then runs the included binding. The
 * visibility and time-text observables are re-registered on each bind that reads them, and a click
 * in the included title is routed back to onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import app.util.ScreenUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.DesignerVideoVM;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

/**
 * Implements ViewClickListener.ClickHandler so that mCallback1 can forward clicks from the
 * included title layout to onItemClick.
 */
public class DesignerVideoBinding2 extends DesignerVideoBinding implements ViewClickListener.ClickHandler {

    /**
     * Eight binding slots. Slot 0, the root, includes the designer_section_common_title layout,
     * whose binding lands in slot 5; that is the slot the constructor casts to SkuItemBinding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0
            , new String[] {"designer_section_common_title"}
            , new int[] {5}
            , new int[] {com.teldanex.icy.R.layout.designer_section_common_title});
        // Views found by id rather than by binding tag: divider goes to slot 6 and play to slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldanex.icy.R.id.divider, 6);
        sViewsWithIds.put(com.teldanex.icy.R.id.play, 7);
    }
    /**
     * Pending-change bits, read and written under synchronized(this); the flag mapping at the end
     * of the class lists each bit. The field starts at -1, but the constructor's invalidateAll
     * replaces it with 0x10.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final View.OnClickListener mCallback1;

    /**
     * Inflation path: mapBindings walks the root and fills an eight-element array indexed by the
     * slot numbers above, which the next constructor casts by position.
     */
    public DesignerVideoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public DesignerVideoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (ICYDraweeView) bindings[6]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (SkuItemBinding) bindings[5]
            );
        // Clears the tags these views carried for mapping; after this their tags hold null.
        this.divider.setTag(null);
        this.play.setTag(null);
        this.title.setTag(null);
        this.videoContainer.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so it already exists when the first executeBindings attaches
        // it under bit 0x10.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning exactly 0x10 replaces any earlier bits. Every top-level mask tested in
        // executeBindings (0x1e, 0x12, 0x16, 0x1a, 0x10) contains 0x10, so the next bind
        // recomputes everything, and the included title is invalidated as well.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Counts as pending if this binding has any bit set or if the included title binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is handled; any other id returns false, telling the caller the
        // variable was not set here.
        if (37 == variableId) {
            setViewModel((DesignerVideoVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DesignerVideoVM ViewModel) {
        // Registers the view model in local slot 1 so its change notifications arrive at
        // onFieldChange case 1. The 0x2 bit then makes the next bind re-read every value derived
        // from the model.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot number given to updateRegistration: 0 for the included title
        // binding, 1 for the view model, 2 for visibility and 3 for the time text.
        switch (localFieldId) {
            case 0 :
                return onTitleBindingChanged((SkuItemBinding) object, fieldId);
            case 1 :
                return onViewModelChanged((DesignerVideoVM) object, fieldId);
            case 2 :
                return onVisibilityChanged((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onTitleTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onTitleBindingChanged(SkuItemBinding TitleBinding, int fieldId) {
        // Only field id 0 marks the object dirty. Any other field id returns false, so the change
        // does not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onViewModelChanged(DesignerVideoVM ViewModel, int fieldId) {
        // Same rule as above; here a field id 0 change sets the view-model bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onVisibilityChanged(ObservableField<Integer> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTitleTextChanged(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes arriving during this bind set fresh bits
        // and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DesignerVideoVM viewModel = mViewModel;
        String viewModelTimeTextGet = null;
        int viewModelFashionModelShowTitle;
        int viewModelFashionModelMarginTop;
        int viewModelFashionModelMarginTopPx;
        boolean noTopLine;
        boolean showTopLine;
        boolean showTitle;
        int colorRes;
        int viewModelVisibilityGet;
        String viewModelFashionModelTitle;
        String viewModelFashionModelMoreLink;
        String viewModelFashionModelMoreTitle;
        String viewModelFashionModelSubTitle;

        // 0x1e covers the view model, visibility, time text and setup bits. When only the
        // title-binding bit 0x1 is set, every value takes its default from the outer else branch
        // and only the included binding is re-run.
        if ((dirtyFlags & 0x1eL) != 0) {
            long moduleFlags = dirtyFlags & 0x12L;
            // Module fields are read only when the view model bit or the setup bit is set. A null
            // view model or null module leaves null texts, a zero margin and both show flags at 0.
            if (moduleFlags != 0) {
                FashionModule viewModelFashionModel;
                if (viewModel != null) {
                    viewModelFashionModel = viewModel.getFashionModel();
                } else {
                    viewModelFashionModel = null;
                }
                int viewModelFashionModelShowTopLine;
                if (viewModelFashionModel != null) {
                    viewModelFashionModelMarginTop = viewModelFashionModel.getMarginTop();
                    viewModelFashionModelMoreLink = viewModelFashionModel.getMoreLink();
                    viewModelFashionModelShowTopLine = viewModelFashionModel.isShowTopLine();
                    viewModelFashionModelMoreTitle = viewModelFashionModel.getMoreTitle();
                    viewModelFashionModelSubTitle = viewModelFashionModel.getSubTitle();
                    viewModelFashionModelShowTitle = viewModelFashionModel.isShowTitle();
                    viewModelFashionModelTitle = viewModelFashionModel.getTitle();
                } else {
                    viewModelFashionModelTitle = null;
                    viewModelFashionModelMoreLink = null;
                    viewModelFashionModelMoreTitle = null;
                    viewModelFashionModelSubTitle = null;
                    viewModelFashionModelMarginTop = 0;
                    viewModelFashionModelShowTopLine = 0;
                    viewModelFashionModelShowTitle = 0;
                }
                // Converts the margin from dp to pixels for the included title. The raw dp value
                // is kept separately because the hide test below reads it.
                viewModelFashionModelMarginTopPx = ScreenUtils.dpToPx((float) viewModelFashionModelMarginTop);
                noTopLine = viewModelFashionModelShowTopLine == 0;
                showTopLine = viewModelFashionModelShowTopLine != 0;
                showTitle = viewModelFashionModelShowTitle != 0;
                // Records which showTopLine branch was taken, as bit 0x1000 (no top line) or
                // 0x800, and records showTitle below as 0x400 or 0x200. Bit 0x1000 feeds the title
                // bar test further down.
                if (moduleFlags != 0) {
                    if (noTopLine) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0) {
                    dirtyFlags |= showTitle ? 0x400L : 0x200L;
                }
                // A dimen resource id chosen by showTitle; further down it is handed to
                // setTopMarginPx for the video container.
                colorRes = showTitle ? R.dimen.dimen_014a : R.dimen.dimen_00db;
            } else {
                viewModelFashionModelTitle = null;
                viewModelFashionModelMoreLink = null;
                viewModelFashionModelMoreTitle = null;
                viewModelFashionModelSubTitle = null;
                colorRes = 0;
                viewModelFashionModelMarginTopPx = 0;
                noTopLine = false;
                viewModelFashionModelMarginTop = 0;
                showTopLine = false;
                viewModelFashionModelShowTitle = 0;
                showTitle = false;
            }
            // 0x16 means the view model, its visibility field or the setup bit changed.
            if ((dirtyFlags & 0x16L) != 0) {
                ObservableField<Integer> viewModelVisibility;
                if (viewModel != null) {
                    viewModelVisibility = viewModel.getVisibility();
                } else {
                    viewModelVisibility = null;
                }
                // Re-registering slot 2 on each pass moves the listener to whichever field the
                // current view model returns, so a later set() on that field reports through
                // onVisibilityChanged.
                updateRegistration(2, viewModelVisibility);
                // safeUnbox turns a null field or null content into 0, which is View.VISIBLE. For
                // example, a view model whose visibility holds View.GONE hides the divider, play
                // and title views together.
                viewModelVisibilityGet = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.get() : null);
            } else {
                viewModelVisibilityGet = 0;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> viewModelTimeText;
                if (viewModel != null) {
                    viewModelTimeText = viewModel.getTimeText();
                } else {
                    viewModelTimeText = null;
                }
                // Same re-registration for slot 3; a null field leaves the text null.
                updateRegistration(3, viewModelTimeText);
                if (viewModelTimeText != null) {
                    viewModelTimeTextGet = viewModelTimeText.get();
                }
            }
        } else {
            viewModelTimeTextGet = null;
            viewModelFashionModelMoreLink = null;
            viewModelFashionModelMoreTitle = null;
            viewModelFashionModelSubTitle = null;
            viewModelFashionModelTitle = null;
            colorRes = 0;
            viewModelFashionModelMarginTopPx = 0;
            noTopLine = false;
            viewModelVisibilityGet = 0;
            viewModelFashionModelMarginTop = 0;
            showTopLine = false;
            viewModelFashionModelShowTitle = 0;
            showTitle = false;
        }
        // the included title bar is hidden only when the module has no top line, no title and no top margin
        boolean noTitleAndTopLine = (dirtyFlags & 0x1000L) != 0 && viewModelFashionModelShowTitle == 0;
        long titleFlags = dirtyFlags & 0x12L;
        // The title bar test runs only when the module was re-read. noTitleAndTopLine stays true
        // only if there is no top line and showTitle is 0, and the outcome is recorded as bit 0x40
        // or 0x20.
        if (titleFlags != 0) {
            if (!noTopLine) {
                noTitleAndTopLine = false;
            }
            if (titleFlags != 0) {
                if (noTitleAndTopLine) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        } else {
            noTitleAndTopLine = false;
        }
        // Reads the raw dp margin, so any nonzero margin keeps the bar visible. Example:
        // showTopLine 0, showTitle 0 and margin 0 set bits 0x1000, 0x40 and 0x100 and yield
        // View.GONE; the same module with margin 8 yields View.VISIBLE.
        boolean hideTitleBar = (dirtyFlags & 0x40L) != 0 && viewModelFashionModelMarginTop == 0;
        long titleBarFlags = dirtyFlags & 0x12L;
        int titleBarVisibility;
        if (titleBarFlags != 0) {
            if (!noTitleAndTopLine) {
                hideTitleBar = false;
            }
            if (titleBarFlags != 0) {
                dirtyFlags |= hideTitleBar ? 0x100L : 0x80L;
            }
            titleBarVisibility = hideTitleBar ? View.GONE : View.VISIBLE;
        } else {
            titleBarVisibility = 0;
        }
        // The three views share one visibility value, applied when the view model, its visibility
        // field or the setup bit changed.
        if ((dirtyFlags & 0x16L) != 0) {
            this.divider.setVisibility(viewModelVisibilityGet);
            this.play.setVisibility(viewModelVisibilityGet);
            this.title.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTimeTextGet);
        }
        // All module-derived values are pushed into the included binding together; they reach its
        // views when executeBindingsOn runs at the end of this method.
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setTopMarginPx(this.videoContainer, colorRes);
            this.titleBinding.getRoot().setVisibility(titleBarVisibility);
            this.titleBinding.setTitle(viewModelFashionModelMoreLink);
            this.titleBinding.setSubtitle(viewModelFashionModelMoreTitle);
            this.titleBinding.setShowIcon(showTitle);
            this.titleBinding.setShowBadge(showTopLine);
            this.titleBinding.setPrice(viewModelFashionModelSubTitle);
            this.titleBinding.setLabel(viewModelFashionModelTitle);
            this.titleBinding.setViewType(viewModelFashionModelMarginTopPx);
        }
        // Bit 0x10 is set only by invalidateAll, so the click listener is attached on the first
        // bind and after each full invalidation, not on ordinary updates.
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleBinding.setClickListener(mCallback1);
        }
        // Runs the included binding's pending work now, so the title shows the values set above in
        // the same pass.
        executeBindingsOn(titleBinding);
    }

    @Override
    public final void onItemClick(int position, View v) {
        // Reads the view model at click time. With none set the click does nothing; otherwise it
        // calls openMoreLink.
        DesignerVideoVM viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openMoreLink();
        }
    }
    /* flag mapping
        flag 0 (0x1L): titleBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.visibility
        flag 3 (0x8L): viewModel.timeText
        flag 4 (0x10L): null
        flag 5 (0x20L): !showTopLine && !showTitle is false
        flag 6 (0x40L): !showTopLine && !showTitle is true
        flag 7 (0x80L): title bar visible
        flag 8 (0x100L): title bar hidden
        flag 9 (0x200L): viewModel.fashionModel.showTitle is false
        flag 10 (0x400L): viewModel.fashionModel.showTitle is true
        flag 11 (0x800L): viewModel.fashionModel.showTopLine is true
        flag 12 (0x1000L): viewModel.fashionModel.showTopLine is false
    flag mapping end*/
}
