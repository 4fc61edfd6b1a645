/*
 * Holds direct references to the views of an article layout plus the bindable ArticleVM, as an
 * abstract data-binding base whose subclass supplies the binding logic. The constructor passes the
 * component, root and local field count to ViewDataBinding, then stores the view arguments in
 * final fields so callers reach views without lookups. The article field is the only mutable
 * member and holds null until it is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.article.viewmodel.ArticleVM;

public abstract class ArticleBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ICYDraweeView avatar;

  @NonNull
  public final ICYDraweeView cover;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final ImageView heartIcon;

  /**
   * Not final and not marked NonNull: it holds null until it is set, so code that reads it must
   * handle that case.
   */
  @Bindable
  public ArticleVM article;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final TextView viewCount;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView verifiedIcon;

  /**
   * Arguments are matched by position, not by name, so a caller must pass views in exactly this
   * order. Some fields take an argument of another name: contentTextView takes commentCount,
   * viewCount takes rightName, commentLayout takes footer and favoriteIcon takes statusLeftIcon.
   */
  public ArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View firstView, ICYDraweeView avatar, ImageView arrowIcon, LottieAnimationView animation,
      TextView authorName, View secondView, ICYDraweeView cover, ImageView closeIcon,
      LinearLayout footer, View thirdView, TextView commentCount, Barrier barrier,
      TextView likeCount, TextView rightName, View divider, TextView shareLabel,
      ImageView heartIcon, TextView statusText, TextView tagText, ImageView moreIcon,
      TextView timeText, ImageView statusLeftIcon, TextView title, ImageView verifyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.arrowIcon = arrowIcon;
    this.authorName = authorName;
    this.avatar = avatar;
    this.cover = cover;
    this.contentTextView = commentCount;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.commentLayout = footer;
    this.heartIcon = heartIcon;
    this.likeCount = likeCount;
    this.moreIcon = moreIcon;
    this.viewCount = rightName;
    this.shareLabel = shareLabel;
    this.favoriteIcon = statusLeftIcon;
    this.statusText = statusText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.title = title;
    this.verifiedIcon = verifyIcon;
  }
}
