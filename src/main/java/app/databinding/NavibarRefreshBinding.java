/*
 * Abstract data-binding base for a screen with a NavibarGradientView and a RecyclerPtrFrameLayout,
 * plus a bindable LogisticsListPresenter field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.logistics.LogisticsListPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class NavibarRefreshBinding extends ViewDataBinding {

    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @Bindable
    public LogisticsListPresenter mViewModel;

    /**
     * Both views are stored final, so they keep referring to the views the caller passed; the
     * presenter field is set separately and starts null.
     */
    public NavibarRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    NavibarGradientView navibar, RecyclerPtrFrameLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.refreshLayout = refreshLayout;
    }

}
