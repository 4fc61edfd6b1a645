/*
 * Declares the views of a feed article card as public final fields: cover and avatar images,
 * collect count, icon and Lottie button, content and user name texts, a selected badge group, an
 * invalid layer, a topic button and container, and bigVIcon. It also declares an
 * ArticleCardViewModel variable. A concrete subclass inflates the card, passes the sixteen views
 * to the constructor in order and implements setArticleViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.feed.ArticleCardViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.widget.FitWidthImageView;

/**
 * Base of CommunityArticleBinding: the views it binds, in the order its constructor passes them, and its
 * variable.
 */
public abstract class CommunityArticleBindingBase extends ViewDataBinding {

    @NonNull
    public final FitWidthImageView coverImage;
    @NonNull
    public final ICYDraweeView avatarImage;
    @NonNull
    public final TextView collectCountText;
    @NonNull
    public final ImageView collectImageView;
    @NonNull
    public final ConstraintLayout collectIcon;
    /**
     * A LottieAnimationView, so it plays an animation rather than a fixed drawable. It is a
     * separate view from collectImageView, so the two can be driven independently.
     */
    @NonNull
    public final LottieAnimationView collectButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final View selectedBadge;
    @NonNull
    public final ImageView selectedDivider;
    @NonNull
    public final TextView selectedIcon;
    @NonNull
    public final RelativeLayout imageContainer;
    @NonNull
    public final View invalidLayer;
    @NonNull
    public final TextView userNameText;
    @NonNull
    public final FrameLayout topicButton;
    @NonNull
    public final ImageView topicContainer;
    @NonNull
    public final ImageView bigVIcon;

    /**
     * The field keeps the m prefix while its setter is named setArticleViewModel, so code reading
     * the field must use the prefixed name.
     */
    @Bindable
    public ArticleCardViewModel mArticleViewModel;

    /**
     * Sixteen views follow the three ViewDataBinding arguments: four TextView, four ImageView and
     * two View among them. A swapped pair of the same type would still compile but land in the
     * wrong field, so argument order is the only thing matching views to fields.
     */
    protected CommunityArticleBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FitWidthImageView coverImage, ICYDraweeView avatarImage, TextView collectCountText, ImageView collectImageView, ConstraintLayout collectIcon, LottieAnimationView collectButton, TextView contentText, View selectedBadge, ImageView selectedDivider, TextView selectedIcon, RelativeLayout imageContainer, View invalidLayer, TextView userNameText, FrameLayout topicButton, ImageView topicContainer, ImageView bigVIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.collectCountText = collectCountText;
        this.collectImageView = collectImageView;
        this.collectIcon = collectIcon;
        this.collectButton = collectButton;
        this.contentText = contentText;
        this.selectedBadge = selectedBadge;
        this.selectedDivider = selectedDivider;
        this.selectedIcon = selectedIcon;
        this.imageContainer = imageContainer;
        this.invalidLayer = invalidLayer;
        this.userNameText = userNameText;
        this.topicButton = topicButton;
        this.topicContainer = topicContainer;
        this.bigVIcon = bigVIcon;
    }

    public abstract void setArticleViewModel(ArticleCardViewModel articleViewModel);
}
