/*
 * Holds typed references to ten views of one comment layout, plus the ArticleCommentsVM bound to
 * it. The constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then copies each view argument into a final field. Because the class is
 * abstract, a concrete subclass has to supply the binding work itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.community.comment.viewmodel.ArticleCommentsVM;

public abstract class ArticleCommentsBinding extends ViewDataBinding {
  @NonNull
  public final TextView countText;

  @NonNull
  public final ICYDraweeView avatarView;

  @NonNull
  public final LinearLayout actionsRow;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @Bindable
  public ArticleCommentsVM mViewModel;

  public ArticleCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, ICYDraweeView avatar, LinearLayout actionsRow, ImageView icon,
      LottieAnimationView loadingAnimation, TextView firstText, TextView secondText,
      ConstraintLayout container, TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.avatarView = avatar;
    this.actionsRow = actionsRow;
    this.icon = icon;
    this.loadingAnimation = loadingAnimation;
    // The arguments named firstText and secondText are stored as replyText and contentText.
    // Argument position, not the field name, decides which view each field points at.
    this.replyText = firstText;
    this.contentText = secondText;
    this.container = container;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
