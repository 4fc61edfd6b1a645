/*
 * Declares the views of a page built from a pull-to-refresh frame, a sticky navigation layout with
 * its top view, indicator and background, and a ViewPager with a SlidingTabLayout. It also holds
 * three tab containers, three numbered avatar and message pairs inside a barrages layout, a
 * navigation bar and an action text. These are public final fields next to a BargainListViewModel
 * variable. A concrete subclass supplies all twenty-three views and implements setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.ui.bargain.order.item.BargainListViewModel;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.StickyNavLayout;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

/**
 * Base of CommunityPageBinding: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class CommunityPageBindingBase extends ViewDataBinding {

    @NonNull
    public final ICYDraweeView coverImage;
    /**
     * The numbered avatars correspond to barragesMsg1 to barragesMsg3 by suffix only. Nothing here
     * links them, so code filling them must keep the indexes matched.
     */
    @NonNull
    public final ICYDraweeView barragesAvatar1;
    @NonNull
    public final ICYDraweeView barragesAvatar2;
    @NonNull
    public final ICYDraweeView barragesAvatar3;
    @NonNull
    public final FrameLayout barragesLayout;
    /**
     * Three separate tab containers. Selecting or highlighting one of them is left to the code
     * using this binding.
     */
    @NonNull
    public final LinearLayout leftTab;
    @NonNull
    public final LinearLayout centerTab;
    @NonNull
    public final LinearLayout rightTab;
    @NonNull
    public final TextView barragesMsg1;
    @NonNull
    public final TextView barragesMsg2;
    @NonNull
    public final TextView barragesMsg3;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView actionView;
    @NonNull
    public final NavibarGradientView navibarView;
    @NonNull
    public final ICYPtrFrameLayout ptrFrameLay;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final View shadowView;
    @NonNull
    public final View stickyBgView;
    @NonNull
    public final RelativeLayout stickyLayoutIndicator;
    @NonNull
    public final RelativeLayout stickyLayoutTopView;
    /**
     * viewPager and tabLayout are independent fields. Attaching the tab layout to the pager's
     * pages is not done in this class.
     */
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final StickyNavLayout stickyNavLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;

    /**
     * Unlike the article card binding, this field has no m prefix, matching its setter
     * setViewModel.
     */
    @Bindable
    public BargainListViewModel viewModel;

    /**
     * Twenty-three views: ICYDraweeView and TextView four times each, LinearLayout and
     * RelativeLayout three each, FrameLayout and View twice each. Views of the same type can
     * therefore be swapped without a compile error, and only the argument order decides their
     * fields.
     */
    protected CommunityPageBindingBase(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView coverImage, ICYDraweeView barragesAvatar1, ICYDraweeView barragesAvatar2, ICYDraweeView barragesAvatar3, FrameLayout barragesLayout, LinearLayout leftTab, LinearLayout centerTab, LinearLayout rightTab, TextView barragesMsg1, TextView barragesMsg2, TextView barragesMsg3, FrameLayout container, TextView actionView, NavibarGradientView navibarView, ICYPtrFrameLayout ptrFrameLay, RelativeLayout rootLayout, View shadowView, View stickyBgView, RelativeLayout stickyLayoutIndicator, RelativeLayout stickyLayoutTopView, ViewPager viewPager, StickyNavLayout stickyNavLayout, SlidingTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.barragesAvatar1 = barragesAvatar1;
        this.barragesAvatar2 = barragesAvatar2;
        this.barragesAvatar3 = barragesAvatar3;
        this.barragesLayout = barragesLayout;
        this.leftTab = leftTab;
        this.centerTab = centerTab;
        this.rightTab = rightTab;
        this.barragesMsg1 = barragesMsg1;
        this.barragesMsg2 = barragesMsg2;
        this.barragesMsg3 = barragesMsg3;
        this.container = container;
        this.actionView = actionView;
        this.navibarView = navibarView;
        this.ptrFrameLay = ptrFrameLay;
        this.rootLayout = rootLayout;
        this.shadowView = shadowView;
        this.stickyBgView = stickyBgView;
        this.stickyLayoutIndicator = stickyLayoutIndicator;
        this.stickyLayoutTopView = stickyLayoutTopView;
        this.viewPager = viewPager;
        this.stickyNavLayout = stickyNavLayout;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(BargainListViewModel viewModel);
}
