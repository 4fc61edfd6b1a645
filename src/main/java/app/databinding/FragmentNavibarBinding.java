/*
 * Abstract data-binding holder for a fragment layout with a title, a gradient view, a
 * pull-to-refresh frame and a list container. It exposes them as final fields and holds a bindable
 * CatalogListFragment as the layout's model.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;
import com.teldanex.icy.ui.page.navibar.NavibarGradientView;
import app.catalog.item.CatalogListFragment;

public abstract class FragmentNavibarBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LinearLayout listLayout;
    @NonNull
    public final NavibarGradientView gradientView;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    /**
     * Bindable model slot; this class only declares it, so it stays null until assigned elsewhere.
     */
    @Bindable
    public CatalogListFragment navibarModel;

    /**
     * Each view argument is stored in the field of the same name after ViewDataBinding is
     * initialised. Callers must follow this parameter order, which differs from the field order.
     */
    public FragmentNavibarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , NavibarGradientView gradientView
        , RecyclerPtrFrameLayout refreshLayout
        , ConstraintLayout contentLayout
        , LinearLayout listLayout
        , ScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.gradientView = gradientView;
        this.refreshLayout = refreshLayout;
    }
}
