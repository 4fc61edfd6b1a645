/*
 * Declares the view fields of a layout with a title, image, subtitle, icon, Lottie animation and
 * four more text views, plus a bindable ChildCommentViewModel item. The abstract class holds no
 * binding logic. Its constructor stores each view argument in the field in the same position, so
 * callers must keep that order. For example, spaceName becomes title, members becomes image, and
 * price becomes countText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.article.child.viewmodel.ChildCommentViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class LottieBannerBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ICYDraweeView image;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LottieAnimationView animation;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView originalPriceText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView countText;
    @Bindable
    public ChildCommentViewModel item;

    public LottieBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView spaceName, ICYDraweeView members, TextView description, ImageView leader,
            LottieAnimationView animation, TextView memberText, TextView name, TextView level,
            TextView price) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = spaceName;
        this.image = members;
        this.subtitle = description;
        this.icon = leader;
        this.animation = animation;
        this.priceText = memberText;
        this.originalPriceText = name;
        this.tagText = level;
        this.countText = price;
    }

}
