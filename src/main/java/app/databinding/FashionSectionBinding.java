/*
 * Binds a fashion banner section. A BannerPagerViewHolder supplies a FashionModule banner and a
 * height, which fill an included title layout, an included more layout and the height of a
 * CycleGalleryViewPager. The setter and the change callback set bit 0x1 and request a rebind,
 * while invalidateAll sets bit 0x2 for one-time setup. executeBindings snapshots the bits, reads
 * the holder once, pushes the values into both included bindings and the gallery, and then runs
 * those bindings. A click on the more layout comes back through onItemClick to the holder's
 * onMoreClick.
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
import app.designer.fashion.holder.BannerPagerViewHolder;
import app.ui.listener.ViewClickListener;
import app.util.ScreenUtils;

import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;

import rainbow.library.CycleGalleryViewPager;

public class FashionSectionBinding extends GalleryBinding implements ViewClickListener.ClickHandler {

    /**
     * Four slots: the root LinearLayout at slot 0 includes the title layout into slot 2 and the
     * more layout into slot 3, and slot 1 is the gallery.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0
            , new String[] {"fashion_common_title", "fashion_common_more"}
            , new int[] {2, 3}
            , new int[] {com.teldanex.icy.R.layout.fashion_common_title, com.teldanex.icy.R.layout.fashion_common_more});
        // No views are looked up by id alone; every mapped view comes from a binding tag or an
        // include.
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 means the holder changed and 0x2 means setup. They are guarded by
     * synchronized(this) and listed in the mapping at the end of the class.
     */
    public long mDirtyFlags = -1L;
    @Nullable
    public final StringPairBinding titleBinding;
    @NonNull
    public final LinearLayout mboundView0;
    @Nullable
    public final FashionCommonMoreBinding moreBinding;
    @Nullable
    public final View.OnClickListener mCallback1;

    public FashionSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FashionSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the holder that setFashionViewModel registers in slot 0.
        super(bindingComponent, root, 1
            , (CycleGalleryViewPager) bindings[1]
            );
        this.titleBinding = (StringPairBinding) bindings[2];
        setContainedBinding(this.titleBinding);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreBinding = (FashionCommonMoreBinding) bindings[3];
        setContainedBinding(this.moreBinding);
        this.gallery.setTag(null);
        setRootTag(root);
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 starts a full first pass. The 0x3 mask reads the banner, and the
                // 0x2 check attaches the click listener and the narrow factor.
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
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        // Pending work in either included binding counts as pending for the whole section.
        if (moreBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setFashionViewModel((BannerPagerViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFashionViewModel(@Nullable BannerPagerViewHolder FashionViewModel) {
        // Slot 0 listens to the holder; a change reported with field id 0 comes back through
        // onFashionViewModelChanged and sets bit 0x1 again.
        updateRegistration(0, FashionViewModel);
        this.mViewModel = FashionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBinding.setLifecycleOwner(lifecycleOwner);
        moreBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFashionViewModelChanged((BannerPagerViewHolder) object, fieldId);
        }
        return false;
    }

    public final boolean onFashionViewModelChanged(BannerPagerViewHolder FashionViewModel, int fieldId) {
        // Any other field id returns false and leaves the flags unchanged, so no rebind follows.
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
        BannerPagerViewHolder fashionViewModel = mViewModel;
        long bannerFlags = dirtyFlags & 0x3L;
        int fashionViewModelBannerMarginTop = 0;
        int fashionViewModelHeight;
        int fashionViewModelBannerShowTitle;
        String fashionViewModelBannerTitle;
        String fashionViewModelBannerMoreLink;
        String fashionViewModelBannerSubTitle;

        // With either bit set the holder is re-read. A null holder gives height 0 and a null
        // banner, and a null banner gives null texts, showTitle 0 and a margin of 0.
        if (bannerFlags != 0) {
                FashionModule fashionViewModelBanner;
                if (fashionViewModel != null) {
                    fashionViewModelHeight = fashionViewModel.getBannerHeight();
                    fashionViewModelBanner = fashionViewModel.getBanner();
                } else {
                    fashionViewModelBanner = null;
                    fashionViewModelHeight = 0;
                }

                if (fashionViewModelBanner != null) {
                    fashionViewModelBannerShowTitle = fashionViewModelBanner.isShowTitle();
                    fashionViewModelBannerSubTitle = fashionViewModelBanner.getSubTitle();
                    fashionViewModelBannerTitle = fashionViewModelBanner.getTitle();
                    fashionViewModelBannerMarginTop = fashionViewModelBanner.getMarginTop();
                    fashionViewModelBannerMoreLink = fashionViewModelBanner.getMoreLink();
                } else {
                    fashionViewModelBannerSubTitle = null;
                    fashionViewModelBannerTitle = null;
                    fashionViewModelBannerMoreLink = null;
                    fashionViewModelBannerShowTitle = 0;
                }

                // Converted on every pass through this branch, including the null-banner case,
                // where the input is the initial 0.
                fashionViewModelBannerMarginTop = ScreenUtils.dpToPx((float) fashionViewModelBannerMarginTop);
        } else {
            fashionViewModelBannerSubTitle = null;
            fashionViewModelBannerTitle = null;
            fashionViewModelBannerMoreLink = null;
            fashionViewModelBannerShowTitle = 0;
            fashionViewModelHeight = 0;
        }
        if (bannerFlags != 0) {
            // The raw showTitle int goes to the first value and the pixel margin, boxed, goes to
            // the second value.
            titleBinding.setFirstValue(fashionViewModelBannerShowTitle);
            titleBinding.setSecondValue(Integer.valueOf(fashionViewModelBannerMarginTop));
            titleBinding.setSecondText(fashionViewModelBannerSubTitle);
            titleBinding.setFirstText(fashionViewModelBannerTitle);
            moreBinding.setText(fashionViewModelBannerMoreLink);
            // The gallery height comes straight from getBannerHeight, with no dp conversion in
            // this method.
            BindingAdapters.setLayoutHeight(this.gallery, fashionViewModelHeight);
        }
        // Setup done only after invalidateAll: the more layout's click listener and a narrow
        // factor of 1.0 on the gallery.
        if ((dirtyFlags & 0x2L) != 0) {
            moreBinding.setClickListener(mCallback1);
            this.gallery.setNarrowFactor(1.0f);
        }
        // Flushes both included bindings after their setters ran above, so their views update in
        // this pass.
        executeBindingsOn(titleBinding);
        executeBindingsOn(moreBinding);
    }

    @Override
    public final void onItemClick(int position, View v) {
        // If no holder is set at click time, the click does nothing.
        BannerPagerViewHolder fashionViewModel = mViewModel;
        boolean fashionViewModelJavaLangObjectNull = false;

        fashionViewModelJavaLangObjectNull = (fashionViewModel) != (null);
        if (fashionViewModelJavaLangObjectNull) {
            fashionViewModel.onMoreClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): fashionViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
