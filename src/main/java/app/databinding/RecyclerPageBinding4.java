/*
 * Holds typed references to a commission list page's root LinearLayout, navigation bar, content
 * container and RecyclerPtrFrameLayout refresh view, with a bindable CommissionListFragment slot,
 * on top of the data binding base class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.commission.item.CommissionListFragment;

public abstract class RecyclerPageBinding4 extends ViewDataBinding {
    @NonNull
    public final com.teldanex.icy.ui.page.navibar.NavibarGradientView navibarView;
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout refreshLayout;
    /**
     * Typed as the fragment itself rather than as a separate model; this class never assigns it.
     */
    @Bindable
    public CommissionListFragment mViewModel;

    /**
     * The root layout comes first and the refresh layout last; callers must pass views in this
     * order.
     */
    public RecyclerPageBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout, android.widget.FrameLayout contentContainer, com.teldanex.icy.ui.page.navibar.NavibarGradientView navibarView, com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.navibarView = navibarView;
        this.refreshLayout = refreshLayout;
    }
}
