/*
 * Abstract binding holding an avatar image view and title and subtitle text views, plus a bindable
 * OrderDetailGoodsItem item. Its constructor passes the local field count to ViewDataBinding and
 * stores the views it keeps as fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.order.detail.OrderDetailGoodsItem;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class AvatarTextBinding extends ViewDataBinding {

  @NonNull
  public final ICYDraweeView avatarView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView subtitleView;
  @Bindable
  public OrderDetailGoodsItem mItem;

  public AvatarTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ICYDraweeView avatarView,
      View dividerView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
