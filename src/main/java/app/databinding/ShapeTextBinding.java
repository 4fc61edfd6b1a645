/*
 * Abstract binding that wraps a single ShapeTextView and declares no bindable variable, so any
 * content is set on textView directly.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.widget.ShapeTextView;

public abstract class ShapeTextBinding extends ViewDataBinding {

  @NonNull
  public final ShapeTextView textView;

  public ShapeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
