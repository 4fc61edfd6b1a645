/*
 * Abstract data-binding base for a layout bound to a ShippingInfoDialog. It has an avatar
 * ImageView, a LinearLayout container, an ICYDraweeView image, title and subtitle text, a
 * RecyclerView list and a footer view. The constructor hands the root and field count to
 * ViewDataBinding and then stores those seven views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.talent.center.ShippingInfoDialog;

public abstract class ShippingInfoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ICYDraweeView image;

    @NonNull
    public final TextView title;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View footer;

    @Bindable
    public ShippingInfoDialog shippingDialog;

    /**
     * The avatar and back arguments are both ImageView, and title and subtitle are both TextView.
     * Swapping either pair in a call compiles but binds the wrong view.
     */
    public ShippingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar,
            LinearLayout container, RelativeLayout header, ICYDraweeView image, ImageView back, TextView title,
            RecyclerView list, TextView subtitle, View footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.container = container;
        this.image = image;
        this.title = title;
        this.list = list;
        this.subtitle = subtitle;
        this.footer = footer;
    }
}
