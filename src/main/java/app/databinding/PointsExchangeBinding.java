/*
 * Connects a screen made of a gradient navigation bar and a refreshable recycler frame to a
 * PointsExchangeVM, which is exposed as the @Bindable viewModel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.vip.point.viewmodel.PointsExchangeVM;

public abstract class PointsExchangeBinding extends ViewDataBinding {

    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @Bindable
    public PointsExchangeVM viewModel;

    /**
     * The nav argument is stored as navibar. Both view fields are final and set only here, so they
     * stay the same for the whole life of the binding.
     */
    public PointsExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 NavibarGradientView nav, RecyclerPtrFrameLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = nav;
        this.refreshLayout = refreshLayout;
    }

}
