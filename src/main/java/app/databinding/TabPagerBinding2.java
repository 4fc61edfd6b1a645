/*
 * Abstract data-binding base for a tabbed layout with a ViewPager, two RelativeLayouts, a
 * SlidingTabLayout and a nested ShapeTextBinding toolbar, bound to a DiscoverViewModel. The nested
 * toolbar binding is linked to this one during construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.calendar.community.DiscoverViewModel;
import com.yourdream.common.widget.tablayout.SlidingTabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {
    @NonNull
    public final ViewPager pager;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final ShapeTextBinding toolbar;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final SlidingTabLayout tabLayout;

    @Bindable
    public DiscoverViewModel viewModel;

    public TabPagerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ViewPager pager,
            RelativeLayout headerLayout, ImageView headerTop, ShapeTextBinding toolbar, RelativeLayout contentLayout,
            SlidingTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.headerLayout = headerLayout;
        this.toolbar = toolbar;
        // Marks the toolbar as contained in this binding, so its rebinds and pending bindings run
        // through the outer binding. It needs this.toolbar already assigned on the line above.
        setContainedBinding(this.toolbar);;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
    }
}
