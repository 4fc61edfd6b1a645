/*
 * Binds a recommended-goods section: a banner image with a title and cover overlay that can be
 * hidden, a horizontal list, and two included layouts for the section heading and a more link.
 * executeBindings reads the view model's model, layout manager, adapter and item size, then the
 * model's banner and module. It pushes these values into this layout's views and into the two
 * nested bindings. The nested bindings are registered with setContainedBinding, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to both of them. Both
 * click listeners lead to the view model's openLink.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.teldanex.icy.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.base.model.ImageModel;
import com.teldanex.icy.ui.page.tab.fashion.model.FashionModule;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionRecommendGoodsVM;
import com.teldanex.icy.ui.page.tab.goods.fragment.model.RecommendGoodsModel;
import com.teldanex.icy.widget.HorizontalRecyclerView;

import app.ui.listener.ViewClickListener;
import app.binding.adapters.BindingAdapters;
import app.fashion.adapter.FashionLoadMoreAdapter;
import app.util.ScreenUtils;

public class FashionRecommendGoodsBinding2 extends FashionRecommendBinding2 implements ViewClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    // bit 1: view model changed, bit 2: full rebind requested
    public long dirtyFlags = -1L;
    /**
     * Binding of the included heading layout in slot 5. It receives the module's title, subtitle,
     * show-title value and top margin.
     */
    @Nullable
    public final StringPairBinding titleBinding;
    /**
     * Listener with id 1. It is attached to the banner image, not to the heading.
     */
    @Nullable
    public final View.OnClickListener titleClickListener;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Binding of the included more layout in slot 6. It gets the module's more link text and
     * moreClickListener.
     */
    @Nullable
    public final ClickableTextBinding moreBinding;
    @Nullable
    public final View.OnClickListener moreClickListener;

    public FashionRecommendGoodsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are mapped: 0 is the root, 1 the image, 2 the cover, 3 the title text, 4 the
        // recycler view, 5 and 6 the included layouts, and 7 the image layout found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public void setVm(@Nullable FashionRecommendGoodsVM vm) {
        this.updateRegistration(0, vm);
        this.mViewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int id, View view) {
        FashionRecommendGoodsVM vm;
        boolean hasVm;
        // Both ids, 1 from the image and 2 from the more link, call openLink on the view model set
        // at click time. Other ids, or a null view model, do nothing.
        switch (id) {
            case 1:
                vm = this.mViewModel;
                hasVm = false;
                if (vm != null) {
                    hasVm = true;
                }

                if (hasVm) {
                    vm.openLink();
                }
                break;
            case 2:
                vm = this.mViewModel;
                hasVm = false;
                if (vm != null) {
                    hasVm = true;
                }

                if (hasVm) {
                    vm.openLink();
                }
        }

    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        FashionRecommendGoodsVM vm = this.mViewModel;
        int itemMargin = 0;
        int itemWidth = 0;
        int bannerWidth = 0;
        int bannerHeight = 0;
        ImageModel banner = null;
        LinearLayoutManager layoutManager = null;
        String goodsTitle = null;
        String bannerUrl = null;
        String moduleTitle = null;
        String moreLink = null;
        FashionModule module = null;
        FashionLoadMoreAdapter adapter = null;
        String subTitle = null;
        int titleVisibility = 0;
        int showTitle = 0;
        int coverVisibility = 0;
        boolean hideTitle = false;
        boolean hideCover = false;

        int marginTop = 0;
        // When the view model or model is null, the numbers stay 0, the strings and adapter stay
        // null and both hide flags stay false. The title and cover then stay visible, and the list
        // gets a null adapter and layout manager.
        if ((flags & 3L) != 0L) {
            RecommendGoodsModel model = null;
            if (vm != null) {
                model = vm.getModel();
                layoutManager = vm.getLayoutManager();
                itemMargin = vm.getItemMargin();
                adapter = vm.getAdapter();
                itemWidth = vm.getItemWidth();
            }

            if (model != null) {
                banner = model.getBanner();
                goodsTitle = model.getTitle();
                hideTitle = model.isHideTitle();
                module = model.module;
                hideCover = model.isHideCover();
            }

            long flag;
            if ((flags & 3L) != 0L) {
                if (hideTitle) {
                    flag = 8L;
                } else {
                    flag = 4L;
                }

                flags |= flag;
            }

            if ((flags & 3L) != 0L) {
                if (hideCover) {
                    flag = 32L;
                } else {
                    flag = 16L;
                }

                flags |= flag;
            }

            if (banner != null) {
                bannerWidth = banner.getWidth();
                bannerHeight = banner.getHeight();
                bannerUrl = banner.getImage();
            }

            byte titleVis;
            // 4 is View.INVISIBLE, so a hidden title or cover keeps its space in the layout. 0 is
            // View.VISIBLE.
            if (hideTitle) {
                titleVis = 4;
            } else {
                titleVis = 0;
            }

            byte coverVis;
            if (hideCover) {
                coverVis = 4;
            } else {
                coverVis = 0;
            }

            coverVisibility = coverVis;
            titleVisibility = titleVis;
            if (module != null) {
                marginTop = module.getMarginTop();
                moreLink = module.getMoreLink();
                moduleTitle = module.getTitle();
                subTitle = module.getSubTitle();
                showTitle = module.isShowTitle();
            }

            // This runs even when module is null, which gives dpToPx(0). A module margin of 10
            // becomes dpToPx(10f) pixels, which is boxed for setSecondValue.
            marginTop = ScreenUtils.dpToPx((float)marginTop);
        }

        if ((flags & 3L) != 0L) {
            BindingAdapters.setLeftMargin(this.image, itemMargin);
            // The banner width and height stay 0 when the model has no banner, while itemWidth
            // comes from the view model.
            BindingAdapters.setDisplayWidth(this.image, itemWidth, bannerWidth, bannerHeight);
            BindingAdapters.setImageUrlWithWidth(this.image, bannerUrl, 600);
            TextViewBindingAdapter.setText(this.titleText, goodsTitle);
            this.titleText.setVisibility(titleVisibility);
            this.coverView.setVisibility(coverVisibility);
            // Setting variables on the nested bindings only marks them dirty. The
            // executeBindingsOn calls at the end of this method apply them.
            this.titleBinding.setFirstValue(showTitle);
            this.titleBinding.setSecondValue(Integer.valueOf(marginTop));
            this.titleBinding.setSecondText(subTitle);
            this.titleBinding.setFirstText(moduleTitle);
            this.moreBinding.setText(moreLink);
            BindingAdapters.setRecyclerAdapter(this.recyclerView, adapter);
            this.recyclerView.setLayoutManager(layoutManager);
        }

        // Both listeners are final, so they are attached only on a full rebind.
        if ((flags & 2L) != 0L) {
            BindingAdapters.setOnClickJump(this.image, this.titleClickListener);
            this.moreBinding.setClickListener(this.moreClickListener);
        }

        // These calls run on every pass, even when this binding has no flags set, so changes
        // queued only in the nested bindings are also flushed.
        executeBindingsOn(this.titleBinding);
        executeBindingsOn(this.moreBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending work when either nested binding has some, even if this binding's own
        // flags are clear.
        if (this.titleBinding.hasPendingBindings()) {
            return true;
        } else if (this.moreBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        // Invalidating the nested bindings as well makes a full rebind redraw the heading and the
        // more link.
        this.titleBinding.invalidateAll();
        this.moreBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId == 0) {
            changed = this.onVmChanged((FashionRecommendGoodsVM)object, fieldId);
        }

        return changed;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Forwarded so that the nested bindings observe with the same lifecycle as this one.
        super.setLifecycleOwner(owner);
        this.titleBinding.setLifecycleOwner(owner);
        this.moreBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (37 == variableId) {
            this.setVm((FashionRecommendGoodsVM)variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public FashionRecommendGoodsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 3, 2, 7 and 4 go to the superclass as image, title text, cover, image layout
        // and recycler view.
        super(bindingComponent, root, 1, (ICYDraweeView)bindings[1], (TextView)bindings[3], (View)bindings[2], (RelativeLayout)bindings[7], (HorizontalRecyclerView)bindings[4]);
        this.image.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.coverView.setTag((Object)null);
        this.titleBinding = (StringPairBinding)bindings[5];
        // Marks this binding as the container of the nested one, so the nested binding's rebind
        // requests go through this binding.
        this.setContainedBinding(this.titleBinding);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.moreBinding = (ClickableTextBinding)bindings[6];
        this.setContainedBinding(this.moreBinding);
        this.recyclerView.setTag((Object)null);
        this.setRootTag(root);
        this.titleClickListener = new ViewClickListener(this, 1);
        this.moreClickListener = new ViewClickListener(this, 2);
        this.invalidateAll();
    }

    public final boolean onVmChanged(FashionRecommendGoodsVM vm, int fieldId) {
        boolean changed = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            changed = false;
        }

        return changed;
    }

    static {
        // Slots 5 and 6 under the root (index 0) are filled by inflating the heading and more
        // layouts. The image layout is found by its id and mapped to slot 7.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(0, new String[]{"fashion_common_title", "fashion_common_more"}, new int[]{5, 6}, new int[]{R.layout.fashion_common_title, R.layout.fashion_common_more});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageLayout, 7);
    }
}
