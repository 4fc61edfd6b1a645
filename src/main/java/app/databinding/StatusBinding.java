/*
 * Abstract data-binding base with no view fields, holding only a bindable PointTitleItemViewModel
 * that is null until assigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.points.exchange.item.PointTitleItemViewModel;

public abstract class StatusBinding extends ViewDataBinding {
    @Bindable
    public PointTitleItemViewModel statusModel;

    public StatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
