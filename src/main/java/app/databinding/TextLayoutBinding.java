/*
 * Abstract binding keeping a text view and a ConstraintLayout root layout, with no bindable
 * variable. Its constructor forwards the local field count to ViewDataBinding and stores both
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBinding extends ViewDataBinding {

  @NonNull
  public final TextView textView;
  @NonNull
  public final ConstraintLayout rootLayout;

  public TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView,
      ImageView imageView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.rootLayout = rootLayout;
  }
}
