/*
 * Binds a fashion goods module to a LinearLayout that holds an included title layout, a horizontal
 * RecyclerView and an included "more" layout. A GoodsEntryHolder passed as variable 37 is observed
 * through local field 0. Its notifications and setModule both raise dirty bit 1, while
 * invalidateAll raises bit 2. executeBindings copies the module's title texts and margin into the
 * title binding, the more link into the more binding, and the holder's adapter and layout manager
 * into the list, then runs both included bindings. A tap on the more layout reaches onItemClick,
 * which asks the holder to open its more link.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.designer.fashion.holder.GoodsEntryHolder;
import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.adapter.FashionGoodsSubAdapter;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.widget.HorizontalRecyclerView;
import app.util.ScreenUtils;

public class FashionModuleBinding2 extends HorizontalListBinding3 implements ViewClickListener.ClickHandler {

    /**
     * Four binding slots: the root layout is slot 0, the list is slot 1, and the two included
     * layouts sit under slot 0 at slots 2 and 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ClickableTextBinding moreBinding;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final StringPairBinding titleBinding;
    @Nullable
    public final View.OnClickListener clickListener;

    /**
     * Bit 1 marks a new or changed module and bit 2 a full invalidation; the initial -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    // Title layout is included at index 2, the "more" layout at index 3
    static {
        sIncludes.setIncludes(0, new String[]{"fashion_common_title", "fashion_common_more"}, new int[]{2, 3},
                new int[]{R.layout.fashion_common_title, R.layout.fashion_common_more});
        sViewsWithIds = null;
    }

    public FashionModuleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FashionModuleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, which setModule uses as field 0; slot 1
        // is the list handed to the superclass.
        super(bindingComponent, root, 1, (HorizontalRecyclerView)bindings[1]);
        this.titleBinding = (StringPairBinding)bindings[2];
        this.setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the tag that mapBindings read to place this view in the bindings array.
        this.rootLayout.setTag(null);
        this.moreBinding = (ClickableTextBinding)bindings[3];
        this.setContainedBinding(this.moreBinding);
        this.list.setTag(null);
        this.setRootTag(root);
        // Built once with id 1 and attached to the more binding only under bit 2 in
        // executeBindings, so it is set on the first bind and after each invalidateAll.
        this.clickListener = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, which is enough because bit 2 also passes the (dirtyFlags &
            // 3) test that rebinds every module value; the included bindings are invalidated with
            // it.
            this.mDirtyFlags = 2L;
        }

        this.titleBinding.invalidateAll();
        this.moreBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either included binding still has work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.titleBinding.hasPendingBindings()) {
            return true;
        } else if (this.moreBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is handled; a value of another type there throws ClassCastException, and
        // other ids return false.
        if (37 == variableId) {
            this.setModule((GoodsEntryHolder) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.titleBinding.setLifecycleOwner(owner);
        this.moreBinding.setLifecycleOwner(owner);
    }

    public void setModule(@Nullable GoodsEntryHolder module) {
        // Moves the observer registration for local field 0 to the new holder, so later
        // notifications from it reach onFieldChange.
        this.updateRegistration(0, module);
        this.mViewModel = module;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the module, is registered, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onModuleChanged((GoodsEntryHolder) object, fieldId);
        }
    }

    public final boolean onModuleChanged(GoodsEntryHolder module, int fieldId) {
        // Only a field id 0 notification marks the module dirty; a change reported for one
        // specific property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the holder at click time, so the current module is used; with none set the click
        // does nothing.
        GoodsEntryHolder viewModel = this.mViewModel;
        boolean hasViewModel = viewModel != null;
        if (hasViewModel) {
            viewModel.openMoreLink();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshot and clear under the lock so that a change arriving during binding sets
            // fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        GoodsEntryHolder vm = this.mViewModel;
        String subTitle = null;
        LinearLayoutManager layoutManager = null;
        FashionModule goods = null;
        FashionGoodsSubAdapter adapter = null;
        String moreLink = null;
        int marginTop = 0;
        String title = null;
        int showTitle = 0;
        int marginTopPx = 0;
        // With no holder or no goods the values keep their defaults: null texts, 0 for showTitle,
        // and a margin of 0 dp passed to dpToPx.
        if ((dirtyFlags & 3) != 0L) {
            if (vm != null) {
                goods = vm.getGoods();
                layoutManager = vm.getLayoutManager();
                adapter = vm.getAdapter();
            }

            if (goods != null) {
                showTitle = goods.isShowTitle();
                subTitle = goods.getSubTitle();
                title = goods.getTitle();
                marginTop = goods.getMarginTop();
                moreLink = goods.getMoreLink();
            }
            // marginTop is in dp and is converted once here; the title binding receives the pixel
            // value as its second value.
            marginTopPx = ScreenUtils.dpToPx((float) marginTop);
        }
        if ((dirtyFlags & 3) != 0L) {
            this.titleBinding.setFirstValue(showTitle);
            this.titleBinding.setSecondValue(marginTopPx);
            this.titleBinding.setSecondText(subTitle);
            this.titleBinding.setFirstText(title);
            this.moreBinding.setText(moreLink);
            BindingAdapters.setRecyclerAdapter(this.list, adapter);
            this.list.setLayoutManager(layoutManager);
        }
        // The listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 2) != 0L) {
            this.moreBinding.setClickListener(this.clickListener);
        }

        // Included bindings run after their values are set, so they apply them in the same pass.
        executeBindingsOn(this.titleBinding);
        executeBindingsOn(this.moreBinding);
    }
}
