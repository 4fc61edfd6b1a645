/*
 * Contract for the values a coupon row shows: price, title, validity period, status text and
 * colour, tag and divider visibility, plus the action that opens the coupon's link.
 */
package app.coupon.ui;

import androidx.databinding.ViewDataBinding;

import com.app.core.base.recycler.model.ListItem;
import d.g.a.i0.f.viewmodel.BaseViewModel;

public abstract class CouponItemBaseViewModel<B extends ViewDataBinding, M extends ListItem> extends BaseViewModel<B, M> {
    public abstract String getPrice();

    public abstract String getTitle();

    public abstract String getValidPeriod();

    public abstract String getStatusText();

    public abstract int getStatusColor();

    public abstract int getTagVisibility();

    public abstract int getDividerVisibility();

    public abstract void openLink();
}
