/*
 * Binds a banner view-holder model to a layout made of a root LinearLayout, a Banner and two
 * included sub-layouts. One include takes title texts and values; the other takes a link text and
 * a click listener. Setting the model, or a whole-object change it reports, sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears these bits, reads the height
 * and module fields once, pushes them into the banner and both includes, then runs the include
 * bindings. The constructor's click listener routes back through onItemClick to whatever model is
 * current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.listener.ViewClickListener;
import com.teldanex.icy.R;
import com.youth.banner.Banner;

public class FashionBannerBinding3 extends BannerBinding2 implements ViewClickListener.ClickHandler {

    /**
     * Both included layouts sit inside the view at binding index 0 and are stored at indices 2 and
     * 3 of the bindings array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Null, so mapBindings collects views only through their binding tags and the include table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final StringPairBinding mboundView02;
    @Nullable
    public final app.databinding.FashionCommonMoreBinding mboundView1;
    /**
     * A single listener instance, built once in the constructor and attached to the link include
     * only on full rebinds.
     */
    public final android.view.View.OnClickListener mCallback13;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass. It is read and written only under the instance lock.
     */
    public long mDirtyFlags = -1L;

    static {

        // The length 4 matches the count passed to mapBindings: index 0 is the root layout, 1 the
        // Banner, and 2 and 3 the included bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"fashion_common_title", "fashion_common_more"},
                new int[] {2, 3},
                new int[] {R.layout.fashion_common_title, R.layout.fashion_common_more});

        sViewsWithIds = null;
    }

    /**
     * Inflation entry point: maps the root's tagged views and includes into a four-slot array and
     * hands it to the main constructor.
     */
    public FashionBannerBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    public FashionBannerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields; only the view model, registered at id 0,
        // is observed.
        super(bindingComponent, root, 1
                , (Banner) bindings[1]
        );
        // The binding tags were only needed by mapBindings, so they are cleared once the views are
        // held in fields.
        this.banner.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView02 = (StringPairBinding) bindings[2];
        // Registering each include as a contained binding ties it to this binding's lifecycle;
        // both are run at the end of executeBindings.
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (app.databinding.FashionCommonMoreBinding) bindings[3];
        setContainedBinding(this.mboundView1);

        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);

        // Must exist before the first pass, which invalidateAll schedules and which attaches the
        // listener.
        mCallback13 = new app.ui.listener.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 alone marks a full rebind. Because executeBindings tests 0x3 for data, a full
        // rebind reloads the model values as well as the listener.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated too, so a full rebind reaches their views.
        mboundView02.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set or either include still has work; the lock
        // covers only the local flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 37 is accepted. Any other id returns false so the caller knows this
        // layout does not use it; a value of the wrong type fails at the cast.
        if (37 == variableId) {
            setViewModel((app.designer.fashion.holder.BannerViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.designer.fashion.holder.BannerViewHolder ViewModel) {
        // Moves the observer at local field 0 from the old model to the new one, so whole-object
        // changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 rebinds model values only; swapping models does not reattach the listener,
            // which is tied to 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 37 as setVariable, so observers of this binding hear of the new model.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes so all three bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the model registered in setViewModel, is observed; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onModuleChanged((app.designer.fashion.holder.BannerViewHolder) object, fieldId);
        }
        return false;
    }
    public final boolean onModuleChanged(app.designer.fashion.holder.BannerViewHolder ViewModel, int fieldId) {
        // Field id 0 is the data binding signal that every property may have changed.
        // Notifications for single properties return false and schedule nothing.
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
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // set fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int bannerHeight = 0;
        com.teldanex.icy.ui.page.tab.fashion.model.FashionModule bannerModule = null;
        java.lang.String moduleTitle = null;
        java.lang.String moduleSubTitle = null;
        java.lang.String moduleMoreLink = null;
        int moduleShowTitle = 0;
        app.designer.fashion.holder.BannerViewHolder viewModel = mViewModel;
        int ModuleMarginTop = 0;
        int marginTop = 0;

        // Either bit leads here, so a model swap or a full rebind reloads every value. With a null
        // model or module, height and margin stay 0 and the texts stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bannerHeight
                    bannerHeight = viewModel.getBannerHeight();
                    // read viewModel.banner
                    bannerModule = viewModel.getBanner();
                }


                if (bannerModule != null) {
                    // read viewModel.banner.showTitle
                    moduleShowTitle = bannerModule.isShowTitle();
                    // read viewModel.banner.subTitle
                    moduleSubTitle = bannerModule.getSubTitle();
                    // read viewModel.banner.title
                    moduleTitle = bannerModule.getTitle();
                    // read viewModel.banner.marginTop
                    ModuleMarginTop = bannerModule.getMarginTop();
                    // read viewModel.banner.moreLink
                    moduleMoreLink = bannerModule.getMoreLink();
                }

                // read ScreenUtils.dpToPx(viewModel.banner.marginTop)
                marginTop = app.util.ScreenUtils.dpToPx(ModuleMarginTop);
        }
        // Values are applied even when null or 0, which overwrites whatever the views showed for a
        // previous model.
        if ((dirtyFlags & 0x3L) != 0) {
            app.binding.adapters.BindingAdapters.setLayoutHeight(this.banner, bannerHeight);
            // The show-title flag feeds the first value and the converted top margin the second;
            // title and subtitle go to the matching text slots.
            this.mboundView02.setFirstValue(moduleShowTitle);
            this.mboundView02.setSecondValue(marginTop);
            this.mboundView02.setSecondText(moduleSubTitle);
            this.mboundView02.setFirstText(moduleTitle);
            this.mboundView1.setText(moduleMoreLink);
        }
        // The listener is attached only on a full rebind, since one callback object serves every
        // model.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setClickListener(mCallback13);
        }
        // Runs last, after the new values are set, so the includes apply them now rather than in a
        // later pass.
        executeBindingsOn(mboundView02);
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        // viewModel
        app.designer.fashion.holder.BannerViewHolder viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The model is read at click time, so a click after setViewModel(null) does nothing, and
        // after a swap it goes to the new model.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onMoreClick();
        }
    }
}
