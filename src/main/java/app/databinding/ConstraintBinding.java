/*
 * Abstract binding that stores a divider, a ConstraintLayout and a text label from its layout, and
 * exposes a TopicGroupItemViewModel as its bindable model. Each view field is final and set once
 * in the constructor, while mViewModel stays null until it is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.topic.group.item.TopicGroupItemViewModel;

public abstract class ConstraintBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView label;

  @Bindable
  public TopicGroupItemViewModel mViewModel;

  public ConstraintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ConstraintLayout root, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.root = root;
    this.label = label;
  }
}
