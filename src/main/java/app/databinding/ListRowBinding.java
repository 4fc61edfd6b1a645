/*
 * Gives final references to a divider, title and subtitle text views and an arrow icon, plus a
 * bindable LogisticsItemHolder that starts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.logistics.LogisticsItemHolder;

public abstract class ListRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    public LogisticsItemHolder mViewModel;

    /**
     * divider is the first of the three plain View arguments. titleText and subtitleText follow
     * the order of the TextView arguments, and arrowIcon is the ImageView.
     */
    public ListRowBinding(Object obj, View view, int i, View view2, View view3, View view4, TextView textView, TextView textView2, ImageView imageView) {
        super(obj, view, i);
        this.divider = view2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.arrowIcon = imageView;
    }
}
