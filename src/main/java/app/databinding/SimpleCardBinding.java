/*
 * Abstract binding base for a card layout with no bindable model; it exposes the image view and
 * the constraint-layout root as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout root;

    /**
     * Of the card's views passed in, image and root are the two stored as fields.
     */
    public SimpleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
          ImageView image, View background, TextView titleText, ConstraintLayout root,
          TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.root = root;
    }
}
