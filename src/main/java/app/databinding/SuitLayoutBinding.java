package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.article.content.ArticleContentItem;

/**
 * Abstract base of the text article block (article_text_item) bound to an ArticleContentItem: its
 * background, bottom cover, selection mark, root, the large and small text panels, the panel frame
 * whose height is capped and the unfold arrow, for ArticleSelectBinding to bind.
 */
public abstract class SuitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View contentBottomCoverView;

  @NonNull
  public final View statusView;

  @NonNull
  public final ImageView checkView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout smallTextContentLayout;

  @NonNull
  public final LinearLayout textContentLayout;

  @NonNull
  public final ConstraintLayout textLayout;

  @NonNull
  public final ImageView unfoldImageView;

  @Bindable
  public ArticleContentItem item;

  /**
   * Views arrive in the order given here. A subclass must pass them in this exact order, since
   * several share a type and a swap would not fail to compile.
   */
  public SuitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, View contentBottomCoverView, View divider, View statusView,
      ImageView checkView, TextView titleView, ConstraintLayout contentLayout,
      LinearLayout smallTextContentLayout, LinearLayout textContentLayout, ConstraintLayout textLayout,
      TextView textView, ImageView unfoldImageView) {
    // _localFieldCount is the number of observable slots a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.contentBottomCoverView = contentBottomCoverView;
    this.statusView = statusView;
    this.checkView = checkView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.smallTextContentLayout = smallTextContentLayout;
    this.textContentLayout = textContentLayout;
    this.textLayout = textLayout;
    this.unfoldImageView = unfoldImageView;
  }
}
