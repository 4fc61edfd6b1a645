/*
 * Holds a title, a divider, a RelativeLayout container and a WheelView as final fields, with a
 * bindable CommissionFilterDialog that is null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.ui.page.talent.commission.CommissionFilterDialog;
import com.yourdream.common.widget.wheel.WheelView;

public abstract class CommissionFilterDialogBinding extends ViewDataBinding {
    @Bindable
    public CommissionFilterDialog mFilterDialog;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView title;
    @NonNull
    public final WheelView wheelView;

    /**
     * title, divider, container and wheelView come from the TextView, the first plain View, the
     * RelativeLayout and the WheelView argument respectively.
     */
    public CommissionFilterDialogBinding(Object obj, View view, int i, TextView textView, View view2, RelativeLayout relativeLayout, View view3, WheelView wheelView2) {
        super(obj, view, i);
        this.title = textView;
        this.divider = view2;
        this.container = relativeLayout;
        this.wheelView = wheelView2;
    }
}
