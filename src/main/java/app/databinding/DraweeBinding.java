/*
 * Abstract binding that holds one ICYDraweeView and an ImageViewModel variable. The constructor
 * passes component, root and local field count to ViewDataBinding and then stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.vip.privileges.page.ImageViewModel;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class DraweeBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView imageView;

  /**
   * This field has no initializer, so it stays null until a subclass or caller assigns it.
   */
  @Bindable
  public ImageViewModel mData;

  public DraweeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
