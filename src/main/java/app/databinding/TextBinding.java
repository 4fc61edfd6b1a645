/*
 * Abstract binding for a single TextView bound to a BargainButtonHolder. The constructor forwards
 * the base arguments to ViewDataBinding and stores the view.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.bargain.detail.viewmodel.BargainButtonHolder;

public abstract class TextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @Bindable
  public BargainButtonHolder mData;

  public TextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
