/*
 * Declares the view references of a form layout and its bindable AddJobTagPresenter for a
 * data-binding subclass to fill. The constructor passes the binding component, root and local
 * observable count to ViewDataBinding, then keeps nine of the views it receives in final fields.
 * Reading and writing the variable and updating the views is left to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.jobtag.presenter.AddJobTagPresenter;

public abstract class ItemFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText inputEdit;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView actionText;

  @Bindable
  public AddJobTagPresenter mViewModel;

  public ItemFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText inputEdit, Button submitButton, LinearLayout buttonLayout,
      RelativeLayout container, ConstraintLayout rootLayout, ImageView editTitleView,
      TextView titleView, TextView subtitleView, TextView hintView, View divider,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.submitButton = submitButton;
    this.container = container;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.hintView = hintView;
    this.divider = divider;
    this.actionText = actionText;
  }
}
