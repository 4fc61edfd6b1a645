/*
 * Holds the single ICYDraweeView of a layout whose bindable variable is an ImageItemViewModel, and
 * passes the root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.meltevio.ui.ImageItemViewModel;

import com.teldanex.icy.base.ICYDraweeView;

public abstract class ImageOnlyBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView image;

  @Bindable
  public ImageItemViewModel mViewModel;

  public ImageOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
