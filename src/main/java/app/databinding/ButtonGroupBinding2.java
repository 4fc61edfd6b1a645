/*
 * Exposes five ShapeTextView buttons and a hint TextView from one layout bound to an
 * OrderPreviewPresenter. The constructor forwards its first three arguments to ViewDataBinding and
 * assigns the buttons and the hint text to final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.widget.ShapeTextView;

import app.order.item.OrderPreviewPresenter;

public abstract class ButtonGroupBinding2 extends ViewDataBinding {
  @NonNull
  public final ShapeTextView firstButton;

  @NonNull
  public final ShapeTextView secondButton;

  @NonNull
  public final ShapeTextView thirdButton;

  @NonNull
  public final ShapeTextView fourthButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ShapeTextView fifthButton;

  @Bindable
  public OrderPreviewPresenter mViewModel;

  /**
   * Arguments are positional. The buttons row and two divider views sit between the button
   * arguments, so callers must keep this exact order for each button to land in the right field.
   */
  public ButtonGroupBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView firstButton, ShapeTextView secondButton, LinearLayout buttons,
      ShapeTextView thirdButton, View secondDivider, View thirdDivider,
      ShapeTextView fourthButton, TextView hintText, ShapeTextView fifthButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.hintText = hintText;
    this.fifthButton = fifthButton;
  }
}
