/*
 * Abstract binding base for a list screen with a linear root, a title text view, a pull-to-refresh
 * recycler frame and a relative content layout, with a MyOrderListPresenter as the bindable model.
 * The constructor forwards the component, root and field count to ViewDataBinding and stores all
 * four views in parameter order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.order.item.MyOrderListPresenter;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    /**
     * Bindable model; null until assigned, as the constructor leaves it unset.
     */
    @Bindable
    public MyOrderListPresenter mViewModel;

    public RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
          LinearLayout root, TextView titleText, RecyclerPtrFrameLayout refreshLayout,
          RelativeLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.titleText = titleText;
        this.refreshLayout = refreshLayout;
        this.contentLayout = contentLayout;
    }
}
