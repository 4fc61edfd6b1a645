/*
 * Abstract binding for the fashion tab page. It exposes the cover image, background image,
 * gradient navigation bar, pull-to-refresh list frame, root relative layout and update layout,
 * with a bindable FashionViewModel. A concrete subclass passes all six views to the constructor,
 * which only stores them after ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionViewModel;
import com.teldanex.icy.ui.page.tab.fashion.widget.FashionUpdateLayout;

public abstract class FashionBinding extends ViewDataBinding {

    // variables
    @Bindable
    public FashionViewModel mViewModel;

    @NonNull
    public final ImageView backgroundView;
    @NonNull
    public final ICYDraweeView coverView;
    @NonNull
    public final NavibarGradientView navibarView;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final FashionUpdateLayout updateLayout;
    /**
     * The parameter order (cover, background, navibar, refresh, root, update) differs from the
     * field order; callers must follow the parameter list, not the field declarations.
     */
    public FashionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ICYDraweeView coverView
        , ImageView backgroundView
        , NavibarGradientView navibarView
        , RecyclerPtrFrameLayout refreshLayout
        , RelativeLayout rootView
        , FashionUpdateLayout updateLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.coverView = coverView;
        this.navibarView = navibarView;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.updateLayout = updateLayout;
    }
}
