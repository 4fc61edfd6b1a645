/*
 * Abstract binding base for a page with an icon, a gradient navigation bar and a pull-to-refresh
 * recycler frame inside a constraint layout, with a ProductsPresenter as the bindable model. The
 * constructor forwards the component, root and field count to ViewDataBinding and stores the four
 * views in order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

import app.products.banner.ProductsPresenter;

public abstract class NavibarListBinding3 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final NavibarGradientView navBar;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final ConstraintLayout root;
    /**
     * Bindable model; the constructor does not set it.
     */
    @Bindable
    public ProductsPresenter mViewModel;

    public NavibarListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView icon, NavibarGradientView navBar, RecyclerPtrFrameLayout refreshLayout,
          ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.navBar = navBar;
        this.refreshLayout = refreshLayout;
        this.root = root;
    }
}
