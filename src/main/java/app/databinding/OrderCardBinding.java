/*
 * Abstract data-binding base for a card with an avatar, a status icon, an arrow, title, price and
 * date text and a ConstraintLayout root, bound to a GoodsActionPresenter. The constructor hands
 * the root and field count to ViewDataBinding and stores those seven views as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.goods.detail.action.GoodsActionPresenter;

public abstract class OrderCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ConstraintLayout root;

    @Bindable
    public GoodsActionPresenter orderModel;

    /**
     * The arguments cardText, statusText, titleText, priceText, dateText and actionText all share
     * the TextView type. Their order in a call must match the declaration, or the wrong views land
     * in the fields.
     */
    public OrderCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cardText,
            ImageView avatar, ImageView statusIcon, TextView statusText, ImageView arrow, TextView titleText,
            TextView priceText, TextView dateText, TextView actionText, ConstraintLayout root, LinearLayout actionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.statusIcon = statusIcon;
        this.arrow = arrow;
        this.titleText = titleText;
        this.priceText = priceText;
        this.dateText = dateText;
        // The root field is the ConstraintLayout argument and is distinct from the _root view
        // passed to super.
        this.root = root;
    }
}
