/*
 * Abstract binding holding a title TextView, a background View and a ShapeTextView, with a
 * CartGroupItemVm as its bindable model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.cart.item.CartGroupItemVm;

import com.teldanex.icy.widget.ShapeTextView;

public abstract class ShapeTextBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @Bindable
    public CartGroupItemVm mShapeModel;

    @NonNull
    public final View background;
    @NonNull
    public final ShapeTextView shapeText;
    /**
     * Stores the three views after the ViewDataBinding super call; background is a plain View, not
     * a drawable.
     */
    public ShapeTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, View background, ShapeTextView shapeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.background = background;
        this.shapeText = shapeText;
    }

}
