/*
 * Abstract base binding for an article feed item with a cover image, text labels, icons and a
 * Lottie loading animation. The constructor passes the binding component, root and local field
 * count to ViewDataBinding and stores the views in final fields. The bindable mViewModel holds the
 * ArticleViewModel, and nothing in this class reads it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.feed.ArticleViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class LottieItemBinding extends ViewDataBinding {
  @Bindable
  public ArticleViewModel mViewModel;

  @NonNull
  public final ICYDraweeView coverImage;
  @NonNull
  public final ConstraintLayout infoLayout;
  @NonNull
  public final ImageView rightEntryIcon;
  @NonNull
  public final ImageView ivLiveClose;
  @NonNull
  public final TextView labelView;
  @NonNull
  public final LottieAnimationView loadingAnimation;
  @NonNull
  public final View shadowView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView titleLeftView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView priceView;
  @NonNull
  public final TextView countView;
  @NonNull
  public final ImageView endIcon;

  /**
   * Callers must pass views in this parameter order, which differs from the field order. Each
   * stored argument goes to the field of the same name, and the super call has to run first.
   */
  public LottieItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView coverImage, TextView labelView, ImageView ivLiveClose,
      LottieAnimationView loadingAnimation, TextView titleLeftView, View shadowView,
      ImageView rightEntryIcon, TextView titleView, ImageView closeIcon,
      ImageView icon, View divider, TextView subtitleView, ConstraintLayout infoLayout,
      TextView priceView, TextView countView, ImageView endIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.labelView = labelView;
    this.ivLiveClose = ivLiveClose;
    this.loadingAnimation = loadingAnimation;
    this.titleLeftView = titleLeftView;
    this.shadowView = shadowView;
    this.titleView = titleView;
    this.infoLayout = infoLayout;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.rightEntryIcon = rightEntryIcon;
    this.priceView = priceView;
    this.countView = countView;
    this.endIcon = endIcon;
  }
}
