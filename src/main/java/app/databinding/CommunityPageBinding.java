/*
 * Binds a BargainListViewModel to a community page with a cover image, a navigation-bar title, a
 * sticky tab header and a view pager. setViewModel observes the view model in slot 0 and sets bit
 * 1. Its field-id 13 notifications set bit 4, the title ObservableField (slot 1) sets bit 2, and
 * invalidateAll sets bit 8. executeBindings uses these bits to refresh only the affected views.
 * The cover updates on bits 1/4/8, the pager adapter, navibar listener and header height on 1/8,
 * the title on 1/2/8, and the fixed tab styling and action click listener on 8 alone.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.common.ui.recycler.DebouncedClickListener;
import app.ui.listener.ViewSingleClickListener;
import app.binding.adapters.BindingAdapters;
import app.ui.bargain.order.item.BargainListViewModel;
import app.navibar.NavibarListener;

import com.google.android.material.R;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.StickyNavLayout;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public class CommunityPageBinding extends CommunityPageBindingBase implements ViewSingleClickListener.SingleClickHandler {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits: 1 means the view model was replaced or changed, 2 the title field changed, 4
     * view-model property 13 changed, and 8 a full rebind. The constructor's invalidateAll
     * replaces -1 with 8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout headerContainer;
    @Nullable
    public final DebouncedClickListener clickLister;

    public CommunityPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includes, viewsWithIds));
    }

    public void setViewModel(@Nullable BargainListViewModel ViewModel) {
        this.updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public final void onItemSingleClick(int position, View view) {
        // Without a view model the click does nothing; position is not checked because only id 1
        // routes here.
        boolean ViewModelNonNull = this.viewModel != null;
        if (ViewModelNonNull) {
            this.viewModel.openExplainLink();
        }
    }

    @Override
    public void executeBindings() {
        int headerHeight = 0;
        String CoverImageUrl = null;
        String Title = null;
        NavibarListener NavibarListener = null;
        FragmentStatePagerAdapter FragmentStatePagerAdapter = null;
        ObservableField<String> TitleField = null;
        long dirtyFlags;

        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BargainListViewModel viewModel = this.viewModel;

        // Example: a property-13 notification sets only bit 4, so of the masks below only 13
        // (1|4|8) matches. Only the cover URL is re-read and applied.
        if ((dirtyFlags & 15L) != 0L) {
            if ((dirtyFlags & 13L) != 0L && viewModel != null) {
                CoverImageUrl = viewModel.getImageUrl();
            }

            // Whenever bit 1 or 8 is pending, a new pager adapter and navibar listener are created
            // from the view model and handed to the views below.
            if ((dirtyFlags & 9L) != 0L && viewModel != null) {
                FragmentStatePagerAdapter = viewModel.createPagerAdapter();
                NavibarListener = viewModel.createNavibarListener();
                headerHeight = viewModel.getContentHeight();
            }

            // Mask 11 covers the view model, title and full-rebind bits. Registering slot 1 on
            // each pass follows the current view model's title field, and a null view model leaves
            // Title null.
            if ((dirtyFlags & 11L) != 0L) {
                if (viewModel != null) {
                    TitleField = viewModel.getTitleField();
                }

                this.updateRegistration(1, TitleField);
                if (TitleField != null) {
                    Title = TitleField.get();
                }
            }
        }

        if ((13L & dirtyFlags) != 0L) {
            // A null view model passes a null URL for the cover.
            BindingAdapters.setImageUrlWithWidth(this.coverImage, CoverImageUrl, 600);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // The corner radius and colour are constants, so the tab styling runs only on a full
            // rebind.
            BindingAdapters.setRadiusSolidColor(this.leftTab, 11.0F, 1275068416);
            BindingAdapters.setRadiusSolidColor(this.centerTab, 11.0F, 1275068416);
            BindingAdapters.setRadiusSolidColor(this.rightTab, 11.0F, 1275068416);
            BindingAdapters.setOnClick(this.actionView, this.clickLister);
            this.stickyNavLayout.setUnspecifiedHeight(false);
        }

        if ((9L & dirtyFlags) != 0L) {
            // headerHeight stays 0 when the view model is null or only the title bit is pending;
            // in the latter case this block is skipped.
            BindingAdapters.setLayoutHeight(this.headerContainer, headerHeight);
            BindingAdapters.setNavibarListener(this.navibarView, NavibarListener);
            BindingAdapters.setStatePagerAdapter(this.viewPager, FragmentStatePagerAdapter);
        }

        if ((dirtyFlags & 11L) != 0L) {
            this.navibarView.setTitle(Title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 alone matches masks 15, 13, 9 and 11, so everything is rebound.
            this.dirtyFlags = 8L;
        }

        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the view model from setViewModel, and slot 1 is the title field registered in
        // executeBindings.
        switch(localFieldId) {
            case 0:
                return this.onViewModelChanged((BargainListViewModel)observable, fieldId);
            case 1:
                return this.onTitleChanged((ObservableField)observable, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (37 == variableId) {
            this.setViewModel((BargainListViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final boolean onViewModelChanged(BargainListViewModel ViewModel, int fieldId) {
        // Field 0 marks the whole view model dirty (bit 1), and field 13 marks only the cover (bit
        // 4); other ids are ignored.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            case 13:
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags | 4L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * A title change sets bit 2, which refreshes only the navibar title.
     */
    public final boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags | 2L;
                }

                return true;
            default:
                return false;
        }
    }

    /**
     * mapBindings returns 24 views: indices 0 to 9 come from the layout and 10 to 23 from the ids
     * in viewsWithIds. Index 8 is kept here as headerContainer.
     */
    public CommunityPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ICYDraweeView)bindings[1], (ICYDraweeView)bindings[11], (ICYDraweeView)bindings[13], (ICYDraweeView)bindings[15], (FrameLayout)bindings[10], (LinearLayout)bindings[2], (LinearLayout)bindings[3], (LinearLayout)bindings[4], (TextView)bindings[12], (TextView)bindings[14], (TextView)bindings[16], (FrameLayout)bindings[23], (TextView)bindings[6], (NavibarGradientView)bindings[5], (ICYPtrFrameLayout)bindings[18], (RelativeLayout)bindings[0], (View)bindings[22], (View)bindings[17], (RelativeLayout)bindings[20], (RelativeLayout)bindings[19], (ViewPager)bindings[9], (StickyNavLayout)bindings[7], (SlidingTabLayout)bindings[21]);
        this.coverImage.setTag((Object)null);
        this.leftTab.setTag((Object)null);
        this.centerTab.setTag((Object)null);
        this.rightTab.setTag((Object)null);
        this.actionView.setTag((Object)null);
        this.headerContainer = (RelativeLayout)bindings[8];
        this.headerContainer.setTag((Object)null);
        this.navibarView.setTag((Object)null);
        this.rootLayout.setTag((Object)null);
        this.viewPager.setTag((Object)null);
        this.stickyNavLayout.setTag((Object)null);
        this.setRootTag(root);
        // Created before invalidateAll so that the first full rebind can attach it to actionView.
        this.clickLister = new ViewSingleClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.teldanex.icy.R.id.barragesLayout, 10);
        viewsWithIds.put(com.teldanex.icy.R.id.barragesAvatar1, 11);
        viewsWithIds.put(com.teldanex.icy.R.id.barragesMsg1, 12);
        viewsWithIds.put(com.teldanex.icy.R.id.barragesAvatar2, 13);
        viewsWithIds.put(com.teldanex.icy.R.id.barragesMsg2, 14);
        viewsWithIds.put(com.teldanex.icy.R.id.barragesAvatar3, 15);
        viewsWithIds.put(com.teldanex.icy.R.id.barragesMsg3, 16);
        viewsWithIds.put(com.teldanex.icy.R.id.stickyBgView, 17);
        viewsWithIds.put(com.teldanex.icy.R.id.ptr_frame_lay, 18);
        viewsWithIds.put(com.teldanex.icy.R.id.sticky_layout_top_view, 19);
        viewsWithIds.put(com.teldanex.icy.R.id.sticky_layout_indicator, 20);
        viewsWithIds.put(com.teldanex.icy.R.id.tab_layout, 21);
        viewsWithIds.put(com.teldanex.icy.R.id.shadowView, 22);
        // This id comes from the imported R class, while the entries above use the app's fully
        // qualified R.
        viewsWithIds.put(R.id.container, 23);
    }
}
