/*
 * Abstract binding holding a LinearLayout container, a ConstraintLayout content layout, an image
 * view and a title view, plus a bindable NewClubCardItem item. It has no binding logic: the
 * constructor passes the local field count to ViewDataBinding and stores the views it keeps.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.community.feed.NewClubCardItem;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class ImageTextBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ConstraintLayout contentLayout;
  @NonNull
  public final ICYDraweeView imageView;
  @NonNull
  public final TextView titleView;
  @Bindable
  public NewClubCardItem mItem;

  public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container,
      ConstraintLayout contentLayout, ICYDraweeView imageView, View view, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.titleView = titleView;
  }
}
