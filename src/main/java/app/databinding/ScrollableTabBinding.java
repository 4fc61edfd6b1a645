/*
 * Abstract binding base for a tabbed page with a linear root, a gradient navigation bar, a frame
 * holding a sliding tab strip and a CannotScrollViewPager, with a VideoGoodsListPresenter as the
 * bindable model. The constructor forwards the component, root and field count to ViewDataBinding.
 * It then stores all five views in parameter order as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.CannotScrollViewPager;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

import app.ui.goods.video.presenter.VideoGoodsListPresenter;

public abstract class ScrollableTabBinding extends ViewDataBinding {
    /**
     * Bindable model; the constructor does not set it, so it starts null.
     */
    @Bindable
    public VideoGoodsListPresenter mViewModel;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final NavibarGradientView navBar;
    @NonNull
    public final FrameLayout tabContainer;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final CannotScrollViewPager viewPager;

    public ScrollableTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LinearLayout root, NavibarGradientView navBar, FrameLayout tabContainer,
          SlidingTabLayout tabLayout, CannotScrollViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.navBar = navBar;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
