/*
 * Holds fifteen views of an article card layout, plus a bindable ArticleCardViewModel: images, a
 * Lottie animation, several texts and several layouts. The constructor takes sixteen views by
 * position and drops only the placeholder ImageView. Several parameters share a type, so callers
 * must pass views in the exact parameter order or fields will point at the wrong views.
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

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.widget.FitWidthImageView;

import app.community.feed.ArticleCardViewModel;

@SuppressWarnings("unchecked")
public abstract class ItemProductBinding extends ViewDataBinding {
  @NonNull
  public final FitWidthImageView image;

  @NonNull
  public final ICYDraweeView cover;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView subtitle;

  /**
   * Typed as plain View, so the layout may use any view class here.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView price;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView badge;

  @Bindable
  public ArticleCardViewModel itemVm;

  public ItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitWidthImageView image, ICYDraweeView cover, TextView title, ImageView placeholder,
      ConstraintLayout container, LottieAnimationView animation, TextView subtitle, View divider,
      ImageView icon, TextView label, RelativeLayout row, View overlay, TextView price,
      FrameLayout frame, ImageView arrow, ImageView badge) {
    // Root and local field count must reach ViewDataBinding first, because Java requires the super
    // call before any field assignment.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.cover = cover;
    this.title = title;
    this.container = container;
    this.animation = animation;
    this.subtitle = subtitle;
    this.divider = divider;
    this.icon = icon;
    this.label = label;
    this.row = row;
    this.overlay = overlay;
    this.price = price;
    this.frame = frame;
    this.arrow = arrow;
    this.badge = badge;
  }
}
