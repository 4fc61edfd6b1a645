/*
 * Lays out a fashion hotspot panel from the FashionBalanceHotspotModel of a BalanceHotspotHolder.
 * Title, subtitle, top margin and more-link text go to two included child bindings, and horizontal
 * margins go to the container. executeBindings reads the bound model when the holder is set,
 * changes, or everything is invalidated, and converts dp values to pixels. It then passes the
 * values to the children and runs each child's pending bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to both children, and a tap on the more
 * view calls openMoreLink on the current holder.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.util.ScreenUtils;
import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.designer.fashion.holder.BalanceHotspotHolder;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionBalanceHotspotModel;

public class FashionBalanceHotspotBinding extends PanelBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root in slot 0 contains two included layouts whose bindings land in
        // slots 2 and 3, and slot 1 is the container.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"fashion_common_title", "fashion_common_more"},
            new int[] {2, 3},
            new int[] {R.layout.fashion_common_title, R.layout.fashion_common_more});
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final StringPairBinding titleBinding;
    @Nullable
    public final FashionCommonMoreBinding moreBinding;
    @Nullable
    public final View.OnClickListener moreClickListener;

    public FashionBalanceHotspotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FashionBalanceHotspotBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local slot, slot 0, for the holder registered in setViewModel.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            );
        this.container.setTag(null);
        this.titleBinding = (StringPairBinding) bindings[2];
        // Linking the child to this binding routes the child's rebind requests through this one,
        // so parent and child are bound together.
        setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreBinding = (FashionCommonMoreBinding) bindings[3];
        setContainedBinding(this.moreBinding);
        setRootTag(root);
        // listeners
        moreClickListener = new ViewClickListener(this, 1);
        // Runs last because invalidateAll calls into titleBinding and moreBinding, which must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks both the listener and every model value; the children are invalidated
                // too, so executeBindingsOn rebinds all of their views in the same pass.
                mDirtyFlags = 0x2L;
        }
        titleBinding.invalidateAll();
        moreBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending if either child has unbound changes, even when this binding's own bits are
        // clear.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (moreBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the generated id of the layout's binding variable
        if (37 == variableId) {
            setViewModel((BalanceHotspotHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable BalanceHotspotHolder ViewModel) {
        // Registering first moves the change listener to the new holder, or drops it for null.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner as this binding.
        titleBinding.setLifecycleOwner(lifecycleOwner);
        moreBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((BalanceHotspotHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(BalanceHotspotHolder ViewModel, int fieldId) {
        // Only fieldId 0 from the holder marks bit 0x1, which re-reads the whole bound model;
        // notifications with other ids change nothing.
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
        BalanceHotspotHolder viewModel = mViewModel;
        String viewModelBoundModelMoreLink = null;
        FashionBalanceHotspotModel viewModelBoundModel = null;
        int viewModelBoundModelMarginTopPx = 0;
        int viewModelBoundModelMarginTop = 0;
        String viewModelBoundModelTitle = null;
        int viewModelBoundModelHorizontalMarginPx = 0;
        int viewModelBoundModelShowTitle = 0;
        String viewModelBoundModelSubTitle = null;
        boolean viewModelBoundModelHasMargin = false;

        // With no holder or no bound model, the strings stay null, the ints 0 and hasMargin false,
        // so the container margins become 0 and the children receive nulls.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.boundModel
                    viewModelBoundModel = viewModel.getBoundModel();
                }

                if (viewModelBoundModel != null) {
                    // read viewModel.boundModel.moreLink
                    viewModelBoundModelMoreLink = viewModelBoundModel.getMoreLink();
                    // read viewModel.boundModel.marginTop
                    viewModelBoundModelMarginTop = viewModelBoundModel.getMarginTop();
                    // read viewModel.boundModel.title
                    viewModelBoundModelTitle = viewModelBoundModel.getTitle();
                    // read viewModel.boundModel.showTitle
                    viewModelBoundModelShowTitle = viewModelBoundModel.isShowTitle();
                    // read viewModel.boundModel.subTitle
                    viewModelBoundModelSubTitle = viewModelBoundModel.getSubTitle();
                    // read viewModel.boundModel.hasMargin
                    viewModelBoundModelHasMargin = viewModelBoundModel.getHasMargin();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelBoundModelHasMargin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read viewModel.boundModel.hasMargin ? dpToPx(10f) : 0
                viewModelBoundModelHorizontalMarginPx = ((viewModelBoundModelHasMargin) ? (ScreenUtils.dpToPx(10f)) : (0));
                // read dpToPx(viewModel.boundModel.marginTop)
                viewModelBoundModelMarginTopPx = ScreenUtils.dpToPx(viewModelBoundModelMarginTop);
        }
        // Example: hasMargin true gives dpToPx(10f) on both sides of the container, and marginTop
        // 12 gives titleBinding a second value of dpToPx(12), boxed as an Integer.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setLeftMargin(this.container, viewModelBoundModelHorizontalMarginPx);
            BindingAdapters.setRightMargin(this.container, viewModelBoundModelHorizontalMarginPx);
            this.titleBinding.setFirstValue(viewModelBoundModelShowTitle);
            this.titleBinding.setSecondValue(Integer.valueOf(viewModelBoundModelMarginTopPx));
            this.titleBinding.setSecondText(viewModelBoundModelSubTitle);
            this.titleBinding.setFirstText(viewModelBoundModelTitle);
            this.moreBinding.setText(viewModelBoundModelMoreLink);
        }
        // The listener is set only on invalidateAll; a new holder does not need it set again,
        // since the handler reads mViewModel at tap time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.moreBinding.setClickListener(moreClickListener);
        }
        // The children run after their values are set, so they show this pass's values; they also
        // run here when only their own changes are pending.
        executeBindingsOn(titleBinding);
        executeBindingsOn(moreBinding);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): !viewModel.boundModel.hasMargin
        flag 3 (0x8L): viewModel.boundModel.hasMargin
    flag mapping end*/
    @Override
    public final void onItemClick(int __commandId, View __view) {
        // The holder is copied to a local, so the null check and openMoreLink use one reference;
        // with no holder set, the tap is ignored.
        switch(__commandId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                BalanceHotspotHolder viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openMoreLink();
                }
                break;
            }
        }
    }
}
