/*
 * Binds a card that combines a drawee photo, a badge image, a Lottie animation view and two text
 * views to a DiscussionDetailItemHolder model. The views are captured once as final fields in the
 * constructor, and the model field stays null until the layout variable is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;
import app.discussion.detail.holder.DiscussionDetailItemHolder;

public abstract class LottieCardBinding extends ViewDataBinding {

    @NonNull
    public final ICYDraweeView photo;
    @NonNull
    public final ImageView badge;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView label;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView caption;
    @Bindable
    public DiscussionDetailItemHolder model;

    /**
     * Fields are filled by position rather than by name: labelIcon becomes badge,
     * lottieAnimationView becomes animation, labelText becomes label and animationContainer
     * becomes container. Only photo and caption keep their argument names.
     */
    public LottieCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             ICYDraweeView photo, ImageView labelIcon,
                             LottieAnimationView lottieAnimationView, TextView labelText,
                             ImageView photoCover, ImageView ivReward, ConstraintLayout animationContainer, View blank, TextView caption) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photo = photo;
        this.badge = labelIcon;
        this.animation = lottieAnimationView;
        this.label = labelText;
        this.container = animationContainer;
        this.caption = caption;
    }

}
