/*
 * Abstract base binding for an order detail row that only captures views. The constructor passes
 * the binding component, root view and local field count up to ViewDataBinding and stores the
 * row's text views, divider and container in final fields. The bindable mItem holds the
 * OrderDetailViewModel, but nothing in this class reads it or writes to any view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.detail.OrderDetailViewModel;

public abstract class InfoItemBinding extends ViewDataBinding {
  @Bindable
  public OrderDetailViewModel mItem;

  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final View divider;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView originalPriceView;
  @NonNull
  public final TextView subtitleLeft;
  @NonNull
  public final TextView subtitleView;
  @NonNull
  public final TextView titleLeftView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView tagView;
  @NonNull
  public final TextView timeView;
  @NonNull
  public final TextView descView;

  /**
   * The super call must come first, so ViewDataBinding is set up before any view is stored. Each
   * final field is assigned exactly once here, from the argument of the same name.
   */
  public InfoItemBinding(
     Object _bindingComponent,
     View _root,
     int _localFieldCount,
     View bottomShadow,
     View divider,
     ImageView iconView,
     TextView nameView,
     TextView priceView,
     ImageView rightIcon,
     TextView originalPriceView,
     ConstraintLayout container,
     TextView subtitleLeft,
     TextView subtitleView,
     TextView titleLeftView,
     View titleRightLabelLayout,
     TextView tagView,
     RelativeLayout tagLayout,
     TextView timeView,
     TextView titleView,
     TextView descView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.nameView = nameView;
    this.originalPriceView = originalPriceView;
    this.container = container;
    this.subtitleLeft = subtitleLeft;
    this.subtitleView = subtitleView;
    this.titleLeftView = titleLeftView;
    this.tagView = tagView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.descView = descView;
  }
}
