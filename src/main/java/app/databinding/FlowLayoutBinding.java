/*
 * Abstract binding holding an image view, a FlowLayout and a ConstraintLayout, along with a
 * bindable HistoryHolder item. It contains no binding logic and only stores the views it keeps, so
 * filling the views from the item is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import icon.search.presenter.HistoryHolder;
import com.teldanex.icy.widget.FlowLayout;

public abstract class FlowLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;
  @NonNull
  public final FlowLayout flowLayout;
  @NonNull
  public final ConstraintLayout constraintLayout;
  @Bindable
  public HistoryHolder mItem;

  public FlowLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView,
      FlowLayout flowLayout, ConstraintLayout constraintLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.flowLayout = flowLayout;
    this.constraintLayout = constraintLayout;
  }
}
