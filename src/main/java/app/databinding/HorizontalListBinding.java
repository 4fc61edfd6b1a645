/*
 * Holds the single horizontal list view of a layout and a bindable VipBenefitsBinder model; no
 * setter is declared here, so assigning and binding the model is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vip.center.ui.VipBenefitsBinder;
import com.teldanex.icy.widget.HorizontalRecyclerView;

public abstract class HorizontalListBinding extends ViewDataBinding {
    @NonNull
    public final HorizontalRecyclerView list;
    @Bindable
    public VipBenefitsBinder model;

    public HorizontalListBinding(Object _bindingComponent, View _root, int _localFieldCount, HorizontalRecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
