/*
 * Holds one TextView titleText and a bindable PointHeaderViewModel; the view is fixed at
 * construction, while the model starts null and can change.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.points.exchange.item.PointHeaderViewModel;

public abstract class TitleRowBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @Bindable
    public PointHeaderViewModel mViewModel;

    public TitleRowBinding(Object obj, View view, int i, TextView textView) {
        super(obj, view, i);
        this.titleText = textView;
    }
}
