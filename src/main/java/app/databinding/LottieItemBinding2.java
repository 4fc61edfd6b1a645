/*
 * Declares view fields for a layout with an icon, label, arrow, Lottie animation, subtitle,
 * container and caption, plus a bindable DiscussionCollectItem item. The abstract class only holds
 * these references. Its constructor takes ten view arguments after the standard three and stores
 * the seven whose names match a field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.feed.DiscussionCollectItem;
import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieItemBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    @NonNull
    public final ImageView arrow;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView caption;
    @Bindable
    public DiscussionCollectItem item;

    public LottieItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, TextView label, ImageView arrow, ConstraintLayout activity,
            LottieAnimationView animation, TextView subtitle, ImageView item,
            ConstraintLayout container, ImageView title, TextView caption) {
        // Hands the binding component, root and observable-slot count to ViewDataBinding before
        // any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.arrow = arrow;
        this.animation = animation;
        this.subtitle = subtitle;
        this.container = container;
        this.caption = caption;
    }

}
