/*
 * Binds a FashionRecommendGoodsVM1 to a section made of a banner image, a horizontal goods list, a
 * divider and two included layouts, one for a title pair and one for a "more" link. Bit 0x1 of
 * mDirtyFlags marks a view model change and bit 0x2 a full rebind. executeBindings walks the chain
 * from the view model to its model, then to the model's banner and module, and pushes what it
 * finds to the views. A full rebind also installs two click listeners that route back through
 * onItemClick to the view model's openLink. The included bindings are invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.adapters.BindingAdapters;
import app.fashion.adapter.FashionLoadMoreAdapter;
import app.ui.listener.ViewClickListener;
import app.util.ScreenUtils;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionRecommendGoodsVM1;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;
import com.teldanex.icy.widget.HorizontalRecyclerView;

public class FashionRecommendGoodsBinding extends FashionRecommendBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots in all: the root is slot 0, the two included layouts fill slots 4 and 5, and
        // the views with ids goods_list, divider_line and divider fill slots 6, 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"fashion_common_title", "fashion_common_more"},
            new int[] {4, 5},
            new int[] {com.teldanex.icy.R.layout.fashion_common_title,
                com.teldanex.icy.R.layout.fashion_common_more});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldanex.icy.R.id.goods_list, 6);
        sViewsWithIds.put(com.teldanex.icy.R.id.divider_line, 7);
        sViewsWithIds.put(com.teldanex.icy.R.id.divider, 8);
    }
    /**
     * Bit 0x1 marks a view model change and bit 0x2 a full rebind; every read and write happens
     * under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    public final StringPairBinding commonTitle;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public final FashionCommonMoreBinding commonMore;
    @NonNull
    public final View divider;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;

    public FashionRecommendGoodsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FashionRecommendGoodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[7]
            , (ICYDraweeView) bindings[1]
            , (RelativeLayout) bindings[6]
            , (View) bindings[8]
            , (HorizontalRecyclerView) bindings[2]
            );
        this.banner.setTag(null);
        this.commonTitle = (StringPairBinding) bindings[4];
        // Registering the included binding as contained ties it to this binding, which runs it
        // through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.commonTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commonMore = (FashionCommonMoreBinding) bindings[5];
        setContainedBinding(this.commonMore);
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        this.goodsList.setTag(null);
        setRootTag(root);
        // The numbers are the source ids passed back to onItemClick: 2 for the
        // "more" layout, 1 for the banner.
        mCallback4 = new ViewClickListener(this, 2);
        mCallback3 = new ViewClickListener(this, 1);
        // Sets the full-rebind bit so the first pass installs the click listeners, which are bound
        // only when bit 0x2 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included bindings are invalidated as well, so a full rebind here also refreshes the
        // title and "more" layouts.
        commonTitle.invalidateAll();
        commonMore.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending work here, because their values
        // are pushed from this binding.
        if (commonTitle.hasPendingBindings()) {
            return true;
        }
        if (commonMore.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 37 is the only variable id accepted; any other id returns false, and a value of the
        // wrong type fails the cast with a ClassCastException.
        if (37 == variableId) {
            setViewModel((FashionRecommendGoodsVM1) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FashionRecommendGoodsVM1 ViewModel) {
        // Registers the view model as observed field 0, so its notifications arrive in
        // onFieldChange with localFieldId 0 and reach onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FashionRecommendGoodsVM1) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(FashionRecommendGoodsVM1 ViewModel, int fieldId) {
        // Only fieldId 0 sets bit 0x1; a notification about any other field returns false and does
        // not rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layouts receive the same lifecycle owner as this binding, so all three
        // share one owner.
        commonTitle.setLifecycleOwner(lifecycleOwner);
        commonMore.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared inside the lock, so a change arriving during the update sets
            // bits again and is handled by a later pass.
            mDirtyFlags = 0;
        }
        String viewModelModuleSubTitle = null;
        LinearLayoutManager viewModelLayoutManager = null;
        String viewModelModuleMoreLink = null;
        FashionLoadMoreAdapter viewModelAdapter = null;
        int viewModelImageModelHeight = 0;
        int viewModelModuleMarginTop = 0;
        String viewModelImageModelImage = null;
        String viewModelModuleTitle = null;
        int viewModelModuleMarginTopIntPx = 0;
        FashionRecommendGoodsVM1 viewModel = mViewModel;
        int viewModelModuleShowTitle = 0;
        int viewModelItemWidth = 0;
        RecommendGoodsModel viewModelModel = null;
        boolean viewModelModuleMoreLinkEmpty = false;
        ImageModel viewModelModelBanner = null;
        int viewModelModuleModuleViewVisibility = 0;
        int viewModelImageModelWidth = 0;
        FashionModule viewModelModuleModule = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Each level of the chain is read only when the level above is non-null. A missing
                // level leaves nulls and zeros, and these are still pushed to the views below, so
                // the views do not keep values from an earlier model.
                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.getModel();
                    // read viewModel.layoutManager
                    viewModelLayoutManager = viewModel.getLayoutManager();
                    // read viewModel.adapter
                    viewModelAdapter = viewModel.getAdapter();
                    // read viewModel.itemWidth
                    viewModelItemWidth = viewModel.getItemWidth();
                }

                if (viewModelModel != null) {
                    // read viewModel.model.banner
                    viewModelModelBanner = viewModelModel.getBanner();
                    // read viewModel.model.module
                    viewModelModuleModule = viewModelModel.module;
                }

                if (viewModelModelBanner != null) {
                    // read viewModel.model.banner.width
                    viewModelImageModelWidth = viewModelModelBanner.getWidth();
                    // read viewModel.model.banner.height
                    viewModelImageModelHeight = viewModelModelBanner.getHeight();
                    // read viewModel.model.banner.image
                    viewModelImageModelImage = viewModelModelBanner.getImage();
                }

                if (viewModelModuleModule != null) {
                    // read viewModel.model.module.showTitle
                    viewModelModuleShowTitle = viewModelModuleModule.isShowTitle();
                    // read viewModel.model.module.moreLink
                    viewModelModuleMoreLink = viewModelModuleModule.getMoreLink();
                    // read viewModel.model.module.title
                    viewModelModuleTitle = viewModelModuleModule.getTitle();
                    // read viewModel.model.module.subTitle
                    viewModelModuleSubTitle = viewModelModuleModule.getSubTitle();
                    // read viewModel.model.module.marginTop
                    viewModelModuleMarginTop = viewModelModuleModule.getMarginTop();
                }
            // This runs even when the module is null. TextUtils.isEmpty treats a null link as
            // empty, so with no module the divider is shown and dpToPx is given 0.
            viewModelModuleMoreLinkEmpty = TextUtils.isEmpty(viewModelModuleMoreLink);
            // The module margin goes through ScreenUtils.dpToPx, and the result is later handed to
            // the title layout as its second value.
            viewModelModuleMarginTopIntPx = ScreenUtils.dpToPx((float) viewModelModuleMarginTop);
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelModuleMoreLinkEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the divider is shown only when there is no "more" link
                viewModelModuleModuleViewVisibility = ((viewModelModuleMoreLinkEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // The listeners do not depend on the view model, so they are set only on a full rebind. A
        // later change that sets only bit 0x1 leaves them in place, and they read mViewModel only
        // when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            BindingAdapters.setOnClickJump(this.banner, mCallback3);
            this.commonMore.setClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setDisplayWidth(this.banner, viewModelItemWidth, viewModelImageModelWidth, viewModelImageModelHeight);
            BindingAdapters.setImageUrlWithWidth(this.banner, viewModelImageModelImage, 600);
            // The included title layout receives the showTitle value, the converted margin, the
            // subtitle and the title. Its own executeBindings applies them when executeBindingsOn
            // runs at the end of this method.
            this.commonTitle.setFirstValue(viewModelModuleShowTitle);
            this.commonTitle.setSecondValue(Integer.valueOf(viewModelModuleMarginTopIntPx));
            this.commonTitle.setSecondText(viewModelModuleSubTitle);
            this.commonTitle.setFirstText(viewModelModuleTitle);
            // A null or empty link is still handed to the "more" layout as its text, while the
            // divider visibility above is switched on the same emptiness test.
            this.commonMore.setText(viewModelModuleMoreLink);
            this.divider.setVisibility(viewModelModuleModuleViewVisibility);
            BindingAdapters.setRecyclerAdapter(this.goodsList, viewModelAdapter);
            this.goodsList.setLayoutManager(viewModelLayoutManager);
        }
        // The included bindings run after their variables were set above, so they apply the new
        // values in this same pass.
        executeBindingsOn(commonTitle);
        executeBindingsOn(commonMore);
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        FashionRecommendGoodsVM1 viewModel = mViewModel;

        // Both sources end in the same openLink call. A click before any view model is set, or
        // after it is set to null, does nothing.
        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openLink();
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.openLink();
                }
                break;
            }
        }
    }
}
