/*
 * Abstract binding for a banner with one ICYDraweeView image and a FashionBannerSubFragmentVM
 * variable. The constructor forwards component, root and local field count to ViewDataBinding and
 * keeps the image in a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.teldanex.icy.base.ICYDraweeView;
import com.teldanex.icy.ui.page.tab.fashion.viewmodel.FashionBannerSubFragmentVM;

public abstract class FashionBannerBinding extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView image;

  @Bindable
  public FashionBannerSubFragmentVM mViewModel;

  public FashionBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
