/*
 * Abstract binding for a pull-to-refresh list screen that holds the refresh frame and the root
 * relative layout, with a bindable CouponPresenterBase.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.base.recyclerview.RecyclerPtrFrameLayout;

import app.coupon.ui.CouponPresenterBase;

abstract public class RecyclerListBinding4 extends ViewDataBinding {

    // variables
    @Bindable
    public CouponPresenterBase mViewModel;

    @NonNull
    public final RecyclerPtrFrameLayout refreshLayout;
    @NonNull
    public final RelativeLayout rootView;
    /**
     * Stores the two views after ViewDataBinding setup; a subclass supplies them from the inflated
     * layout in this order.
     */
    public RecyclerListBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerPtrFrameLayout refreshLayout
            , RelativeLayout rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
    }
}
