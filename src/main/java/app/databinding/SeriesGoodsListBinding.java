/*
 * Binds a section that shows up to three goods, each with an image, a name and a price in a shadow
 * card, plus an included header layout, from a SeriesGoodsListVM and its FashionModule. The
 * constructor maps seventeen slots, hands most views to the parent, keeps the three images here,
 * creates ten click callbacks and invalidates. Dirty bit 1 marks a view-model change, bit 2 a
 * header change and bit 4 a full refresh. executeBindings derives texts, visibilities and header
 * values under mask 5, installs click listeners under bit 4 and then runs the header's own
 * bindings. Clicks come back through onItemClick, which opens the more link or the goods link for
 * index 0 to 2.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.custom.kotlin.ShadowLayout;
import com.teldanex.icy.ui.page.tab.designer.viewmodel.SeriesGoodsListVM;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.widget.HorizontalRecyclerView;

import app.binding.adapters.BindingAdapters;
import app.ui.listener.ViewClickListener;

public class SeriesGoodsListBinding extends SeriesGoodsBinding2 implements ViewClickListener.ClickHandler {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback9;
    public long mDirtyFlags;

    @NonNull
    public final ICYDraweeView imageOne;
    @NonNull
    public final ICYDraweeView imageThree;
    @NonNull
    public final ICYDraweeView imageTwo;

    static {
        // There are seventeen binding slots. The included header layout sits in slot 13, which the
        // constructor casts to SkuItemBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        String[] includedLayoutProperties = new String[1];
        includedLayoutProperties[0] = "designer_section_common_title";
        int[] includedIndexes = new int[1];
        // The header layout is inflated into slot 13 as part of this tree.
        includedIndexes[0] = 13;
        int[] includedLayouts = new int[1];
        includedLayouts[0] = R.layout.designer_section_common_title;
        INCLUDES.setIncludes(0, includedLayoutProperties, includedIndexes, includedLayouts);
        // Id-only views take slots 14 to 16: two text switchers and the recycler view, which get
        // no values in this class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.seriesNameSwitcher, 14);
        sViewsWithIds.put(R.id.designerNameSwitcher, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }

    public SeriesGoodsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, sViewsWithIds));
    }

    public SeriesGoodsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 2,
                (TextSwitcher) bindings[15],
                (ShadowLayout) bindings[1],
                (ShadowLayout) bindings[3],
                (ShadowLayout) bindings[5],
                (TextView) bindings[7],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (TextView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[12],
                (HorizontalRecyclerView) bindings[16],
                (ConstraintLayout) bindings[0],
                (TextSwitcher) bindings[14],
                (SkuItemBinding) bindings[13]
        );
        // All bits are set until invalidateAll, at the end of the constructor, replaces them with
        // bit 4.
        this.mDirtyFlags = -1L;
        this.shadowFirst.setTag((Object) null);
        this.shadowSecond.setTag((Object) null);
        this.shadowThird.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.tagText.setTag((Object) null);
        this.countText.setTag((Object) null);
        this.moreText.setTag((Object) null);
        // The three images sit in slots 2, 4 and 6, each between the shadow cards in slots 1, 3
        // and 5.
        this.imageOne = (ICYDraweeView) bindings[2];
        this.imageOne.setTag((Object) null);
        this.imageTwo = (ICYDraweeView) bindings[4];
        this.imageTwo.setTag((Object) null);
        this.imageThree = (ICYDraweeView) bindings[6];
        this.imageThree.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        setRootTag(root);
        this.mCallback2 = new ViewClickListener(this, 2);
        this.mCallback10 = new ViewClickListener(this, 10);
        this.mCallback6 = new ViewClickListener(this, 6);
        this.mCallback3 = new ViewClickListener(this, 3);
        this.mCallback7 = new ViewClickListener(this, 7);
        this.mCallback4 = new ViewClickListener(this, 4);
        this.mCallback8 = new ViewClickListener(this, 8);
        this.mCallback5 = new ViewClickListener(this, 5);
        this.mCallback1 = new ViewClickListener(this, 1);
        this.mCallback9 = new ViewClickListener(this, 9);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending work for this binding too.
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        // Invalidation is passed to the header so that both bindings rebuild on the same pass.
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SeriesGoodsListVM) object, fieldId);
            case 1:
                return onSectionTitleChanged((SkuItemBinding) object, fieldId);
            default:
                return false;
        }
    }

    public final boolean onViewModelChanged(SeriesGoodsListVM vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onSectionTitleChanged(SkuItemBinding sectionTitleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares this lifecycle owner so that any lifecycle-aware values it binds
        // follow the same lifecycle.
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The view-model is read after the bits are copied, so a setViewModel call that lands
        // during the pass raises its bit again for the next pass.
        SeriesGoodsListVM vm = this.mViewModel;
        String title3 = null, title2 = null, title1 = null;
        String price3 = null, price2 = null, price1 = null;
        String image3 = null, image2 = null, image1 = null;
        String modelTitle = null, modelSubTitle = null, modelMoreLink = null, modelMoreTitle = null;
        int model_marginTop = 0, model_isShowTopLine = 0;
        FashionModule currentModel = null;
        boolean isTopLine = false, isShowTop = false;
        int visibleInversed3 = 0, visibleInversed2 = 0, visibleInversed4 = 0, mForceShowTopLine = 0;
        // Mask 5 covers a view-model change and a full refresh; bit 2 alone skips this block,
        // leaving every value at its default.
        if ((dirtyFlags & 5) != 0) {
            if (vm != null) {
                // Indexes 0, 1 and 2 select the three goods; with a null view-model every text,
                // image and the module stay null.
                price1 = vm.getPriceText(0);
                image3 = vm.getGoodsImage(2);
                currentModel = vm.getModel();
                image2 = vm.getGoodsImage(1);
                title1 = vm.getGoodsName(0);
                price2 = vm.getPriceText(1);
                image1 = vm.getGoodsImage(0);
                title2 = vm.getGoodsName(1);
                price3 = vm.getPriceText(2);
                title3 = vm.getGoodsName(2);
            }
            // Whether a good is shown depends only on its image URL: a null or empty URL hides its
            // card, name and price, even when the name and price are set.
            boolean isTitleEmpty3 = TextUtils.isEmpty(image3);
            boolean isTitleEmpty2 = TextUtils.isEmpty(image2);
            boolean isTitleEmpty1 = TextUtils.isEmpty(image1);
            if (currentModel != null) {
                model_marginTop = currentModel.getMarginTop();
                modelMoreTitle = currentModel.getMoreTitle();
                modelMoreLink = currentModel.getMoreLink();
                model_isShowTopLine = currentModel.isShowTopLine();
                modelSubTitle = currentModel.getSubTitle();
                modelTitle = currentModel.getTitle();
            }
            boolean isImageEmpty3 = !isTitleEmpty3;
            boolean isImageEmpty2 = !isTitleEmpty2;
            boolean isImageEmpty1 = !isTitleEmpty1;
            // The dimension resource is read in pixels and multiplied by the module's margin; for
            // example, a margin of 2 with a dimension of 3.5 px gives (int) 7.0 = 7.
            float dimension = this.getRoot().getContext().getResources().getDimension(R.dimen.dimen_00da);
            // isShowTopLine returns an int, and 0 means no top line is shown.
            isTopLine = model_isShowTopLine == 0;
            isShowTop = model_isShowTopLine != 0;
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= isImageEmpty3 ? 1024 : 512;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= isImageEmpty2 ? 16 : 8;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= isImageEmpty1 ? 256 : 128;
            }
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= isTopLine ? 4096 : 2048;
            }

            // Visibility is 0 (VISIBLE) when the image is present and 4 (INVISIBLE) otherwise, so
            // a missing good keeps its space in the row. Good 0 drives the first card and the
            // title and tag texts, good 1 the second card and the subtitle and count texts, and
            // good 2 the third card and the price and more texts.
            visibleInversed3 = isImageEmpty3 ? 0 : 4;
            visibleInversed2 = isImageEmpty1 ? 0 : 4;
            visibleInversed4 = isImageEmpty2 ? 0 : 4;
            mForceShowTopLine = (int) (((float) model_marginTop) * dimension);
        }
        // Bit 4096 is set only inside the mask-5 block when the top line is off, so this is true
        // only on such a pass and when the margin is 0.
        boolean hideTop2 = (dirtyFlags & 4096) != 0 && model_marginTop == 0;

        int isHiddenInserted = 0;
        if ((dirtyFlags & 5L) != 0L) {
            // the header is hidden when no top line is shown and there is no top margin
            boolean isHidden = isTopLine && hideTop2;
            if ((dirtyFlags & 5L) != 0L) {
                dirtyFlags |= isHidden ? 64 : 32;
            }
            isHiddenInserted = isHidden ? 8 : 0;
        }
        if ((dirtyFlags & 5) != 0) {
            this.shadowFirst.setVisibility(visibleInversed2);
            this.shadowSecond.setVisibility(visibleInversed4);
            this.shadowThird.setVisibility(visibleInversed3);
            // Names go to the title, subtitle and price texts in index order 0, 1, 2, while prices
            // go to the tag, count and more texts in the same order.
            TextViewBindingAdapter.setText(this.titleText, title1);
            this.titleText.setVisibility(visibleInversed2);
            TextViewBindingAdapter.setText(this.subtitleText, title2);
            this.subtitleText.setVisibility(visibleInversed4);
            TextViewBindingAdapter.setText(this.priceText, title3);
            this.priceText.setVisibility(visibleInversed3);
            TextViewBindingAdapter.setText(this.tagText, price1);
            this.tagText.setVisibility(visibleInversed2);
            TextViewBindingAdapter.setText(this.countText, price2);
            this.countText.setVisibility(visibleInversed4);
            TextViewBindingAdapter.setText(this.moreText, price3);
            this.moreText.setVisibility(visibleInversed3);
            // All three images are requested with a width of 500.
            BindingAdapters.setImageUrlWithWidth(this.imageOne, image1, 500);
            BindingAdapters.setImageUrlWithWidth(this.imageTwo, image2, 500);
            BindingAdapters.setImageUrlWithWidth(this.imageThree, image3, 500);
            this.headerBinding.getRoot().setVisibility(isHiddenInserted);
            // The header gets the module's values: the more link as its title, the more title as
            // its subtitle, the module subtitle as its price, the module title as its label, the
            // top-line flag as its badge and the scaled margin as its view type.
            this.headerBinding.setTitle(modelMoreLink);
            this.headerBinding.setSubtitle(modelMoreTitle);
            this.headerBinding.setShowBadge(isShowTop);
            this.headerBinding.setPrice(modelSubTitle);
            this.headerBinding.setLabel(modelTitle);
            this.headerBinding.setViewType(mForceShowTopLine);
        }
        if ((dirtyFlags & 4) != 0) {
            // Click routes: images run callbacks 2, 3 and 4 for goods 0, 1 and 2; name texts run
            // 5, 7 and 9, and price texts run 6, 8 and 10, for the same goods; the header runs 1
            // for the more link.
            BindingAdapters.setOnClickJump(this.titleText, this.mCallback5);
            BindingAdapters.setOnClickJump(this.subtitleText, this.mCallback7);
            BindingAdapters.setOnClickJump(this.priceText, this.mCallback9);
            BindingAdapters.setOnClickJump(this.tagText, this.mCallback6);
            BindingAdapters.setOnClickJump(this.countText, this.mCallback8);
            BindingAdapters.setOnClickJump(this.moreText, this.mCallback10);
            BindingAdapters.setOnClickJump(this.imageOne, this.mCallback2);
            BindingAdapters.setOnClickJump(this.imageTwo, this.mCallback3);
            BindingAdapters.setOnClickJump(this.imageThree, this.mCallback4);
            this.headerBinding.setClickListener(this.mCallback1);
            this.headerBinding.setShowIcon(false);
        }
        // The header's pending bindings run on every pass, so the values set above reach its views
        // before this method returns.
        ViewDataBinding.executeBindingsOn(this.headerBinding);
    }

    public void setViewModel(@Nullable SeriesGoodsListVM vm) {
        // Registering the view-model in slot 0 routes its whole-object changes through
        // onViewModelChanged, which sets bit 1.
        updateRegistration(0, vm);
        this.mViewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 37 is handled; any other id returns false and nothing is stored.
        if (37 != variableId) {
            return false;
        }
        setViewModel((SeriesGoodsListVM) variable);
        return true;
    }

    @Override
    public final void onItemClick(int i, View view) {
        SeriesGoodsListVM vm;
        // Each case reads the view-model at click time and does nothing when it is null. Cases 2,
        // 5 and 6 open good 0, cases 3, 7 and 8 open good 1, and cases 4, 9 and 10 open good 2.
        switch (i) {
            case 1:
                vm = this.mViewModel;
                if ((vm == null ? 0 : 1) != 0) {
                    vm.openMoreLink();
                    return;
                }
                return;
            case 2:
                vm = this.mViewModel;
                if ((vm == null ? 0 : 1) != 0) {
                    vm.openGoodsLink(0);
                    return;
                }
                return;
            case 3:
                vm = this.mViewModel;
                if ((vm == null ? 0 : 1) != 0) {
                    vm.openGoodsLink(1);
                    return;
                }
                return;
            case 4:
                vm = this.mViewModel;
                if ((vm == null ? 0 : 1) != 0) {
                    vm.openGoodsLink(2);
                    return;
                }
                return;
            case 5:
                vm = this.mViewModel;
                if ((vm == null ? 0 : 1) != 0) {
                    vm.openGoodsLink(0);
                    return;
                }
                return;
            case 6:
                vm = this.mViewModel;
                if ((vm == null ? 0 : 1) != 0) {
                    vm.openGoodsLink(0);
                    return;
                }
                return;
            case 7:
                vm = this.mViewModel;
                if ((vm == null ? 0 : 1) != 0) {
                    vm.openGoodsLink(1);
                    return;
                }
                return;
            case 8:
                vm = this.mViewModel;
                if ((vm == null ? 0 : 1) != 0) {
                    vm.openGoodsLink(1);
                    return;
                }
                return;
            case 9:
                vm = this.mViewModel;
                if ((vm == null ? 0 : 1) != 0) {
                    vm.openGoodsLink(2);
                    return;
                }
                return;
            case 10:
                vm = this.mViewModel;
                if ((vm == null ? 0 : 1) != 0) {
                    vm.openGoodsLink(2);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
