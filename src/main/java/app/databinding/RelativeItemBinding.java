/*
 * Wraps a layout rooted at a RelativeLayout and holds a PointsPresenter in mItem. The constructor
 * forwards its first three arguments to ViewDataBinding and keeps the root, and setItem is left
 * for a concrete subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.points.page.PointsPresenter;

public abstract class RelativeItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout root;

  @Bindable
  public PointsPresenter mItem;

  public RelativeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setItem(@Nullable PointsPresenter item);
}
