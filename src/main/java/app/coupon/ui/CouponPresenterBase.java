/*
 * Shared base for coupon list presenters on a CouponMvvmView, exposing an observable empty-state
 * flag that starts false.
 */
package app.coupon.ui;

import androidx.databinding.ObservableField;

import d.g.a.i0.f.viewmodel.BaseListPresenter;
import app.coupon.view.CouponMvvmView;

public abstract class CouponPresenterBase extends BaseListPresenter<CouponMvvmView> {
    public ObservableField<Boolean> emptyState;

    public ObservableField<Boolean> getEmptyState() {
        return emptyState;
    }

    public CouponPresenterBase(int dataType) {
        this.emptyState = new ObservableField<>(Boolean.valueOf(false));
    }
}
