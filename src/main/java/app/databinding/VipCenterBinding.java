/*
 * Connects a screen made of a gradient navigation bar over a refreshable recycler frame to a
 * VipCenterViewModel, which is exposed as the @Bindable viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.vip.center.viewmodel.VipCenterViewModel;

public abstract class VipCenterBinding extends ViewDataBinding {

    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @Bindable
    public VipCenterViewModel viewModel;

    /**
     * Both views are stored under their argument names as final fields, so they are fixed for the
     * binding's life. The viewModel field stays null until it is assigned.
     */
    public VipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            NavibarGradientView navibar, RecyclerPtrFrameLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.refreshLayout = refreshLayout;
    }

}
