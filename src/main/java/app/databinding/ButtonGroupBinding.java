/*
 * Abstract binding for a button group row. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding, then keeps the row's views in final fields. The
 * bindable shippingStatus is never assigned by this class.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talent.center.ButtonViewModel;

/**
 * Binding for a button group row. shippingStatus holds the ButtonViewModel.
 */
public abstract class ButtonGroupBinding extends ViewDataBinding {
  @Bindable
  public ButtonViewModel shippingStatus;

  @NonNull
  public final View dividerBottom;
  @NonNull
  public final View dividerTop;
  @NonNull
  public final View background;
  @NonNull
  public final TextView actionView;
  @NonNull
  public final View shadowView;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final View titleLeftView;
  @NonNull
  public final TextView titleView;

  /**
   * Fields follow the assignments below, not the parameter names: rightText becomes actionView,
   * bottomShadow becomes background, titleRightLabelLayout becomes dividerTop and divider becomes
   * dividerBottom.
   */
  public ButtonGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomShadow, TextView rightText,
      TextView subtitleView, View divider, View shadowView, View titleLeftView,
      TextView titleView, View titleRightLabelLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionView = rightText;
    this.background = bottomShadow;
    this.dividerTop = titleRightLabelLayout;
    this.subtitleView = subtitleView;
    this.dividerBottom = divider;
    this.shadowView = shadowView;
    this.titleLeftView = titleLeftView;
    this.titleView = titleView;
  }
}
