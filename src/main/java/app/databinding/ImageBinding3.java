/*
 * Abstract binding that keeps one ICYDraweeView image from its layout and exposes a
 * RecommendBannerViewModel as its bindable model. The model is null until it is assigned, and the
 * image is set once by the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.vip.center.ui.RecommendBannerViewModel;
import com.teldanex.icy.base.ICYDraweeView;

public abstract class ImageBinding3 extends ViewDataBinding {
  @NonNull
  public final ICYDraweeView image;

  @Bindable
  public RecommendBannerViewModel mViewModel;

  public ImageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ICYDraweeView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
