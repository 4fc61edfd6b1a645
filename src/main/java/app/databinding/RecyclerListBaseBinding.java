/*
 * Declares a navigation bar, a pull-to-refresh list frame and a content layout as public final
 * fields. The bound variable holds a BargainDetailFragment.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bargain.detail.viewmodel.BargainDetailFragment;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;

/**
 * Base of RecyclerListBinding: navigation bar over a refreshable list, bound to the bargain
 * detail fragment.
 */
public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    @NonNull
    public final NavibarGradientView navibar;

    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;

    @NonNull
    public final LinearLayout content;

    /**
     * A BargainDetailFragment is kept under the name mViewModel. No setter is declared here, so
     * only subclasses or the same package can assign it.
     */
    @Bindable
    protected BargainDetailFragment mViewModel;

    public RecyclerListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NavibarGradientView navibar, RecyclerPtrFrameLayout refreshLayout, LinearLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navibar = navibar;
        this.refreshLayout = refreshLayout;
        this.content = content;
    }
}
