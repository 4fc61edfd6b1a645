/*
 * Binds a hotspot list item: the view holder's hotspot model supplies a title, subtitle, title
 * flag, top margin, more-link text and margin flag, which go onto the root view and two included
 * layouts. setViewModel or setVariable sets bit 1 and requests a rebind. invalidateAll sets bit 2
 * and passes the invalidation on to both included bindings. executeBindings takes a snapshot of
 * the flags, clears them under the lock, and writes only what those bits select. A click on the
 * more link comes back through the single ViewClickListener into onItemClick, which forwards it to
 * the holder.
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

import app.binding.adapters.BindingAdapters;
import app.designer.fashion.holder.HotspotViewHolder;
import app.ui.listener.ViewClickListener;
import app.util.ScreenUtils;

import com.teldanex.icy.R;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionHotspotModel;

public class FashionHotspotBinding2 extends ListItemBinding implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds = null;
    /**
     * Included title binding from slot 2 of the mapped views; it receives the title, subtitle,
     * title flag and top margin in pixels.
     */
    @Nullable
    public final StringPairBinding mboundView01;
    @Nullable
    public final ClickableTextBinding mboundView2;
    /**
     * Created once with index 1 and given to the more link only on a full rebind, because it never
     * changes afterwards.
     */
    @Nullable
    public final View.OnClickListener mcallback1;
    @NonNull
    public final LinearLayout mboundView0;
    // bit 1: view model changed, bit 2: full rebind pending
    public long mDirtyFlags = -1;

    public FashionHotspotBinding2(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // mapBindings fills four slots: 0 and 1 are layouts of this item, while 2 and 3 are the
        // included title and more-link bindings listed in includes.
        this(bindable, root, FashionHotspotBinding2.mapBindings(bindable, root, 4, includes, viewIds));
    }

    public FashionHotspotBinding2(DataBindingComponent bindable, View root, Object[] bindings) {
        super(bindable, root, 1, ((LinearLayout) bindings[1]));
        this.root.setTag((Object) null);
        this.mboundView01 = (StringPairBinding) bindings[2];
        this.setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (ClickableTextBinding) bindings[3];
        this.setContainedBinding(this.mboundView2);
        this.setRootTag(root);
        this.mcallback1 = new ViewClickListener(this, 1);
        // The field starts at -1, but this call replaces it with bit 2 and schedules the first
        // bind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        // Each included binding keeps its own dirty flags, so a full invalidation must reach each
        // of them.
        this.mboundView01.invalidateAll();
        this.mboundView2.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView01.hasPendingBindings()) {
            return true;
        } else if (this.mboundView2.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 37 is accepted, and any other id returns false. A value of the wrong
        // type fails the cast with a ClassCastException.
        if (37 == variableId) {
            this.setViewModel((HotspotViewHolder) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    public void setViewModel(@Nullable HotspotViewHolder viewModel) {
        // Registering at slot 0 makes later notifications from this holder arrive in onFieldChange
        // with local field id 0.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is ORed in, so a pending full rebind (bit 2) is kept rather than overwritten.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return this.onViewModelChanged((HotspotViewHolder) object, fieldId);
    }

    public final boolean onViewModelChanged(HotspotViewHolder viewModel, int fieldId) {
        boolean changed;
        // Only field id 0 marks the binding dirty; a notification for any other field id returns
        // false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            changed = true;
        } else {
            changed = false;
        }

        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a change that arrives while
            // binding runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        HotspotViewHolder viewModel = this.mViewModel;
        // Mask 3 accepts either bit. After setViewModel the flags are 1, and 1 & 3 = 1 recomputes
        // the values. After invalidateAll they are 2, and 2 & 3 = 2 recomputes them too.
        long viewModelFlags = dirtyFlags & 3;
        String subTitle = null;
        int horizontalMargin = 0;
        int showTitle = 0;
        String title = null;
        String moreLink = null;
        int marginTopPx = 0;
        if (viewModelFlags != 0L) {
            FashionHotspotModel hotspot = null;
            // A null holder or null hotspot leaves the defaults: null texts, a title flag of 0 and
            // a top margin of dpToPx(0).
            if (viewModel != null) {
                hotspot = viewModel.getHotspot();
            }

            boolean hasMargin = false;
            int marginTop = 0;
            if (hotspot != null) {
                hasMargin = hotspot.getHasMargin();
                showTitle = hotspot.isShowTitle();
                subTitle = hotspot.getSubTitle();
                title = hotspot.getTitle();
                marginTop = hotspot.getMarginTop();
                moreLink = hotspot.getMoreLink();
            }

            if (viewModelFlags != 0L) {
                if (hasMargin) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // Only a hotspot with its margin flag set gets 10 dp (in pixels) on each side;
            // otherwise both root margins are written as 0.
            if (hasMargin) {
                horizontalMargin = ScreenUtils.dpToPx(10.0F);
            }

            marginTopPx = ScreenUtils.dpToPx((float) marginTop);
        }

        if ((dirtyFlags & 3) != 0L) {
            BindingAdapters.setLeftMargin(this.root, horizontalMargin);
            BindingAdapters.setRightMargin(this.root, horizontalMargin);
            this.mboundView01.setFirstValue(showTitle);
            this.mboundView01.setSecondValue(marginTopPx);
            this.mboundView01.setSecondText(subTitle);
            this.mboundView01.setFirstText(title);
            this.mboundView2.setText(moreLink);
        }

        // Only invalidateAll sets bit 2. After a plain setViewModel the flags are 1, and 1 & 2 =
        // 0, so the listener is not attached again.
        if ((dirtyFlags & 2) != 0L) {
            this.mboundView2.setClickListener(this.mcallback1);
        }

        // The included bindings run their own pending work after this pass has given them new
        // values.
        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView2);
    }

    @Override
    public final void onItemClick(int index, View view) {
        HotspotViewHolder viewModel = this.mViewModel;
        boolean hasViewModel = false;
        if (viewModel != null) {
            hasViewModel = true;
        }

        // The index argument is not read, because only one callback exists. With no holder set,
        // the click does nothing.
        if (hasViewModel) {
            viewModel.onMoreClick();
        }

    }

    static {
        // The static block builds includes before any constructor reads it. Its size of 4 matches
        // the slot count given to mapBindings, and it places slots 2 and 3 as the two included
        // layouts inside root slot 0.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"fashion_common_title", "fashion_common_more"}, new int[]{2, 3}, new int[]{R.layout.fashion_common_title, R.layout.fashion_common_more});
    }
}
