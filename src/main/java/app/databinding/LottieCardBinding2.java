/*
 * Abstract binding for a card layout that combines a Lottie animation, an icon, a drawee image and
 * five text views (title, subtitle, left, right, bottom), with a bindable ChildCommentViewModel. A
 * concrete subclass passes the eight views in the constructor's order, and this class stores each
 * one in its field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.article.comment.list.ChildCommentViewModel;

public abstract class LottieCardBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public ChildCommentViewModel mViewModel;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final android.widget.TextView bottomView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final com.teldanex.icy.base.ICYDraweeView imageView;
    @NonNull
    public final android.widget.TextView leftView;
    @NonNull
    public final android.widget.TextView rightView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView titleView;
    /**
     * Keeps all eight view parameters; the parameter order follows the layout rather than the
     * field order, so subclasses must match it exactly.
     */
    public LottieCardBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleView
        , com.teldanex.icy.base.ICYDraweeView imageView
        , android.widget.TextView subtitleView
        , android.widget.ImageView iconView
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView leftView
        , android.widget.TextView rightView
        , android.widget.TextView bottomView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.bottomView = bottomView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.leftView = leftView;
        this.rightView = rightView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
