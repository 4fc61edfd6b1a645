/*
 * Keeps no views of its own, only a CouponItemBaseViewModel variable for layout expressions.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.coupon.ui.CouponItemBaseViewModel;

/**
 * 优惠券占位容器
 */
public abstract class PlaceholderBinding3 extends ViewDataBinding {

    // vm
    @Bindable
    public CouponItemBaseViewModel viewModel;

    /**
     * Passes straight to ViewDataBinding, where localFieldCount sets the observed-field slot
     * count.
     */
    public PlaceholderBinding3(Object o, View view, int localFieldCount) {
        super(o, view, localFieldCount);
    }
}
