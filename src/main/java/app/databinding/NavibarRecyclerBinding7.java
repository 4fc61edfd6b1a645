/*
 * Abstract data binding for a NavibarGradientView, a RecyclerPtrFrameLayout and a LinearLayout
 * container, with a bindable ShareListPresenter view model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import d.g.a.i0.i.s.f.delegate.ShareListPresenter;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

public abstract class NavibarRecyclerBinding7 extends ViewDataBinding {
    @NonNull
    public final NavibarGradientView navibar;
    @NonNull
    public final RecyclerPtrFrameLayout recyclerLayout;
    @NonNull
    public final LinearLayout container;
    @Bindable
    public ShareListPresenter viewModel;

    /**
     * The three views are kept as final references, so they stay fixed for the life of the
     * binding.
     */
    public NavibarRecyclerBinding7(Object _bindingComponent, View _root, int _localFieldCount, NavibarGradientView navibar, RecyclerPtrFrameLayout recyclerLayout, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.recyclerLayout = recyclerLayout;
        this.container = container;
    }
}
