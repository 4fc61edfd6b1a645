/*
 * Hosts an included title layout and feeds it from the view model's module. It reads the
 * show-title flag, title, subtitle and top margin, converts the margin from dp to pixels and
 * passes all four to the included StringPairBinding. setViewModel observes the view model in slot
 * 0 and sets bit 0. invalidateAll sets bit 1 and also invalidates the included binding.
 * executeBindings pushes the values when either bit is set, then always runs the included
 * binding's own pending updates in the same pass.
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
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionCommonTitleVM;

/**
 * Adds the included title binding and the root layout to the parent class, which declares the
 * viewModel field read here.
 */
public class FashionCommonTitleContainerBinding extends FashionCommonTitleBinding {

    /**
     * Holds one include entry, filled in the static block.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    /** Maps view ids to their index in the bindings array */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /** Bit set of pending binding changes */
    public long mDirtyFlags = -1L;
    /** Binding of the included title layout */
    @Nullable
    public final StringPairBinding titleBinding;
    /** The binding's root layout */
    @NonNull
    public final LinearLayout rootLayout;

    static {
        // The included layout hangs under root index 0 and fills bindings slot 1, which the
        // constructor casts to StringPairBinding.
        sIncludes.setIncludes(0, new String[] { "fashion_common_title" }, new int[] { 1 }, new int[] { R.layout.fashion_common_title });
        sViewsWithIds = null;
    }

    /**
     * Construct a new binding instance
     * @param bindingComponent data binding component
     * @param root root view of the binding
     */
    public FashionCommonTitleContainerBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two slots: 0 for the root layout and 1 for the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public FashionCommonTitleContainerBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observable slot, used by setViewModel for the view model.
        super(bindingComponent, root, 1);
        this.titleBinding = (StringPairBinding)bindings[1];
        // Makes this binding the container of the title binding, so a rebind the child requests
        // goes through this binding.
        this.setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Request the binding to update itself
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FashionCommonTitleVM viewModel = this.viewModel;
        // 0x3 covers bit 0 (view model set or changed) and bit 1 (full rebind).
        final long viewModelDirtyFlags = mDirtyFlags & 0x3L;
        String subTitle = null;
        int showTitle = 0;
        String title;
        int marginTopPx;
        if (viewModelDirtyFlags != 0x0L) {
            FashionModule model;
            if (viewModel != null) {
                model = viewModel.getModel();
            }
            else {
                model = null;
            }
            int marginTop;
            // With no module, showTitle stays 0 and subTitle stays null, while title and marginTop
            // get explicit defaults; a zero margin still goes through dpToPx.
            if (model != null) {
                showTitle = model.isShowTitle();
                subTitle = model.getSubTitle();
                title = model.getTitle();
                marginTop = model.getMarginTop();
            }
            else {
                title = null;
                marginTop = 0;
            }
            // The module gives the margin in dp, and the included binding receives it in pixels.
            marginTopPx = ScreenUtils.dpToPx((float)marginTop);
        }
        else {
            title = null;
            marginTopPx = 0;
        }
        if (viewModelDirtyFlags != 0x0L) {
            // All four values are pushed together, so a missing model clears both texts and resets
            // the flag and margin to 0.
            this.titleBinding.setFirstValue(showTitle);
            this.titleBinding.setSecondValue(Integer.valueOf(marginTopPx));
            this.titleBinding.setSecondText(subTitle);
            this.titleBinding.setFirstText(title);
        }
        // Runs outside the dirty check, so pending changes in the included binding, including
        // those from the setters above, are applied in this same pass.
        ViewDataBinding.executeBindingsOn(this.titleBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The included binding's pending state counts as well, because its updates run from this
        // binding's executeBindings.
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the child too makes the next pass refresh every included view, not only
        // those whose inputs changed.
        this.titleBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean viewModelChange = false;
        // Slot 0, the view model, is the only registration; any other slot returns false.
        if (n == 0) {
            viewModelChange = this.onViewModelChange((FashionCommonTitleVM)o, n2);
        }
        return viewModelChange;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner viewLifecycleOwner) {
        super.setLifecycleOwner(viewLifecycleOwner);
        // Passed on so the included layout observes with the same lifecycle owner.
        this.titleBinding.setLifecycleOwner(viewLifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 37 sets the view model; any other id returns false.
        if (37 != n) {
            b = false;
        }
        else {
            this.setViewModel((FashionCommonTitleVM)o);
        }
        return b;
    }

    public void setViewModel(@Nullable final FashionCommonTitleVM viewModel) {
        // Moves the slot-0 observer to this view model, so the previous one's notifications no
        // longer mark this binding dirty.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    public final boolean onViewModelChange(final FashionCommonTitleVM fashionCommonTitleVM, final int n) {
        boolean b = false;
        // Only field id 0 sets bit 0 and schedules a pass; other field ids are ignored.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }
}
