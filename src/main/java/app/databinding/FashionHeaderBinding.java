/*
 * Binds a video view-holder model to a layout of a root LinearLayout, two included sub-layouts and
 * three id-mapped views (a RelativeLayout, a FrameLayout and an ImageView). Those three are handed
 * to the superclass and get no bound values here. A model set through setViewModel, or a
 * whole-object change it reports, sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings
 * reads the module from getVideoModel and feeds the title, subtitle, show-title flag, converted
 * top margin and link text into the includes, attaching the click callback only on a full rebind.
 * Clicks return through onItemClick, which calls openMoreLink on the current model.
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
import com.google.android.material.R;

public class FashionHeaderBinding extends OverlayBinding implements ViewClickListener.ClickHandler {

    /**
     * Both includes hang under the root view at index 0 and land in slots 1 and 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three layout ids to slots 3 to 5 so mapBindings also collects views that carry no
     * binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @Nullable
    public final StringPairBinding mboundView01;
    @Nullable
    public final app.databinding.FashionCommonMoreBinding mboundView1;
    /**
     * A single callback object, reused for every model and attached only when bit 0x2 is set.
     */
    public final android.view.View.OnClickListener mCallback6;
    /**
     * All bits set at first, then reduced to 0x2 by the constructor's invalidateAll; guarded by
     * the instance lock.
     */
    public long mDirtyFlags = -1L;

    static {

        // Six slots: 0 is the root, 1 and 2 are the included bindings, and 3 to 5 are the
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[] {"fashion_common_title", "fashion_common_more"},
                new int[] {1, 2},
                new int[] {com.teldanex.icy.R.layout.fashion_common_title, com.teldanex.icy.R.layout.fashion_common_more});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(com.teldanex.icy.R.id.listItemContainer, 4);
        sViewsWithIds.put(com.teldanex.icy.R.id.playImageView, 5);
    }

    public FashionHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps tagged views, includes and id-mapped views into a six-slot array before the main
        // constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public FashionHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable field: the view model at id 0.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared here, because the id-mapped views were found by
        // id rather than by tag.
        this.mboundView0.setTag(null);
        this.mboundView01 = (StringPairBinding) bindings[1];
        // Ties the include to this binding so it is rebound through executeBindingsOn at the end
        // of each pass.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (app.databinding.FashionCommonMoreBinding) bindings[2];
        setContainedBinding(this.mboundView1);

        setRootTag(root);

        // The index 1 goes to the listener, but onItemClick ignores it, so changing it has no
        // effect here.
        mCallback6 = new app.ui.listener.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 data mask and is also the listener mask, so a full
                // rebind does both.
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if any local bit is set or either include still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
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
        // Accepts only id 37. Any other id returns false, and an object of another type fails at
        // the cast.
        if (37 == variableId) {
            setViewModel((app.designer.fashion.holder.FashionVideoHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.designer.fashion.holder.FashionVideoHolder ViewModel) {
        // Swaps the observer at local field 0 to the new model, so its whole-object notifications
        // reach onViewModelChanged.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id 37 that setVariable checks.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to both includes.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is registered, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((app.designer.fashion.holder.FashionVideoHolder) object, fieldId);
        }
        return false;
    }

    public final boolean onViewModelChanged(app.designer.fashion.holder.FashionVideoHolder ViewModel, int fieldId) {
        // Only field id 0, the library's all-properties signal, is acted on; single-property
        // notices return false.
        if (fieldId == 0) {
            synchronized(this) {
                    // Uses the same bit as setViewModel, so an object-wide change reloads the same
                    // values as a model swap.
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set during the pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.designer.fashion.holder.FashionVideoHolder viewModel = mViewModel;
        int ModuleMarginTop = 0;
        java.lang.String moduleSubTitle = null;
        java.lang.String moduleTitle = null;
        int moduleShowTitle = 0;
        java.lang.String moduleMoreLink = null;
        com.teldanex.icy.ui.page.tab.fashion.model.FashionModule videoModel = null;
        int marginTop = 0;

        // With a null model or a null module, the margin stays 0 and the texts stay null, and
        // these are still pushed below.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.videoModel
                    videoModel = viewModel.getVideoModel();
                }


                if (videoModel != null) {
                    // read viewModel.videoModel.showTitle
                    moduleShowTitle = videoModel.isShowTitle();
                    // read viewModel.videoModel.subTitle
                    moduleSubTitle = videoModel.getSubTitle();
                    // read viewModel.videoModel.title
                    moduleTitle = videoModel.getTitle();
                    // read viewModel.videoModel.marginTop
                    ModuleMarginTop = videoModel.getMarginTop();
                    // read viewModel.videoModel.moreLink
                    moduleMoreLink = videoModel.getMoreLink();
                }

                // read ScreenUtils.dpToPx(viewModel.videoModel.marginTop)
                marginTop = app.util.ScreenUtils.dpToPx(ModuleMarginTop);
        }
        // Null texts and zero values are written too, so nothing from a previous model stays
        // visible.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView01.setFirstValue(moduleShowTitle);
            this.mboundView01.setSecondValue(marginTop);
            this.mboundView01.setSecondText(moduleSubTitle);
            this.mboundView01.setFirstText(moduleTitle);
            this.mboundView1.setText(moduleMoreLink);
        }
        // The click callback is wired only on a full rebind, never on a model swap alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setClickListener(mCallback6);
        }
        // Runs the includes after their inputs are set, so the new values apply in this pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView1);
    }
    // callback impls
    @Override
    public final void onItemClick(int index, android.view.View callbackArg_0) {
        // viewModel
        app.designer.fashion.holder.FashionVideoHolder viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // Reads the model at click time; with no model set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.openMoreLink();
        }
    }
}
