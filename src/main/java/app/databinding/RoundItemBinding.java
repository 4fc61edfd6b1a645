/*
 * Abstract base binding for a user page item with two drawee images, an icon, a badge, and name,
 * price, old price, tag and title texts. The constructor passes setup to ViewDataBinding and keeps
 * those views in final fields. The bindable mItem holds the UserPageViewModel, and setItem is the
 * typed entry point for supplying it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.user.page.viewmodel.UserPageViewModel;

import com.teldanex.icy.base.ICYDraweeView;
import com.yourdream.common.widget.RoundedLayout;

public abstract class RoundItemBinding extends ViewDataBinding {
  @Bindable
  public UserPageViewModel mItem;

  @NonNull
  public final View artHeadPictureSymbol;
  @NonNull
  public final ImageView badgeIcon;
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final ICYDraweeView imageOne;
  @NonNull
  public final ICYDraweeView imageTwo;
  @NonNull
  public final TextView nameView;
  @NonNull
  public final TextView priceView;
  @NonNull
  public final TextView tagView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView oldPriceView;

  /**
   * Arguments are stored by matching name, so callers must follow this parameter order; the super
   * call runs before any field is set.
   */
  public RoundItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView imageOne, RoundedLayout layoutCircleImageViewProxy, ICYDraweeView imageTwo,
      TextView nameView, View artHeadPictureSymbol, ImageView icon, View spaceLeft,
      TextView priceView, TextView oldPriceView, TextView tagView, ConstraintLayout container,
      ConstraintLayout spaceRight, TextView titleView, ImageView badgeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.nameView = nameView;
    this.artHeadPictureSymbol = artHeadPictureSymbol;
    this.icon = icon;
    this.priceView = priceView;
    this.tagView = tagView;
    this.container = container;
    this.titleView = titleView;
    this.oldPriceView = oldPriceView;
    this.badgeIcon = badgeIcon;
  }

  /**
   * Because setItem is abstract, storing the model in mItem and scheduling a rebind is left to
   * each implementation; nothing in this class assigns mItem.
   */
  public abstract void setItem(@Nullable UserPageViewModel item);
}
