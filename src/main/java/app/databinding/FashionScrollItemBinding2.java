/*
 * Binds a scrolling section item made of a root LinearLayout, a HorizontalRecyclerView and two
 * included layouts, filled from a FashionScrollItemVM and its FashionModule. setVm, or a property
 * change on the vm, sets bit 1 of dirtyFlags, and invalidateAll sets bit 2. requestRebind then
 * leads to executeBindings, which clears the mask under the lock. It pushes title, subtitle,
 * margin and link text into the included bindings and gives the recycler its adapter, layout
 * manager and height. A click on the included "more" view returns through onItemClick and calls
 * openMoreLink on the current vm.
 */
package app.databinding;

import com.teldanex.icy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;
import app.util.ScreenUtils;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.adapter.FashionScrollSubAdapter;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionScrollItemVM;
import com.teldanex.icy.widget.HorizontalRecyclerView;

public class FashionScrollItemBinding2 extends FashionScrollItemBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root view (slot 0) includes two layouts whose bindings land in slots 2 and 3 of the
        // four-slot array that mapBindings fills; slot 1 is the recycler.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"fashion_common_title", "fashion_common_more"},
                new int[]{2, 3},
                new int[]{R.layout.fashion_common_title,
                        R.layout.fashion_common_more});
        sViewsWithIds = null;
    }

    public final LinearLayout rootLayout;
    @Nullable
    public final StringPairBinding titleBinding;
    public final HorizontalRecyclerView recyclerView;
    @Nullable
    public final FashionCommonMoreBinding moreBinding;
    @Nullable
    public final View.OnClickListener clickListener;
    public long dirtyFlags = -1L;

    public FashionScrollItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FashionScrollItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only field 0, the vm, is registered, in
        // setVm.
        super(bindingComponent, root, 1);
        this.titleBinding = (StringPairBinding) bindings[2];
        // Registering each included binding as contained ties it to this parent; the same is done
        // for moreBinding below.
        this.setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreBinding = (FashionCommonMoreBinding) bindings[3];
        this.setContainedBinding(this.moreBinding);
        this.recyclerView = (HorizontalRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        // Whatever position arrives, onItemClick calls openMoreLink when a vm is set, so the id
        // given here is not checked.
        this.clickListener = new ViewClickListener(this, 1);
        // Sets dirtyFlags to 2, replacing the initial -1, so the first executeBindings binds both
        // the vm values and the click listener.
        this.invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Included bindings hold their own lifecycle owner, so it is forwarded to both and
        // observation inside them follows the same owner as this binding.
        this.titleBinding.setLifecycleOwner(lifecycleOwner);
        this.moreBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean boolVariableSet = true;
        // Only variable id 37 is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (37 == variableId) {
            setVm((FashionScrollItemVM) variable);
        } else {
            boolVariableSet = false;
        }
        return boolVariableSet;
    }

    public void setVm(@Nullable FashionScrollItemVM vm) {
        // Moves the property-change registration for local field 0 to the new vm, so onFieldChange
        // hears from this vm and not the previous one.
        this.updateRegistration(0, vm);
        this.mViewModel = vm;
        synchronized (this) {
            // Bit 1 marks the vm-derived values as stale; it does not rebind the click listener,
            // which depends on bit 2 alone.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * callbacks implement.
     */
    @Override
    public final void onItemClick(int position, View view) {
        final FashionScrollItemVM vm = this.mViewModel;
        if (vm != null) {
            vm.openMoreLink();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final FashionScrollItemVM vm = this.mViewModel;
        // Nonzero when either bit is set. Example: after setVm alone dirtyFlags is 1, so 1 & 3 = 1
        // rebinds the vm values while 1 & 2 = 0 skips the listener; right after invalidateAll
        // dirtyFlags is 2, so 2 & 3 = 2 and both blocks run.
        long itemModelFlag = dirtyFlags & 3L;
        int isShowTitle = 0;
        FashionScrollSubAdapter adapter = null;
        LinearLayoutManager layoutManager = null;
        String subTitle = null;
        String title = null;
        String moreLink = null;
        int iMarginTop = 0;
        int itemHeight = 0;
        int marginTop = 0;
        if (itemModelFlag != 0L) {
            FashionModule model = null;
            // With a null vm or null model, every value keeps its default: null text, zero height
            // and flags, and a margin converted from zero.
            if (vm != null) {
                itemHeight = vm.getItemHeight();
                model = vm.getModel();
                layoutManager = vm.getLayoutManager();
                adapter = vm.getAdapter();
            }
            if (model != null) {
                isShowTitle = model.isShowTitle();
                subTitle = model.getSubTitle();
                title = model.getTitle();
                iMarginTop = model.getMarginTop();
                moreLink = model.getMoreLink();
            }
            // The model's margin is passed through ScreenUtils.dpToPx before it reaches the title
            // binding as its second value.
            marginTop = ScreenUtils.dpToPx((float) iMarginTop);
        }

        if (itemModelFlag != 0L) {
            this.titleBinding.setFirstValue(isShowTitle);
            this.titleBinding.setSecondValue(marginTop);
            this.titleBinding.setSecondText(subTitle);
            this.titleBinding.setFirstText(title);
            this.moreBinding.setText(moreLink);
            BindingAdapters.setRecyclerAdapter(this.recyclerView, adapter);
            this.recyclerView.setLayoutManager(layoutManager);
            BindingAdapters.setLayoutHeight(this.recyclerView, itemHeight);
        }
        if ((dirtyFlags & 2L) != 0) {
            // The listener instance never changes after construction, so it is attached only on a
            // full invalidate.
            this.moreBinding.setClickListener(this.clickListener);
        }


        // Runs pending work in both included bindings in this same pass, including the values just
        // pushed to them above.
        ViewDataBinding.executeBindingsOn(this.titleBinding);
        ViewDataBinding.executeBindingsOn(this.moreBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own mask first, then each included binding, so a change
            // pending only in a child still counts.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.moreBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by 2; bit 2 also passes the
            // 3 mask in executeBindings, so the vm values are still rebound.
            this.dirtyFlags = 2L;
        }

        this.titleBinding.invalidateAll();
        this.moreBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onVmChanged((FashionScrollItemVM) object, fieldId);
            }
        }
        return false;
    }

    public final boolean onVmChanged(FashionScrollItemVM vm, int fieldId) {
        // Only property id 0 on the vm dirties bit 1; other ids return false and leave the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

}
