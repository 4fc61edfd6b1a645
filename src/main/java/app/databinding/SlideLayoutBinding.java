/*
 * Holds a SlideLinearLayout, a SlideContainerLayout, two divider views and title and subtitle
 * TextViews from one layout bound to a FashionViewModel2. The constructor forwards its first three
 * arguments to ViewDataBinding and assigns these six views to final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.custom.SlideContainerLayout;
import com.teldanex.icy.ui.custom.SlideLinearLayout;

import fashion.presenter.FashionViewModel2;

public abstract class SlideLayoutBinding extends ViewDataBinding {
  @NonNull
  public final SlideLinearLayout slideLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SlideContainerLayout container;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  public FashionViewModel2 mViewModel;

  public SlideLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout buttonContainer, SlideLinearLayout slideLayout, View divider,
      View bottomDivider, SlideContainerLayout container, TextView titleText,
      TextView subtitleText, ICYDraweeView image) {
    // slideLayout is the second view argument, after buttonContainer, and the image argument comes
    // after subtitleText. So the six stored views are the middle run of the argument list, and
    // their order there must match the field assignments below.
    super(_bindingComponent, _root, _localFieldCount);
    this.slideLayout = slideLayout;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
