/*
 * Abstract data-binding holder for a card item layout. It keeps typed references to the card's top
 * text, status, image, icon, Lottie animation, price, tag and count views, plus a bindable
 * CommentCollectItemViewModel as the card's model.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;
import app.community.article.comment.list.CommentCollectItemViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {
    @NonNull
    public final TextView topView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final ICYDraweeView imageView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView tagView;
    @NonNull
    public final TextView countView;
    /**
     * Bindable model slot that the layout expressions read; this class declares it but never
     * assigns it.
     */
    @Bindable
    public CommentCollectItemViewModel cardModel;

    /**
     * Each view argument is stored in the same-named final field once ViewDataBinding has been
     * initialised, so these references stay fixed for the binding's lifetime.
     */
    public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView topView
        , ICYDraweeView imageView
        , ImageView iconView
        , LottieAnimationView lottieView
        , TextView statusView
        , TextView priceView
        , TextView tagView
        , TextView countView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topView = topView;
        this.statusView = statusView;
        this.imageView = imageView;
        this.iconView = iconView;
        this.lottieView = lottieView;
        this.priceView = priceView;
        this.tagView = tagView;
        this.countView = countView;
    }
}
