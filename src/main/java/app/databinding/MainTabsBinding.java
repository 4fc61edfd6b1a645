/*
 * Binds a page to a TopicSharePresenter. The page has a gradient navigation bar, a pull-to-refresh
 * frame and a sticky layout that holds a header above a sliding tab strip and a ViewPager. The
 * header is itself a nested binding, TopicItemBinding2, which is tied to this binding at
 * construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.ptr.ICYPtrFrameLayout;
import com.teldanex.icy.widget.StickyNavLayout;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;
import app.community.topicshare.TopicSharePresenter;

public abstract class MainTabsBinding extends ViewDataBinding {

    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final ICYPtrFrameLayout refreshLayout;
    @NonNull
    public final ConstraintLayout root;
    /**
     * This field holds a binding rather than a View, so the included layout's own views and
     * variables are reached through it.
     */
    @NonNull
    public final TopicItemBinding2 header;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final StickyNavLayout stickyLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @Bindable
    public TopicSharePresenter model;

    public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                           NavibarGradientView navibar, ICYPtrFrameLayout refreshLayout, ConstraintLayout root, LinearLayout header, TopicItemBinding2 topicItem, ViewPager viewPager, StickyNavLayout stickyLayout, SlidingTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.refreshLayout = refreshLayout;
        this.root = root;
        this.header = topicItem;
        // This call must come after header is assigned, because it passes the field and would
        // otherwise receive null. It registers the nested binding as contained by this one within
        // the data binding library.
        setContainedBinding(this.header);
        this.viewPager = viewPager;
        this.stickyLayout = stickyLayout;
        this.tabLayout = tabLayout;
    }

}
