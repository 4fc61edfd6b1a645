/*
 * Abstract binding that holds a subtitle text, a title text and a divider view, plus a bindable
 * CommentItem variable. The constructor hands the binding component, root and local field count to
 * ViewDataBinding and keeps the three views for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.article.content.CommentItem;

public abstract class TextPairBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @Bindable
  public CommentItem viewModel;

  public TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView subtitleText, TextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }
}
