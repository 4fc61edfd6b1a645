/*
 * Holds the views of a user page together with the bindable UserPageViewModel: a navibar, a
 * refresh layout, an avatar image, a sticky layout, sliding tabs and a view pager. The header is
 * an included layout with its own RoundItemBinding. The constructor only stores the references it
 * is given after ViewDataBinding records the root and the local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.user.page.viewmodel.UserPageViewModel;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.StickyNavLayout;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public abstract class FashionPagerBinding extends ViewDataBinding {

    @Bindable
    public UserPageViewModel mViewModel;
    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final ICYPtrFrameLayout refreshLayout;
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final RoundItemBinding headerBinding;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final StickyNavLayout stickyLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;

    public FashionPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NavibarGradientView navibar
            , ICYPtrFrameLayout refreshLayout
            , ImageView userImage
            , LinearLayout headerContainer
            , RoundItemBinding headerBinding
            , ViewPager viewPager
            , StickyNavLayout stickyLayout
            , SlidingTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.refreshLayout = refreshLayout;
        // The userImage argument is kept under the name avatar.
        this.avatar = userImage;
        this.headerBinding = headerBinding;
        // Marks the header binding as contained by this one, so its rebind requests are forwarded
        // here instead of being scheduled on their own.
        setContainedBinding(this.headerBinding);
        this.viewPager = viewPager;
        this.stickyLayout = stickyLayout;
        this.tabLayout = tabLayout;
    }

}
