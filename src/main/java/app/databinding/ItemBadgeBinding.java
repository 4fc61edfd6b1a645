/*
 * Exposes one label TextView of an item layout; the constructor also receives a divider view but
 * keeps only the label.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class ItemBadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  public ItemBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }
}
