/*
 * Exposes an avatar image, a divider and a name view, plus a bindable OrderGroupItem that is null
 * until set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.item.OrderGroupItem;

public abstract class AvatarRowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView nameText;
    @Bindable
    public OrderGroupItem mViewModel;

    /**
     * Fields are taken by position: avatar is the ImageView, divider is the last plain View
     * (view3) and nameText is the second TextView.
     */
    public AvatarRowBinding(Object obj, View view, int i, ImageView imageView, View view2, TextView textView, View view3, TextView textView2) {
        super(obj, view, i);
        this.avatar = imageView;
        this.divider = view3;
        this.nameText = textView2;
    }
}
