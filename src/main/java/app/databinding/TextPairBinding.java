/*
 * Abstract binding for a divider, title, subtitle and action view, with bindable first and second
 * texts and enabled flags. Values enter only through the four abstract setters that a subclass
 * implements. The flags are boxed Booleans, so a setter may receive null as well as true or false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {

  @NonNull
  public final View dividerView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView actionView;
  @Bindable
  public String mFirstText;
  @Bindable
  public String mSecondText;
  @Bindable
  public Boolean mFirstEnabled;
  @Bindable
  public Boolean mSecondEnabled;

  public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, View dividerView,
      TextView titleView, TextView subtitleView, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.actionView = actionView;
  }

  /**
   * Each setter is nullable, so an implementation has to handle null texts and null flags.
   */
  public abstract void setFirstEnabled(@Nullable Boolean firstEnabled);

  public abstract void setSecondEnabled(@Nullable Boolean secondEnabled);

  public abstract void setFirstText(@Nullable String firstText);

  public abstract void setSecondText(@Nullable String secondText);
}
