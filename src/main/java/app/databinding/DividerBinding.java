/*
 * Abstract binding with no bindable variable that stores a LinearLayout content area and a divider
 * view. The constructor takes the divider argument before content, the reverse of the field order.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DividerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View divider;

  public DividerBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider,
      LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.divider = divider;
  }
}
