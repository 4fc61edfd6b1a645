/*
 * Holds the icon, name, price, title and container views of a layout whose bindable item is a
 * NewClubListItem.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.feed.NewClubListItem;

public abstract class ItemIconPriceBinding extends ViewDataBinding {
  @Bindable
  public NewClubListItem mItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  /**
   * Of the nine views passed in, badge, strike, original and red are accepted but not kept; the
   * other five go to fields of the same name.
   */
  public ItemIconPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView badge, ImageView icon, TextView name, ImageView strike, TextView original,
      TextView price, ConstraintLayout container, ImageView red, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.price = price;
    this.container = container;
    this.title = title;
  }
}
