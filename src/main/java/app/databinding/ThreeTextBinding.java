/*
 * Abstract binding holding three text views and a bindable PointRecordItemViewModel item. The
 * constructor forwards the local field count to ViewDataBinding and stores the views in the order
 * given, first to third.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.points.page.PointRecordItemViewModel;

public abstract class ThreeTextBinding extends ViewDataBinding {

  @Bindable
  public PointRecordItemViewModel mItem;

  @NonNull
  public final TextView firstView;

  @NonNull
  public final TextView secondView;

  @NonNull
  public final TextView thirdView;

  public ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstView,
      TextView secondView, TextView thirdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
  }
}
