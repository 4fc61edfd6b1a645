/*
 * Binds an EvaluatePresenter model to a layout made of a gradient navigation bar, a
 * RecyclerPtrFrameLayout refresh frame and a LinearLayout container. All three views are final and
 * fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import app.order.evaluate.page.EvaluatePresenter;

public abstract class NavibarRecyclerBinding5 extends ViewDataBinding {

    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final LinearLayout container;
    @Bindable
    public EvaluatePresenter model;

    /**
     * The nav argument is stored as navibar, and the recyclerView argument, a LinearLayout, is
     * stored as container, so the argument order determines the fields.
     */
    public NavibarRecyclerBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                   NavibarGradientView nav, RecyclerPtrFrameLayout refreshLayout, LinearLayout recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = nav;
        this.refreshLayout = refreshLayout;
        this.container = recyclerView;
    }

}
