/*
 * Binds a fashion module header from a video view holder: the holder's module supplies a title,
 * subtitle, title flag, top margin and more-link text for two included layouts. The container,
 * video play view and two image views are only located by id and passed to the superclass; nothing
 * in this binding writes to them. Setting the holder sets bit 1, and invalidateAll sets bit 2 and
 * forwards the invalidation to both included bindings. executeBindings clears the flags under the
 * lock, pushes the texts when either bit is set, and attaches the more-link click listener only on
 * a full rebind. Clicks reach the holder through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.designer.fashion.holder.FashionVideoViewHolder;
import app.ui.listener.ViewClickListener;
import app.util.ScreenUtils;

import com.google.android.material.R;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

public class FashionModuleBinding extends OverlayImageBinding implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIds;
    @Nullable
    public final StringPairBinding mboundView01;
    @Nullable
    public final ClickableTextBinding mboundView2;
    @Nullable
    public final View.OnClickListener mcallback1;
    @NonNull
    public final LinearLayout mboundView0;
    // bit 1: view model changed, bit 2: full rebind pending
    public long mDirtyFlags = -1;

    public FashionModuleBinding(@Nullable DataBindingComponent bindable, @NonNull View root) {
        // mapBindings uses seven slots: 0 is the root layout, 1 and 2 are the included layouts,
        // and 3 to 6 are the views named in viewIds.
        this(bindable, root, FashionModuleBinding.mapBindings(bindable, root, 7, includes, viewIds));
    }

    public FashionModuleBinding(DataBindingComponent bindable, View root, Object[] bindings) {
        // Slots 3 to 6 are cast to a RelativeLayout, a FrameLayout and two ImageViews purely to
        // hand them to the superclass constructor.
        super(bindable, root, 1, ((RelativeLayout) bindings[3]), ((FrameLayout) bindings[4]), ((ImageView) bindings[5]), ((ImageView) bindings[6]));
        this.mboundView01 = (StringPairBinding) bindings[1];
        this.setContainedBinding(this.mboundView01);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView2 = (ClickableTextBinding) bindings[2];
        this.setContainedBinding(this.mboundView2);
        this.setRootTag(root);
        this.mcallback1 = new ViewClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.mboundView01.invalidateAll();
        this.mboundView2.invalidateAll();
        // Invalidating the included bindings as well ensures that their own pending state is
        // redone on the next pass.
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Even with this binding's flags clear, pending work in either included binding still
        // reports true.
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
        // Only variable id 37 is handled, and other ids return false without storing anything.
        if (37 == variableId) {
            this.setViewModel((FashionVideoViewHolder) variable);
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

    public void setViewModel(@Nullable FashionVideoViewHolder viewModel) {
        // Registering the holder at slot 0 is what routes its property notifications into
        // onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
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
        return this.onViewModelChanged((FashionVideoViewHolder) object, fieldId);
    }

    public final boolean onViewModelChanged(FashionVideoViewHolder viewModel, int fieldId) {
        boolean changed;
        // Only field id 0 dirties the binding; any other field id is reported as unhandled.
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
            // Reading and zeroing the flags together under the lock keeps a change that arrives
            // mid-bind for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        FashionVideoViewHolder viewModel = this.mViewModel;
        long viewModelFlags = dirtyFlags & 3;
        int showTitle = 0;
        String subTitle = null;
        String title = null;
        String moreLink = null;
        int marginTopPx = 0;
        if (viewModelFlags != 0L) {
            FashionModule model = null;
            // If the holder or its module is null, the texts stay null, the title flag stays 0 and
            // the margin becomes dpToPx(0).
            if (viewModel != null) {
                model = viewModel.getViewModel();
            }

            int marginTop = 0;
            if (model != null) {
                showTitle = model.isShowTitle();
                subTitle = model.getSubTitle();
                title = model.getTitle();
                marginTop = model.getMarginTop();
                moreLink = model.getMoreLink();
            }

            // The module's top margin is in dp and becomes pixels before it reaches the title
            // binding as its second value.
            marginTopPx = ScreenUtils.dpToPx((float) marginTop);
        }

        // The same mask as above: after setViewModel the flags are 1, and 1 & 3 = 1, so all five
        // values are rewritten.
        if (viewModelFlags != 0L) {
            this.mboundView01.setFirstValue(showTitle);
            this.mboundView01.setSecondValue(marginTopPx);
            this.mboundView01.setSecondText(subTitle);
            this.mboundView01.setFirstText(title);
            this.mboundView2.setText(moreLink);
        }

        // The click listener is fixed, so it is set only when bit 2 is present, which after
        // invalidateAll means 2 & 2 = 2.
        if ((dirtyFlags & 2) != 0L) {
            this.mboundView2.setClickListener(this.mcallback1);
        }

        executeBindingsOn(this.mboundView01);
        executeBindingsOn(this.mboundView2);
    }

    @Override
    public final void onItemClick(int index, View view) {
        FashionVideoViewHolder viewModel = this.mViewModel;
        boolean hasViewModel = false;
        if (viewModel != null) {
            hasViewModel = true;
        }

        // With no holder set, a more-link click is dropped; otherwise onMoreClick on the holder
        // handles it.
        if (hasViewModel) {
            viewModel.onMoreClick();
        }

    }

    static {
        // The included layouts fill slots 1 and 2 under root slot 0. The id map places the four
        // other views at slots 3 to 6, matching the seven slots given to mapBindings.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"fashion_common_title", "fashion_common_more"}, new int[]{1, 2}, new int[]{com.teldanex.icy.R.layout.fashion_common_title, com.teldanex.icy.R.layout.fashion_common_more});
        viewIds = new SparseIntArray();
        // This id comes from the imported material R class, while the other three ids come from
        // the app's own R.
        viewIds.put(R.id.container, 3);
        viewIds.put(com.teldanex.icy.R.id.img_videoPlayView, 4);
        viewIds.put(com.teldanex.icy.R.id.img_pv, 5);
        viewIds.put(com.teldanex.icy.R.id.img_ic, 6);
    }
}
