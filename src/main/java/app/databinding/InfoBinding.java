/*
 * Abstract binding for a three-text row that stores title, subtitle and price views and exposes a
 * PointItemViewModel as its bindable model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.points.exchange.item.PointItemViewModel;

public abstract class InfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  public PointItemViewModel mViewModel;

  /**
   * Positional order is title, subtitle, price. The assignments below run in a different order,
   * but each one goes to its matching field.
   */
  public InfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }
}
