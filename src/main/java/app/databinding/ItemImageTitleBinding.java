/*
 * Holds the image and title views of a layout whose bindable item is an AllPrivilegesViewModel;
 * both constructor arguments are stored as given.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.vip.privileges.page.AllPrivilegesViewModel;

import com.teldanex.icy.base.ICYDraweeView;

public abstract class ItemImageTitleBinding extends ViewDataBinding {
  @Bindable
  public AllPrivilegesViewModel mItem;

  @NonNull
  public final ICYDraweeView image;

  @NonNull
  public final TextView title;

  public ItemImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }
}
