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
 * Abstract base for an article content layout bound to an ArticleContentItem. It exposes dividers,
 * avatar, name, content, left and right panels, footer and arrow views for subclasses to bind.
 */
public abstract class SuitLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView arrowImage;

  @Bindable
  public ArticleContentItem viewModel;

  /**
   * Views arrive in the order given here. A subclass must pass them in this exact order, since
   * several share a type and a swap would not fail to compile.
   */
  public SuitLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View topDivider, View middleDivider, View divider, View bottomDivider,
      ImageView avatarImage, TextView nameText, ConstraintLayout contentLayout,
      LinearLayout leftPanel, LinearLayout rightPanel, ConstraintLayout footerLayout,
      TextView textView, ImageView arrowImage) {
    // _localFieldCount is the number of observable slots a subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.contentLayout = contentLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerLayout = footerLayout;
    this.arrowImage = arrowImage;
  }
}
